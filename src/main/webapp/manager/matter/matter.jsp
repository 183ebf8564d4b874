<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="matter.edit.title"/></title></head>
<body>
<h1><loc:text key="matter.edit.title"/></h1>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<ww:if test="matter">
<ww:push value="matter">
<form method="post" action="mattersaver.action">
<input type="hidden" name="lineId" value="<ww:property value="lineId"/>"/>
<table>
<tr><td><loc:text key="matter.id"/></td><td><input type="text" name="id" value="<ww:property value="id"/>"/></td></tr>
<tr><td><loc:text key="matter.name"/></td><td><input type="text" name="name" value="<ww:property value="name"/>"/></td></tr>
<tr><td><loc:text key="matter.time"/></td><td><input type="text" name="time" value="<ww:property value="time"/>"/></td></tr>
</table>
<input type="submit" value="<loc:text key="matter.save"/>"/>
</form>
</ww:push>
</ww:if>
<ww:else><p class="error"><loc:text key="matter.notFound"/></p></ww:else>
<p><a href="matterlist.jsp"><loc:text key="matter.back"/></a></p>
</body>
</html>
