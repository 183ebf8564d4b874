/* Stand-in for the queue server client library: staff members are reached through StaffDAO. */
package com.raltarel.staff;

public class StaffMemberManager {
}
