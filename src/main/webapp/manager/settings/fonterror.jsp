<%@ page contentType="text/html; charset=UTF-8" %><% request.setAttribute("fontError", Boolean.TRUE); %><jsp:include page="font.jsp"/>
