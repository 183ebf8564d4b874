<%@ page contentType="text/html; charset=UTF-8" %>
<%
	// A local page given at sign-in is opened; otherwise the menu.
	Object given = webwork.util.ServletValueStack.getStack(request).findValue("page");
	String target = given instanceof String && ((String) given).startsWith("/") && !((String) given).startsWith("//")
			? (String) given : request.getContextPath() + "/manager/menu.jsp";
	response.sendRedirect(target);
%>
