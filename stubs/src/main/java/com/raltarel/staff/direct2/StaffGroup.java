/* Stand-in for the queue server client library: a staff group (table STAFFGROUP). */
package com.raltarel.staff.direct2;

public class StaffGroup extends MemberGroup {

	private boolean availableForAppointments;
	private ACL acl = new ACL();

	public boolean isAvailableForAppointments() { return availableForAppointments; }
	public void setAvailableForAppointments(boolean b) { this.availableForAppointments = b; }
	public ACL getAcl() { return acl; }
	public void setAcl(ACL acl) { this.acl = acl; }
}
