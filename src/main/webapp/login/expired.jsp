<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="login.expired"/></title></head>
<body>
<p><loc:text key="login.expired"/></p>
<p><a href="<%= request.getContextPath() %>/login/changepassword.jsp"><loc:text key="password.changeExpired"/></a></p>
<p><a href="<%= request.getContextPath() %>/login/login.jsp"><loc:text key="login.signin"/></a></p>
</body>
</html>
