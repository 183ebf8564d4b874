package com.raltarel.web.beans.array;

import static com.raltarel.web.TestSupport.page;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The script array page: ScriptArrayList through the bean tag, with start and length from the request. */
public class ScriptArrayPageIT {

    @Test
    public void aSliceShowsItsEntriesInOrderAndEmptyOnesPastTheEnd() throws Exception {
        page("/login/login.action?username=admin&password=admin");
        assertTrue(page("/manager/menu.jsp").contains("/manager/settings/scriptarray.jsp\">Script array</a>"));
        String array = page("/manager/settings/scriptarray.jsp?start=1&length=3");
        assertTrue(array.contains("<ol>\n<li>Please wait</li><li>Closed</li><li></li>\n</ol>"));
    }
}
