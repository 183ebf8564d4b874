<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="start.title"/></title></head>
<body>
<h1><loc:text key="start.title"/></h1>
<p><a href="<%= request.getContextPath() %>/login/login.jsp"><loc:text key="login.signin"/></a></p>
</body>
</html>
