<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="scheduler.title"/></title></head>
<body>
<h1><loc:text key="scheduler.title"/></h1>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<table border="1">
<tr><th><loc:text key="scheduler.id"/></th><th><loc:text key="scheduler.item.name"/></th><th><loc:text key="scheduler.item.timesets"/></th><th></th></tr>
<ww:iterator value="scheduler/items">
<tr><td><ww:property value="id"/></td><td><ww:property value="name"/></td><td><ww:property value="timeSets/size"/></td>
<td><a href="itemloader.action?itemId=<ww:property value="id"/>"><loc:text key="scheduler.edit"/></a></td></tr>
</ww:iterator>
</table>
<p><a href="itemcreator.action"><loc:text key="scheduler.item.create"/></a>
| <a href="itemremover.action"><loc:text key="scheduler.item.removeLast"/></a>
| <a href="../menu.jsp"><loc:text key="scheduler.menu"/></a></p>
</body>
</html>
