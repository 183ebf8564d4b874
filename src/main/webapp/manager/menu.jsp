<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="menu.title"/></title></head>
<body>
<h1><loc:text key="menu.title"/></h1>
<p><loc:text key="menu.signedInAs"/> <%= session.getAttribute("USERNAME") %></p>
<ul>
<!-- password (issue 3) -->
<!-- server settings (issues 4, 5) -->
<li><a href="<%= request.getContextPath() %>/manager/settings/settings.jsp"><loc:text key="menu.settings"/></a></li>
<!-- priorities (issue 6) -->
<!-- scheduler (issue 7) -->
<!-- matter codes (issue 8) -->
<!-- staff (issues 9, 10) -->
<!-- validation rules (issue 11) -->
<!-- events (issue 13) -->
<!-- statistics, workstation, wireless (issue 14) -->
<!-- sessions, help (issue 15) -->
<li><a href="<%= request.getContextPath() %>/login/logout.action"><loc:text key="menu.logout"/></a></li>
</ul>
</body>
</html>
