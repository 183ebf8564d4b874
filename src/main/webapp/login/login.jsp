<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,java.util.Locale,com.raltarel.web.i18n.Language" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="login.title"/></title></head>
<body>
<h1><loc:text key="login.title"/></h1>
<ww:if test="errorCode > 0">
<p class="error"><loc:text key="login.error"/> (<ww:property value="errorCode"/>)</p>
</ww:if>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<form method="post" action="<%= request.getContextPath() %>/login/login.action">
<input type="hidden" name="page" value="<%= request.getParameter("page") == null ? "" : request.getParameter("page").replace("\"", "&quot;").replace("<", "&lt;") %>"/>
<table>
<tr><td><loc:text key="login.username"/></td><td><input type="text" name="username"/></td></tr>
<tr><td><loc:text key="login.password"/></td><td><input type="password" name="password"/></td></tr>
<tr><td><loc:text key="login.language"/></td><td><select name="localeStr">
<% for (Iterator i = Language.getInstance().getAvailableLocales().iterator(); i.hasNext();) { Locale l = (Locale) i.next(); %>
<option value="<%= l %>"><%= l.getDisplayName() %></option>
<% } %>
</select></td></tr>
</table>
<input type="submit" value="<loc:text key="login.signin"/>"/>
</form>
</body>
</html>
