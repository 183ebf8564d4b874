package com.raltarel.web.serversettings;

import com.raltarel.staff.direct2.Policy;
import com.raltarel.staff.direct2.PolicyItem;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.i18n.Language;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Simply sets the "enabled" value of all policies to a true or false in the server depending on the policies that are both set in the settings screen and and the registry. 
 *
 */
public class PolicyWriter implements Writer {

    private static String FIELD_PREFIX = "CLIENT_";

    /**
     * Works on the LOGON policy of QWIN_CLIENT. It refuses the save unless a login method is
     * enabled, then enables each item whose checkbox is "1".
     */
    public void doWrite(Form form) throws PolicyException, Exception {
        StaffDAO dao = new StaffDAO();
        Policy pol = dao.getPolicy("LOGON", "QWIN_CLIENT");
        
        
        // The check runs before any item is changed, so a refused form leaves the policy
        // untouched.
        if (!clientPolicyChecker(form)) {
        	throw new PolicyException(Language.getInstance().getText("client.policyError"));
        }
        
        HashMap itemMap = new HashMap();
        Iterator policyIterator = pol.getPolicyGroups().iterator();
        while (policyIterator.hasNext()) {
            PolicyItem item = (PolicyItem)policyIterator.next();
            // Items are keyed by name; a repeated name keeps the last item.
            itemMap.put(item.getName(), item);
        }
        List fields = form.getFields();
        Iterator fieldIterator = fields.iterator();
        while (fieldIterator.hasNext()) {
            Field f = (Field)fieldIterator.next();
            /* only named checkbox fields map to policy items */
            String fieldName = f.getName();
            if (f.getType().equals("checkbox") && fieldName != null) {
                String fieldValue = f.getValue();
                // A named checkbox with a policy item of the same name sets it; one without an item
                // is passed over. Any value other than "1" disables it.
                PolicyItem pi = (PolicyItem)itemMap.get(fieldName);
                if (pi != null) {
                    pi.setEnabled(fieldValue.equals("1"));
                }
            }
        }
        dao.savePolicy(pol);
    }
    
    /**
     * Returns true if at least one of the login policies is enabled in the form
     */
    private boolean clientPolicyChecker(Form form) {

        List fields = form.getFields();
        Iterator fieldIterator = fields.iterator();
        
        while (fieldIterator.hasNext()) {
            Field field = (Field)fieldIterator.next();

            // Names compare ignoring case, and the value must be exactly "1". GridSaver stores
            // unchecked boxes as "0", so only checked ones count.
            if (("ENTER_USER_NAME".equalsIgnoreCase(field.getName()) && field.getValue().equals("1")) ||
                ("LIST_USER_NAME".equalsIgnoreCase(field.getName()) && field.getValue().equals("1")) ||
                ("WINDOWS_USER_NAME".equalsIgnoreCase(field.getName()) && field.getValue().equals("1"))) {
            	return true;
            } 
        }
        return false;
    }
}
