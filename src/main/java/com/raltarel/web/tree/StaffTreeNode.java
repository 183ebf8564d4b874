package com.raltarel.web.tree;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.StaffGroup;
import com.raltarel.web.i18n.Language;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The staff tree: a root, the staff groups under it (read as GroupList reads them) and each group's members
 * as leaves. Each node is its own Link: the name, and the URL of the load action of that group or member,
 * relative to the tree page under manager/tree/.
 */
public class StaffTreeNode implements Node, Link {

	private String id;
	private String label;
	private String url;
	private Object value;
	private List childs = new ArrayList();

	private StaffTreeNode(String id, String label, String url, Object value) {
		this.id = id;
		this.label = label;
		this.url = url;
		this.value = value;
	}

	/** Builds the whole tree from the staff database. */
	public StaffTreeNode() throws SQLException {
		this("root", Language.getInstance().getText("staff.groups.title"), "../staff/grouplist.action",
				new StaffDAO().getStaffGroups("NAME", "", true));
		for (Iterator i = ((List) value).iterator(); i.hasNext();) {
			StaffGroup sg = (StaffGroup) i.next();
			StaffTreeNode group = new StaffTreeNode("g" + sg.getId(), sg.getName(),
					"../staff/staffgroupdbloader.action?groupId=" + sg.getId(), sg);
			for (Iterator j = sg.getMembers().iterator(); j.hasNext();) {
				Member m = (Member) j.next();
				group.childs.add(new StaffTreeNode(group.id + "m" + m.getId(), m.getName(),
						"../staff/staffmemberdbloader.action?id=" + m.getId(), m));
			}
			childs.add(group);
		}
	}

	public boolean isLeaf() {
		return value instanceof Member;
	}

	public List getChilds() {
		return childs;
	}

	public Link getLink() {
		return this;
	}

	public String getIdentifier() {
		return id;
	}

	public Class getValueClass() {
		return value.getClass();
	}

	public String getLabel() {
		return label;
	}

	public String getUrl() {
		return url;
	}
}
