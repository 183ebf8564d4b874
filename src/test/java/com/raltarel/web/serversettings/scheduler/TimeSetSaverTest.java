/*
 * Tests TimeSetSaver on a schedule item and a time set that setUp makes fresh before each test,
 * reading results straight from the scheduler. A saved time holds its minute of the day times 30.
 * A malformed time in either field makes the save fail and leaves the set as it was created. The
 * file also covers naming an item with ItemSaver and emptying the scheduler with ItemRemover.
 */
package com.raltarel.web.serversettings.scheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.raltarel.ConnectionContext;
import com.raltarel.schedule.ScheduleItem;
import com.raltarel.schedule.TimeSet;
import com.raltarel.web.TestSupport;

import org.junit.Before;
import org.junit.Test;

import webwork.action.Action;

public class TimeSetSaverTest {

    private int itemId;
    private int setId;

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        ItemCreator items = new ItemCreator();
        items.doExecute();
        itemId = items.getScheduleItem().getId();
        TimeSetCreator sets = new TimeSetCreator();
        sets.setItemId(itemId);
        sets.doExecute();
        setId = sets.getSetId();
    }

    /**
     * Every field except the two times is fixed, so each test varies only the time range.
     */
    private TimeSetSaver saver(String first, String last) {
        TimeSetSaver s = new TimeSetSaver();
        s.setItemId(itemId);
        s.setSetId(setId);
        s.setType(3);
        s.setSelectedYear(2026);
        s.setSelectedMonth(11);
        s.setSelectedDate(24);
        s.setExcludedMonths(new int[] {6, 7});
        s.setFirstMinute(first);
        s.setLastMinute(last);
        return s;
    }

    private TimeSet stored() throws Exception {
        ScheduleItem item = ConnectionContext.getQWinFactory().getScheduler().getScheduleItem(itemId);
        return item.getTimeSet(setId);
    }

    @Test
    public void savedTimeSetLoadsAgain() throws Exception {
        assertEquals(Action.SUCCESS, saver("08:30", "23:59").doExecute());
        TimeSet ts = stored();
        assertEquals(3, ts.getType());
        // 08:30 is 510 minutes, stored as 510 × 30 = 15300; 23:59 is 1439 minutes, stored as 1439
        // × 30 = 43170.
        assertEquals((8 * 60 + 30) * 30, ts.getFirstMinute());
        assertEquals(43170, ts.getLastMinute());
        assertEquals(24, ts.getSelectedDate().getDate());
        assertArrayEquals(new int[] {6, 7}, ts.getExcludedMonths());
    }

    @Test
    public void badTimesAreRefusedAndNothingIsSaved() throws Exception {
        // The bad values are an hour too large (25, 24), a minute of 60, a missing digit, an empty
        // string and null. Each is tried as the first time and as the last time.
        String[] bad = {"25:00", "9:5", "12:60", "24:00", "", null};
        for (int i = 0; i < bad.length; i++) {
            TimeSetSaver first = saver(bad[i], "10:00");
            TimeSetSaver last = saver("10:00", bad[i]);
            assertEquals(Action.ERROR, first.doExecute());
            assertEquals(Action.ERROR, last.doExecute());
            // Only the saver with the bad last time has its message checked.
            assertEquals("Time range has bad format (##:##)", last.getErrorMessages().iterator().next());
            // Type 0 and last minute 0 are what the set holds as created, so these checks show
            // that no failed save wrote anything.
            assertEquals(0, stored().getType());
            assertEquals(0, stored().getLastMinute());
        }
        assertEquals(Action.SUCCESS, saver("00:00", "00:01").doExecute());
        // 00:01 is 1 × 30 = 30, and a start of 00:00 is accepted.
        assertEquals(30, stored().getLastMinute());
    }

    @Test
    public void itemIsNamedAndRemovedOrRefused() throws Exception {
        ItemSaver save = new ItemSaver();
        save.setItemId(itemId);
        save.setName("Morning");
        assertEquals(Action.SUCCESS, save.doExecute());
        assertEquals("Morning", ConnectionContext.getQWinFactory().getScheduler().getScheduleItem(itemId).getName());
        // an item id the scheduler does not know
        save.setItemId(itemId + 1);
        assertEquals(Action.ERROR, save.doExecute());

        int items = ConnectionContext.getQWinFactory().getScheduler().getItems().size();
        for (int i = 0; i < items; i++) {
            // ItemRemover is given no item id, yet each run succeeds while items remain. The item
            // count is read once, before the loop.
            assertEquals(Action.SUCCESS, new ItemRemover().doExecute());
        }
        // nothing left to remove
        ItemRemover remover = new ItemRemover();
        assertEquals(Action.ERROR, remover.doExecute());
        // With no item left, the remover fails with exactly one message.
        assertEquals(1, remover.getErrorMessages().size());
    }
}
