<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.*,com.raltarel.web.staff.usergroup.*" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.usergroup.title"/></title></head>
<body>
<h1><loc:text key="staff.usergroup.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<%@ include file="/manager/staff/usergroup/head.jspf" %>
<%!
	static String box(PolicyItem pi) {
		return "<input type=\"checkbox\" name=\"" + h(pi.getName()) + "\" value=\"true\"" + (pi.isEnabled() ? " checked" : "") + "/>"
				+ h(pi.getDescription()) + " (" + h(pi.getName()) + ")";
	}
%>
<form method="post" action="<%= ctx %>usergroupsoftsaver!saveForm.action">
<input type="hidden" name="changed" value="true"/>
<p><loc:text key="staff.name"/> <input type="text" name="name" value="<%= h(ug.getName()) %>"/></p>
<p><loc:text key="staff.policy"/></p>
<ul>
<% for (Iterator i = ug.getPolicy().getPolicyGroups().iterator(); i.hasNext();) { PolicyItem pi = (PolicyItem) i.next(); %>
<li><%= box(pi) %>
<% if (!pi.getChildren().isEmpty()) { %><ul><% for (Iterator j = pi.getChildren().iterator(); j.hasNext();) { %><li><%= box((PolicyItem) j.next()) %></li><% } %></ul><% } %>
</li>
<% } %>
</ul>
<input type="submit" value="<loc:text key="staff.save"/>"/>
</form>
</body>
</html>
