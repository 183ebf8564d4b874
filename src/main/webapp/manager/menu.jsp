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
<!-- priorities (issue 6) -->
<!-- scheduler (issue 7) -->
<!-- matter codes (issue 8) -->
<!-- staff (issues 9, 10) -->
<!-- validation rules (issue 11) -->
<li><a href="<%= request.getContextPath() %>/manager/rules/rulelist.action"><loc:text key="menu.rules"/></a></li>
<!-- events (issue 13) -->
<!-- statistics, workstation, wireless (issue 14) -->
<li><a href="<%= request.getContextPath() %>/manager/stat/stat.jsp"><loc:text key="menu.stat"/></a></li>
<li><a href="<%= request.getContextPath() %>/manager/workstation/workstation.jsp"><loc:text key="menu.workstation"/></a></li>
<li><a href="<%= request.getContextPath() %>/manager/wireless/learn.jsp"><loc:text key="menu.wireless"/></a></li>
<!-- sessions, help (issue 15) -->
<li><a href="<%= request.getContextPath() %>/login/logout.action"><loc:text key="menu.logout"/></a></li>
</ul>
</body>
</html>
