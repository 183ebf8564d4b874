<%@ page contentType="text/html; charset=UTF-8" import="java.util.ArrayList,java.util.Date,java.util.Iterator,javax.servlet.http.HttpSession,com.raltarel.web.misc.ActiveSessionsList" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="sessions.title"/></title></head>
<body>
<h1><loc:text key="sessions.title"/></h1>
<table border="1">
<tr><th><loc:text key="sessions.username"/></th><th><loc:text key="sessions.created"/></th><th><loc:text key="sessions.lastAccessed"/></th></tr>
<%
	for (Iterator i = new ArrayList(ActiveSessionsList.getSessions()).iterator(); i.hasNext();) {
		HttpSession s = (HttpSession) i.next();
		try {
			Object user = s.getAttribute("USERNAME");
%>
<tr><td><%= user == null ? "-" : user.toString().replace("&", "&amp;").replace("<", "&lt;") %></td><td><%= new Date(s.getCreationTime()) %></td><td><%= new Date(s.getLastAccessedTime()) %></td></tr>
<%
		} catch (IllegalStateException e) {
			// ended while the list was read
		}
	}
%>
</table>
<p><a href="<loc:path src="/help/pagehelp.action?helpId=sessions"/>"><loc:text key="help.link"/></a>
<a href="<loc:path src="/manager/menu.jsp"/>"><loc:text key="menu.title"/></a></p>
</body>
</html>
