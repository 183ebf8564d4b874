<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.Member,com.raltarel.staff.direct2.UserGroup,com.raltarel.web.staff.staffmember.StaffMemberDBLoader,com.raltarel.web.staff.staffmember.StaffMemberForm,com.raltarel.web.staff.staffmember.StaffMemberTab" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.member.title"/></title></head>
<body>
<h1><loc:text key="staff.member.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<% String ctx = request.getContextPath() + "/manager/staff/";
	StaffMemberForm f = (StaffMemberForm) session.getAttribute(StaffMemberDBLoader.STAFF_MEMBER_FORM);
	if (f == null) { %>
<p><a href="<%= ctx %>stafflist.action"><loc:text key="staff.list.title"/></a></p>
<% } else {
	Member m = new Member();
	m.setId(Integer.parseInt(f.getId())); %>
<%= tabBar(new StaffMemberTab().getTabs(), request.getContextPath()) %>
<p><%= h(f.getName()) %></p>
<table border="1">
<tr><th><loc:text key="staff.usergroup"/></th><th><loc:text key="staff.membership"/></th></tr>
<% for (Iterator i = f.getUserGroups().iterator(); i.hasNext();) { UserGroup ug = (UserGroup) i.next();
	String link = ctx + "memberusergroupsoftsaver!" + (ug.isMember(m) ? "remove" : "add") + ".action?userGroupId=" + ug.getId() + "&amp;staffMemberId=" + m.getId(); %>
<tr><td><%= h(ug.getName()) %></td><td><%= ug.isMember(m) ? "X" : "-" %>
 <a href="<%= link %>"><% if (ug.isMember(m)) { %><loc:text key="staff.remove"/><% } else { %><loc:text key="staff.add"/><% } %></a></td></tr>
<% } %>
</table>
<form method="post" action="<%= ctx %>staffmemberdbsaver.action"><input type="submit" value="<loc:text key="staff.save"/>"/></form>
<% } %>
</body>
</html>
