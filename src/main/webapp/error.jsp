<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="error.title"/></title></head>
<body>
<h1><loc:text key="error.title"/></h1>
<p><loc:text key="error.notSignedIn"/></p>
<p><a href="<%= request.getContextPath() %>/login/login.jsp?page=<%= request.getParameter("page") == null ? "" : java.net.URLEncoder.encode(request.getParameter("page"), "UTF-8") %>"><loc:text key="login.signin"/></a></p>
</body>
</html>
