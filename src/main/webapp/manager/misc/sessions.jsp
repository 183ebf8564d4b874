<%@ page contentType="text/html; charset=UTF-8" import="java.util.ArrayList,java.util.Date,java.util.Iterator,java.util.List,javax.servlet.http.HttpSession,com.raltarel.web.misc.ActiveSessionsList" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="sessions.title"/></title></head>
<body>
<h1><loc:text key="sessions.title"/></h1>
<% List list = new ArrayList(ActiveSessionsList.getSessions()); request.setAttribute("sessionCount", new Integer(list.size())); %>
<p><loc:text key="sessions.count"/> <loc:format format="#,##0" value="@sessionCount"/> <loc:button label="'sessions.refresh'" onClick="location.reload()"/></p>
<table border="1">
<tr><th><loc:text key="sessions.key"/></th><th><loc:text key="sessions.username"/></th><th><loc:text key="sessions.created"/></th><th><loc:text key="sessions.lastAccessed"/></th></tr>
<%
	for (Iterator i = list.iterator(); i.hasNext();) {
		HttpSession s = (HttpSession) i.next();
		try {
			Object user = s.getAttribute("USERNAME");
			request.setAttribute("sessionId", s.getId());
%>
<tr><td><loc:crc32 value="@sessionId"/></td><td><%= user == null ? "-" : user.toString().replace("&", "&amp;").replace("<", "&lt;") %></td><td><loc:nbsp><%= new Date(s.getCreationTime()) %></loc:nbsp></td><td><loc:nbsp><%= new Date(s.getLastAccessedTime()) %></loc:nbsp></td></tr>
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
