<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.*,com.raltarel.web.staff.usergroup.*" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.usergroup.title"/></title></head>
<body>
<h1><loc:text key="staff.usergroup.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<%@ include file="/manager/staff/usergroup/head.jspf" %>
<table border="1">
<tr><th><loc:text key="staff.members"/></th><th></th></tr>
<% for (Iterator i = ug.getMembers().iterator(); i.hasNext();) { Member m = (Member) i.next(); %>
<tr><td><%= h(m.getName()) %> (<%= h(m.getLogonName()) %>)</td>
<td><a href="<%= ctx %>usergroupsoftsaver!removeMember.action?memberId=<%= m.getId() %>"><loc:text key="staff.remove"/></a></td></tr>
<% } %>
</table>
<form method="post" action="<%= ctx %>usergroupsoftsaver!addMember.action">
<select name="memberId">
<% for (Iterator i = new StaffDAO().getMembers("NAME", "", true).iterator(); i.hasNext();) { Member m = (Member) i.next();
	if (!ug.isMember(m)) { %><option value="<%= m.getId() %>"><%= h(m.getName()) %> (<%= h(m.getLogonName()) %>)</option><% } } %>
</select>
<input type="submit" value="<loc:text key="staff.add"/>"/>
</form>
<form method="post" action="<%= ctx %>usergroupdbsaver.action"><input type="submit" value="<loc:text key="staff.save"/>"/></form>
</body>
</html>
