<%@ page contentType="text/html; charset=UTF-8" import="com.raltarel.ConnectionContext" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%
	// The workstation's priority from the server, its fixed priority from the TERMINAL/FIXED_PRIORITY list.
	int ws = 1;
	try {
		ws = Integer.parseInt(request.getParameter("workstation"));
	} catch (NumberFormatException e) {
	}
	int priority = ConnectionContext.getQWinFactory().getWorkstation(ws).getPriority();
	String[] fixed = ConnectionContext.getQWinFactory().getSettingsManager().getStringList("TERMINAL", "FIXED_PRIORITY");
	String fixedPriority = ws >= 1 && ws <= fixed.length ? fixed[ws - 1] : "0";
%>
<html>
<head><title><loc:text key="workstation.title"/></title></head>
<body>
<h1><loc:text key="workstation.title"/></h1>
<ww:iterator value="errors"><p class="error"><ww:property/></p></ww:iterator>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<form method="get" action="workstation.jsp">
<loc:text key="workstation.number"/> <input type="text" name="workstation" value="<%= ws %>"/>
<input type="submit" value="<loc:text key="workstation.show"/>"/>
</form>
<form method="post" action="workstationprio.action">
<input type="hidden" name="workstation" value="<%= ws %>"/>
<table>
<tr><td><loc:text key="workstation.priority"/></td><td><input type="text" name="priority" value="<%= priority %>"/></td></tr>
<tr><td><loc:text key="workstation.fixedPriority"/></td><td><input type="text" name="fixedPriority" value="<%= fixedPriority %>"/></td></tr>
</table>
<input type="submit" value="<loc:text key="workstation.save"/>"/>
</form>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
