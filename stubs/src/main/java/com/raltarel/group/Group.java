/* Stand-in for the queue server client library: a group of queue buttons. */
package com.raltarel.group;

public class Group {

	private final int groupNumber;
	private final String groupName;

	public Group(int groupNumber, String groupName) {
		this.groupNumber = groupNumber;
		this.groupName = groupName;
	}

	public int getGroupNumber() {
		return groupNumber;
	}

	public String getGroupName() {
		return groupName;
	}
}
