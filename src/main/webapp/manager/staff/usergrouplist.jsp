<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.UserGroup" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.usergroups.title"/></title></head>
<body>
<h1><loc:text key="staff.usergroups.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<% String ctx = request.getContextPath() + "/manager/staff/";
	// Shown by usergrouplist and filteredusergrouplist: the filter goes back to the action asked for.
	String self = String.valueOf(request.getAttribute("javax.servlet.forward.servlet_path"));
	self = self.substring(self.lastIndexOf('/') + 1); %>
<form method="get" action="<%= ctx + h(self) %>">
<input type="text" name="filter" value="<%= h(request.getParameter("filter")) %>"/>
<input type="submit" value="<loc:text key="staff.filter"/>"/>
</form>
<form method="post" action="<%= ctx %>usergroupdbcreator.action">
<input type="submit" value="<loc:text key="staff.usergroup.new"/>"/>
</form>
<table border="1">
<tr><th><loc:text key="staff.name"/></th><th><loc:text key="staff.members"/></th><th></th></tr>
<% Object groups = stack.findValue(".");
	for (Iterator i = groups instanceof Iterator ? (Iterator) groups : null; i != null && i.hasNext();) {
		UserGroup ug = (UserGroup) i.next(); %>
<tr><td><a href="<%= ctx %>usergroupdbloader.action?groupId=<%= ug.getId() %>"><%= h(ug.getName()) %></a></td>
<td><%= ug.getMembers().size() %></td>
<td><a href="<%= ctx %>commondbdeleter.action?type=UG&amp;id=<%= ug.getId() %>"><loc:text key="staff.delete"/></a></td></tr>
<% } %>
</table>
<p><a href="<%= ctx %>stafflist.action"><loc:text key="staff.list.title"/></a> |
<a href="<%= ctx %>grouplist.action"><loc:text key="staff.groups.title"/></a></p>
</body>
</html>
