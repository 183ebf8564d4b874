<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.*,com.raltarel.web.staff.staffgroup.*" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.group.title"/></title></head>
<body>
<h1><loc:text key="staff.group.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<%@ include file="/manager/staff/staffgroup/head.jspf" %>
<table border="1">
<tr><th><loc:text key="staff.usergroup"/></th><th><loc:text key="staff.app.permissions"/></th><th></th></tr>
<% java.util.Set listed = new java.util.HashSet();
	for (Iterator i = sg.getAcl().getEntries().iterator(); i.hasNext();) { ACLEntry e = (ACLEntry) i.next();
		listed.add(new Integer(e.getUserGroup().getId())); %>
<tr><td><%= h(e.getUserGroup().getName()) %></td>
<td><form method="post" action="<%= ctx %>staffgroupsoftsaver!setPermissions.action">
<input type="hidden" name="userGroupId" value="<%= e.getUserGroup().getId() %>"/>
<input type="checkbox" name="APP_READ" <%= (e.getApptFlag() & 2) != 0 ? "checked" : "" %>/><loc:text key="staff.app.read"/>
<input type="checkbox" name="APP_WRITE" <%= (e.getApptFlag() & 8) != 0 ? "checked" : "" %>/><loc:text key="staff.app.write"/>
<input type="checkbox" name="APP_SET" <%= (e.getApptFlag() & 4) != 0 ? "checked" : "" %>/><loc:text key="staff.app.set"/>
(<%= e.getApptFlag() %>) <input type="submit" value="<loc:text key="staff.apply"/>"/></form></td>
<td><a href="<%= ctx %>staffgroupsoftsaver!removeUserGroup.action?userGroupId=<%= e.getUserGroup().getId() %>"><loc:text key="staff.remove"/></a></td></tr>
<% } %>
</table>
<form method="post" action="<%= ctx %>staffgroupsoftsaver!addUserGroup.action">
<select name="userGroupId">
<% for (Iterator i = new StaffDAO().getUserGroups().iterator(); i.hasNext();) { UserGroup ug = (UserGroup) i.next();
	if (!listed.contains(new Integer(ug.getId()))) { %><option value="<%= ug.getId() %>"><%= h(ug.getName()) %></option><% } } %>
</select>
<input type="submit" value="<loc:text key="staff.add"/>"/>
</form>
<form method="post" action="<%= ctx %>staffgroupdbsaver.action"><input type="submit" value="<loc:text key="staff.save"/>"/></form>
</body>
</html>
