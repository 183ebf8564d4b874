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
<tr><th><loc:text key="staff.members"/></th><th></th></tr>
<% for (Iterator i = sg.getMembers().iterator(); i.hasNext();) { Member m = (Member) i.next(); %>
<tr><td><%= h(m.getName()) %> (<%= h(m.getLogonName()) %>)</td>
<td><a href="<%= ctx %>staffgroupsoftsaver!removeMember.action?memberId=<%= m.getId() %>"><loc:text key="staff.remove"/></a></td></tr>
<% } %>
</table>
<form method="post" action="<%= ctx %>staffgroupsoftsaver!addMember.action">
<select name="memberId">
<% for (Iterator i = new StaffDAO().getMembers("NAME", "", true).iterator(); i.hasNext();) { Member m = (Member) i.next();
	if (!sg.isMember(m)) { %><option value="<%= m.getId() %>"><%= h(m.getName()) %> (<%= h(m.getLogonName()) %>)</option><% } } %>
</select>
<input type="submit" value="<loc:text key="staff.add"/>"/>
</form>
<form method="post" action="<%= ctx %>staffgroupdbsaver.action"><input type="submit" value="<loc:text key="staff.save"/>"/></form>
</body>
</html>
