<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="priority.list.title"/></title></head>
<body>
<h1><loc:text key="priority.list.title"/></h1>
<ww:bean name="'com.raltarel.web.beans.priority.PriorityList'" id="priorities"/>
<table>
<tr><th><loc:text key="priority.number"/></th><th><loc:text key="priority.name"/></th></tr>
<ww:iterator value="@priorities">
<tr><td><ww:property value="number"/></td>
<td><a href="priorityloader.action?priorityNo=<ww:property value="number"/>"><ww:property value="name"/></a></td></tr>
</ww:iterator>
</table>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
