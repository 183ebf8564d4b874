<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.*,com.raltarel.web.staff.usergroup.*" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.usergroup.title"/></title></head>
<body>
<h1><loc:text key="staff.usergroup.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<%@ include file="/manager/staff/usergroup/head.jspf" %>
<form method="post" action="<%= ctx %>usergroupsoftsaver!saveACL.action">
<p><loc:text key="staff.access"/></p>
<ul>
<% for (Iterator i = new StaffDAO().getUserGroups().iterator(); i.hasNext();) { UserGroup g = (UserGroup) i.next(); %>
<li><input type="checkbox" name="UGACC" value="<%= g.getId() %>" <%= ug.getUserGroupACL().getUserGroups().contains(new Integer(g.getId())) ? "checked" : "" %>/><%= h(g.getName()) %></li>
<% } %>
</ul>
<input type="submit" value="<loc:text key="staff.apply"/>"/>
</form>
<form method="post" action="<%= ctx %>usergroupdbsaver.action"><input type="submit" value="<loc:text key="staff.save"/>"/></form>
</body>
</html>
