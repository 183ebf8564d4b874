<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="settings.help"/></title></head>
<body>
<h2><loc:text key="settings.help"/></h2>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<p><ww:property value="helpText"/></p>
</body>
</html>
