<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The change-password form outside the sign-in (a member whose password expired); it posts to /login/setpassword.action. --%>
<jsp:include page="/manager/security/changepassword.jsp"/>
