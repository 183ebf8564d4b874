<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="touch.title"/></title></head>
<body>
<h1><loc:text key="touch.title"/></h1>
<p><loc:text key="menu.signedInAs"/> <%= session.getAttribute("USERNAME") %></p>
</body>
</html>
