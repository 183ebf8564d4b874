/* Stand-in for the queue server client library: the signed-in user, with the policies of its user groups. */
package com.raltarel.network;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.PolicyItem;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;

import java.util.Iterator;
import java.util.List;

public class User extends com.raltarel.web.security.User {

	/** Adds the policy items of each user group the member belongs to; an item enabled in one group is enabled. */
	void loadPolicies(Member m) throws Exception {
		StaffDAO dao = new StaffDAO();
		for (Iterator g = dao.getUserGroups().iterator(); g.hasNext();) {
			UserGroup ug = (UserGroup) g.next();
			if (ug.isMember(m) && ug.getPolicy() != null) {
				addItems(ug.getPolicy().getPolicyGroups());
			}
		}
	}

	private void addItems(List items) {
		for (Iterator i = items.iterator(); i.hasNext();) {
			PolicyItem pi = (PolicyItem) i.next();
			addPolicyItem(pi.getName(), pi.isEnabled());
			addItems(pi.getChildren());
		}
	}

	/** Returns the named policy, or null when none of the user's groups binds it. */
	public Policy getPolicy(String name) {
		boolean bound = false;
		for (Iterator i = getPolicies().iterator(); i.hasNext();) {
			bound |= i.next().toString().startsWith(name + "=");
		}
		return bound ? new Policy(name, hasPolicy(name)) : null;
	}
}
