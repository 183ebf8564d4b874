/* Stand-in for the queue server client library: a user group (table USERGROUP). */
package com.raltarel.staff.direct2;

public class UserGroup extends MemberGroup {

	private Policy policy;
	private UserGroupACL userGroupACL = new UserGroupACL();

	public Policy getPolicy() { return policy; }
	public void setPolicy(Policy policy) { this.policy = policy; }
	public UserGroupACL getUserGroupACL() { return userGroupACL; }
	public void setUserGroupACL(UserGroupACL acl) { this.userGroupACL = acl; }
}
