<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%
	// The change form names the signed-in member, or the member given to the last try.
	String user = request.getParameter("username");
	if (user == null) {
		user = (String) session.getAttribute("USERNAME");
	}
	user = user == null ? "" : user.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
%>
<html>
<head><title><loc:text key="password.title"/></title></head>
<body>
<h1><loc:text key="password.title"/></h1>
<p><a href="<loc:path src="/help/pagehelp.action?helpId=password"/>"><loc:text key="help.link"/></a></p>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>

<h2><loc:text key="password.change"/></h2>
<form method="post" action="setpassword.action">
<table>
<tr><td><loc:text key="password.username"/></td><td><input type="text" name="username" value="<%= user %>"/></td></tr>
<tr><td><loc:text key="password.old"/></td><td><input type="password" name="oldPassword"/></td></tr>
<tr><td><loc:text key="password.new"/></td><td><input type="password" name="newPassword"/></td></tr>
</table>
<input type="submit" value="<loc:text key="password.change"/>"/>
</form>

<% if (Boolean.TRUE.equals(session.getAttribute("LOGGED_ON"))) { %>
<h2><loc:text key="password.set"/></h2>
<form method="post" action="setpassword.action">
<table>
<tr><td><loc:text key="password.username"/></td><td><input type="text" name="username"/></td></tr>
<tr><td><loc:text key="password.new"/></td><td><input type="password" name="newPassword"/></td></tr>
</table>
<input type="submit" value="<loc:text key="password.set"/>"/>
</form>

<h2><loc:text key="password.reset"/></h2>
<p><loc:text key="password.resetHint"/></p>
<form method="post" action="resetpassword.action">
<loc:text key="password.username"/> <input type="text" name="logonName"/>
<input type="submit" value="<loc:text key="password.reset"/>"/>
</form>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
<% } %>
</body>
</html>
