/* Stand-in for the queue server client library: the ids of the user groups a user group may access. */
package com.raltarel.staff.direct2;

import java.util.ArrayList;
import java.util.List;

public class UserGroupACL {

	private List userGroups = new ArrayList();

	public List getUserGroups() {
		return userGroups;
	}

	public void setUserGroups(List userGroups) {
		this.userGroups = userGroups;
	}
}
