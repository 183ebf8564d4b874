<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="rules.title"/></title></head>
<body>
<h1><loc:text key="rules.title"/></h1>
<table border="1">
<tr><th><loc:text key="rules.id"/></th><th><loc:text key="rules.table"/></th><th><loc:text key="rules.column"/></th>
<th><loc:text key="rules.filterType"/></th><th><loc:text key="rules.filterValue"/></th>
<th><loc:text key="rules.minLength"/></th><th><loc:text key="rules.comment"/></th></tr>
<ww:iterator value="rules">
<tr><td><a href="getrule.action?id=<ww:property value="id"/>"><ww:property value="id"/></a></td>
<td><ww:property value="table"/></td><td><ww:property value="column"/></td><td><ww:property value="filterType"/></td>
<td><ww:property value="filterValue"/></td><td><ww:property value="minLength"/></td><td><ww:property value="comment"/></td></tr>
</ww:iterator>
</table>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<p><a href="createrule.action"><loc:text key="rules.create"/></a> |
<a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
