<%@ page contentType="text/html; charset=UTF-8" %>
<%
	// The view of pagehelp.action: opens the help file the mapping gave for the help id.
	Object file = webwork.util.ServletValueStack.getStack(request).findValue("helpFile");
	response.sendRedirect(request.getContextPath() + "/help/" + file);
%>
