<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.StaffGroup" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.groups.title"/></title></head>
<body>
<h1><loc:text key="staff.groups.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<% String ctx = request.getContextPath() + "/manager/staff/"; %>
<form method="get" action="<%= ctx %>grouplist.action">
<input type="text" name="filter" value="<%= h(request.getParameter("filter")) %>"/>
<input type="submit" value="<loc:text key="staff.filter"/>"/>
</form>
<form method="post" action="<%= ctx %>staffgroupdbcreator.action">
<input type="submit" value="<loc:text key="staff.group.new"/>"/>
</form>
<table border="1">
<tr><th><loc:text key="staff.name"/></th><th><loc:text key="staff.members"/></th><th><loc:text key="staff.canBook"/></th><th></th></tr>
<% Object groups = stack.findValue(".");
	for (Iterator i = groups instanceof Iterator ? (Iterator) groups : null; i != null && i.hasNext();) {
		StaffGroup sg = (StaffGroup) i.next(); %>
<tr><td><a href="<%= ctx %>staffgroupdbloader.action?groupId=<%= sg.getId() %>"><%= h(sg.getName()) %></a></td>
<td><%= sg.getMembers().size() %></td><td><%= sg.isAvailableForAppointments() ? "X" : "-" %></td>
<td><a href="<%= ctx %>commondbdeleter.action?type=SG&amp;id=<%= sg.getId() %>"><loc:text key="staff.delete"/></a></td></tr>
<% } %>
</table>
<p><a href="<%= ctx %>stafflist.action"><loc:text key="staff.list.title"/></a> |
<a href="<%= ctx %>usergrouplist.action"><loc:text key="staff.usergroups.title"/></a></p>
</body>
</html>
