<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="stat.title"/></title></head>
<body>
<h1><loc:text key="stat.title"/></h1>
<form method="get" action="query.action">
<input type="hidden" name="sessionID" value="<%= session.getAttribute("SESSION_ID") %>"/>
<table>
<tr><td><loc:text key="stat.typ"/></td><td><select name="typ">
<option value="statlst"><loc:text key="stat.statlst"/></option>
<option value="statsel"><loc:text key="stat.statsel"/></option>
<option value="statrun"><loc:text key="stat.statrun"/></option>
<option value="statupd"><loc:text key="stat.statupd"/></option>
</select></td></tr>
<tr><td><loc:text key="stat.file"/></td><td><input type="text" name="file"/></td></tr>
<tr><td><loc:text key="stat.branch"/></td><td><input type="text" name="branch"/></td></tr>
<tr><td><loc:text key="stat.datesize"/></td><td><input type="text" name="datesize"/></td></tr>
<tr><td><loc:text key="stat.date"/></td><td><input type="text" name="date"/></td></tr>
<tr><td><loc:text key="stat.btn"/></td><td><input type="text" name="btn"/></td></tr>
<tr><td><loc:text key="stat.cat"/></td><td><input type="text" name="cat"/></td></tr>
<tr><td><loc:text key="stat.wrk"/></td><td><input type="text" name="wrk"/></td></tr>
<tr><td><loc:text key="stat.prn"/></td><td><input type="text" name="prn"/></td></tr>
<tr><td><loc:text key="stat.login"/></td><td><input type="text" name="login"/></td></tr>
<tr><td><loc:text key="stat.matter"/></td><td><input type="text" name="matter"/></td></tr>
<tr><td><loc:text key="stat.time"/></td><td><input type="text" name="time"/></td></tr>
</table>
<input type="submit" value="<loc:text key="stat.run"/>"/>
</form>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="menu.title"/></a></p>
</body>
</html>
