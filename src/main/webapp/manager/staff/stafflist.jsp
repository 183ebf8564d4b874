<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,java.util.List,com.raltarel.staff.direct2.Member" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.list.title"/></title></head>
<body>
<h1><loc:text key="staff.list.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<% String ctx = request.getContextPath() + "/manager/staff/"; %>
<form method="get" action="<%= ctx %>stafflist.action">
<select name="field">
<option value="NAME"><loc:text key="staff.name"/></option>
<option value="LOGONNAME" <%= "LOGONNAME".equals(request.getParameter("field")) ? "selected" : "" %>><loc:text key="staff.logonName"/></option>
</select>
<input type="text" name="filter" value="<%= h(request.getParameter("filter")) %>"/>
<input type="submit" value="<loc:text key="staff.filter"/>"/>
</form>
<form method="post" action="<%= ctx %>staffmemberdbcreator.action">
<input type="submit" value="<loc:text key="staff.member.new"/>"/>
</form>
<table border="1">
<tr><th><loc:text key="staff.name"/></th><th><loc:text key="staff.logonName"/></th><th><loc:text key="staff.loginCode"/></th><th></th></tr>
<% List members = (List) stack.findValue("staffMembers");
	for (Iterator i = members == null ? null : members.iterator(); i != null && i.hasNext();) {
		Member m = (Member) i.next(); %>
<tr><td><a href="<%= ctx %>staffmemberdbloader.action?id=<%= m.getId() %>"><%= h(m.getName()) %></a></td>
<td><%= h(m.getLogonName()) %></td><td><%= m.getLoginCode() %>
 <a href="<%= ctx %>logincodecreator.action?staffInfoNo=<%= m.getId() %>"><loc:text key="staff.loginCode.new"/></a></td>
<td><a href="<%= ctx %>commondbdeleter.action?type=SM&amp;id=<%= m.getId() %>"><loc:text key="staff.delete"/></a></td></tr>
<% } %>
</table>
<p><a href="<%= ctx %>grouplist.action"><loc:text key="staff.groups.title"/></a> |
<a href="<%= ctx %>usergrouplist.action"><loc:text key="staff.usergroups.title"/></a></p>
</body>
</html>
