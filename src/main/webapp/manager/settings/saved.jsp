<%@ page contentType="text/html; charset=UTF-8" %><% request.setAttribute("saved", Boolean.TRUE); %><jsp:include page="form.jsp"/>
