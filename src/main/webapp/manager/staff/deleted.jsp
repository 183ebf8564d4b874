<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%
	// After commondbdeleter: back to the list of the kind removed, or the error shown.
	Object type = webwork.util.ServletValueStack.getStack(request).findValue("type");
	Object failed = webwork.util.ServletValueStack.getStack(request).findValue("hasErrorMessages");
	String list = "SG".equals(type) ? "grouplist" : "UG".equals(type) ? "usergrouplist" : "stafflist";
	if (!Boolean.TRUE.equals(failed)) {
		response.sendRedirect(request.getContextPath() + "/manager/staff/" + list + ".action");
		return;
	}
%>
<html>
<head><title><loc:text key="staff.delete"/></title></head>
<body>
<h1><loc:text key="staff.delete"/></h1>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<p><a href="<%= request.getContextPath() %>/manager/staff/<%= list %>.action"><loc:text key="staff.back"/></a></p>
</body>
</html>
