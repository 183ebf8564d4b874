<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="rules.edit"/></title></head>
<body>
<h1><loc:text key="rules.edit"/></h1>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<ww:iterator value="errors"><p class="error"><ww:property/></p></ww:iterator>
<ww:if test="rule">
<form method="post" action="saverule.action">
<input type="hidden" name="id" value="<ww:property value="rule/id"/>"/>
<table>
<tr><td><loc:text key="rules.id"/></td><td><ww:property value="rule/id"/></td></tr>
<tr><td><loc:text key="rules.column"/></td><td><input type="text" name="column" value="<ww:property value="rule/column"/>"/></td></tr>
<tr><td><loc:text key="rules.filterType"/></td><td><input type="text" name="filterType" value="<ww:property value="rule/filterType"/>"/></td></tr>
<tr><td><loc:text key="rules.filterValue"/></td><td><input type="text" name="filterValue" value="<ww:property value="rule/filterValue"/>"/></td></tr>
<tr><td><loc:text key="rules.minLength"/></td><td><input type="text" name="minLength" value="<ww:property value="rule/minLength"/>"/></td></tr>
<tr><td><loc:text key="rules.comment"/></td><td><input type="text" name="comment" value="<ww:property value="rule/comment"/>"/></td></tr>
</table>
<input type="submit" value="<loc:text key="rules.save"/>"/>
</form>
</ww:if>
<ww:elseIf test="errors/size == 0">
<p><loc:text key="rules.notFound"/></p>
</ww:elseIf>
<p><a href="rulelist.action"><loc:text key="rules.title"/></a></p>
</body>
</html>
