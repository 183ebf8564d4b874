<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="array.title"/></title></head>
<body>
<h1><loc:text key="array.title"/></h1>
<form method="get" action="scriptarray.jsp">
<loc:text key="array.start"/> <input type="number" required name="start" value="<ww:property value="$start"/>"/>
<loc:text key="array.length"/> <input type="number" required name="length" value="<ww:property value="$length"/>"/>
<input type="submit" value="<loc:text key="array.show"/>"/>
</form>
<ww:bean name="'com.raltarel.web.beans.array.ScriptArrayList'" id="array">
<ww:param name="'start'" value="$start"/>
<ww:param name="'length'" value="$length"/>
</ww:bean>
<ol>
<ww:iterator value="@array"><li><ww:property/></li></ww:iterator>
</ol>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
