<%@ page contentType="text/html; charset=UTF-8" import="com.raltarel.web.serversettings.matter.MatterCodeSorter" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="matter.title"/></title></head>
<body>
<h1><loc:text key="matter.title"/></h1>
<ww:bean name="'com.raltarel.web.beans.matter.MatterList'" id="matters"/>
<ww:bean name="'com.raltarel.web.serversettings.matter.MatterCodeSorter'" id="sorter"/>
<%
	// sortBy 1 sorts by name, 2 by id; order=desc turns it round. Without sortBy the list keeps its order.
	MatterCodeSorter sorter = (MatterCodeSorter) pageContext.getAttribute("sorter");
	String sortBy = request.getParameter("sortBy");
	sorter.setSortBy("2".equals(sortBy) ? 2 : "1".equals(sortBy) ? 1 : 0);
	pageContext.setAttribute("comparator", "desc".equals(request.getParameter("order")) ? sorter.getDescending() : sorter.getAscending());
%>
<table border="1">
<tr><th><loc:text key="matter.line"/></th>
<th><loc:text key="matter.id"/> <a href="matterlist.jsp?sortBy=2"><loc:text key="matter.sort.asc"/></a> <a href="matterlist.jsp?sortBy=2&amp;order=desc"><loc:text key="matter.sort.desc"/></a></th>
<th><loc:text key="matter.name"/> <a href="matterlist.jsp?sortBy=1"><loc:text key="matter.sort.asc"/></a> <a href="matterlist.jsp?sortBy=1&amp;order=desc"><loc:text key="matter.sort.desc"/></a></th>
<th><loc:text key="matter.time"/></th><th></th></tr>
<ww:sort source="@matters" comparator="@comparator">
<ww:iterator>
<tr><td><ww:property value="lineId"/></td><td><ww:property value="id"/></td><td><ww:property value="name"/></td><td><ww:property value="time"/></td>
<td><a href="matterloader.action?matterId=<ww:property value="lineId"/>"><loc:text key="matter.edit"/></a>
<a href="matterremover.action?matterId=<ww:property value="lineId"/>"><loc:text key="matter.remove"/></a></td></tr>
</ww:iterator>
</ww:sort>
</table>
<p><a href="mattercreater.action"><loc:text key="matter.create"/></a> | <a href="../menu.jsp"><loc:text key="matter.menu"/></a></p>
</body>
</html>
