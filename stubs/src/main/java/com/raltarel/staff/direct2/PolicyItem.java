/* Stand-in for the queue server client library: a policy item, a group of items or one item of a group. */
package com.raltarel.staff.direct2;

import java.util.ArrayList;
import java.util.List;

public class PolicyItem {

	private String name;
	private String type;
	private String description;
	private boolean enabled;
	private List children = new ArrayList();

	public PolicyItem(String name, String type, String description, boolean enabled) {
		this.name = name;
		this.type = type;
		this.description = description;
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public List getChildren() {
		return children;
	}
}
