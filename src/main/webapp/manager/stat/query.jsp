<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="stat.result"/></title></head>
<body>
<h1><loc:text key="stat.result"/></h1>
<%
	// The data is the file the server wrote for the query; no data when it answered "N".
	Object data = webwork.util.ServletValueStack.getStack(request).findValue("data");
	if (data instanceof byte[]) {
%>
<pre><%= new String((byte[]) data, "UTF-8").replace("&", "&amp;").replace("<", "&lt;") %></pre>
<% } else { %>
<p><loc:text key="stat.noResult"/></p>
<% } %>
<p><a href="stat.jsp"><loc:text key="stat.title"/></a></p>
</body>
</html>
