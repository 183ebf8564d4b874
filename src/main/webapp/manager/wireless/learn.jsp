<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="wireless.title"/></title></head>
<body>
<h1><loc:text key="wireless.title"/></h1>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<ww:iterator value="errors"><p class="error"><ww:property/></p></ww:iterator>
<ww:if test="serial">
<p><loc:text key="wireless.learnt"/> <ww:property value="id"/>: <ww:property value="serial"/></p>
</ww:if>
<form method="post" action="learn.action">
<loc:text key="wireless.id"/> <input type="text" name="id"/>
<input type="submit" value="<loc:text key="wireless.learn"/>"/>
</form>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
