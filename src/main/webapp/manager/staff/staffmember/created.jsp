<%@ page contentType="text/html; charset=UTF-8" %>
<%
	// A new member is opened through the loader, which also reads the groups for the membership tabs.
	response.sendRedirect(request.getContextPath() + "/manager/staff/staffmemberdbloader.action?id="
			+ session.getAttribute("SM_LastSelected"));
%>
