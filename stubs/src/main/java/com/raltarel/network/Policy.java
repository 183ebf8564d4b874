/* Stand-in for the queue server client library: a user's policy and whether it is enabled. */
package com.raltarel.network;

public class Policy {

	private final String name;
	private final boolean enabled;

	public Policy(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
