/* Stand-in for the queue server client library: the policy of one context (a user group, a logon type). */
package com.raltarel.staff.direct2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Policy {

	private String contextValue;
	private String contextType;
	private List policyGroups = new ArrayList();

	public Policy(String contextValue, String contextType) {
		this.contextValue = contextValue;
		this.contextType = contextType;
	}

	public String getContextValue() {
		return contextValue;
	}

	public String getContextType() {
		return contextType;
	}

	public List getPolicyGroups() {
		return policyGroups;
	}

	/** Returns the named group, or null. */
	public PolicyItem getPolicyGroup(String name) {
		for (Iterator i = policyGroups.iterator(); i.hasNext();) {
			PolicyItem pi = (PolicyItem) i.next();
			if (pi.getName().equals(name)) {
				return pi;
			}
		}
		return null;
	}
}
