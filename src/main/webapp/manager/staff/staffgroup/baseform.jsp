<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,com.raltarel.staff.direct2.*,com.raltarel.web.staff.staffgroup.*" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="staff.group.title"/></title></head>
<body>
<h1><loc:text key="staff.group.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<%@ include file="/manager/staff/staffgroup/head.jspf" %>
<form method="post" action="<%= ctx %>staffgroupsoftsaver!saveForm.action">
<input type="hidden" name="changed" value="true"/>
<table>
<tr><td><loc:text key="staff.name"/></td><td><input type="text" name="name" value="<%= h(sg.getName()) %>"/></td></tr>
<tr><td><loc:text key="staff.canBook"/></td><td><input type="checkbox" name="canBook" value="true" <%= sg.isAvailableForAppointments() ? "checked" : "" %>/></td></tr>
</table>
<input type="submit" value="<loc:text key="staff.save"/>"/>
</form>
</body>
</html>
