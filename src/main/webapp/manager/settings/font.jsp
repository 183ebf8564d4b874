<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="settings.fonts.title"/></title></head>
<body>
<h2><loc:text key="settings.fonts.title"/></h2>
<% if (request.getAttribute("fontError") != null) { %>
<p class="error"><loc:text key="settings.fonts.error"/></p>
<% } else { %>
<p><loc:text key="settings.fonts.uploaded"/> <loc:setting namespace="'FONT'" key="'FILE'"/></p>
<% } %>
</body>
</html>
