/* Stand-in for the queue server client library: the access list of a staff group. */
package com.raltarel.staff.direct2;

import java.util.ArrayList;
import java.util.List;

public class ACL {

	private List entries = new ArrayList();

	public List getEntries() {
		return entries;
	}

	public void addEntry(ACLEntry e) {
		entries.add(e);
	}

	public void removeEntry(ACLEntry e) {
		entries.remove(e);
	}
}
