/* Stand-in for the queue server client library: what staff groups and user groups share (id, name, members). */
package com.raltarel.staff.direct2;

import java.util.ArrayList;
import java.util.List;

public abstract class MemberGroup {

	private int id = -1;
	private String name = "";
	private List members = new ArrayList();

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public List getMembers() { return members; }
	public void setMembers(List members) { this.members = members; }

	public void addMember(Member m) {
		if (!isMember(m)) {
			members.add(m);
		}
	}

	public void removeMember(Member m) {
		for (int i = members.size() - 1; i >= 0; i--) {
			if (((Member) members.get(i)).getId() == m.getId()) {
				members.remove(i);
			}
		}
	}

	public boolean isMember(Member m) {
		for (int i = 0; i < members.size(); i++) {
			if (((Member) members.get(i)).getId() == m.getId()) {
				return true;
			}
		}
		return false;
	}
}
