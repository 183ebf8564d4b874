<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="password.title"/></title></head>
<body>
<h1><loc:text key="password.title"/></h1>
<p><loc:text key="password.saved"/> <ww:property value="username"/></p>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
