/* Stand-in for the queue server client library: a user group's access to a staff group (appointment flags). */
package com.raltarel.staff.direct2;

public class ACLEntry {

	private UserGroup userGroup;
	private int apptFlag;

	public UserGroup getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		this.userGroup = userGroup;
	}

	public int getApptFlag() {
		return apptFlag;
	}

	public void setApptFlag(int apptFlag) {
		this.apptFlag = apptFlag;
	}
}
