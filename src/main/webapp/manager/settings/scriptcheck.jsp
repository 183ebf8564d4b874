<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="settings.checkScript"/></title></head>
<body>
<ww:if test="hasErrorMessages == true">
<ww:iterator value="errorMessages"><p class="error"><loc:text key="settings.scriptError"/>: <ww:property/></p></ww:iterator>
</ww:if>
<ww:else><p><loc:text key="settings.scriptOk"/></p></ww:else>
</body>
</html>
