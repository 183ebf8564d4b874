<%@ page contentType="text/html; charset=UTF-8" import="com.raltarel.schedule.TimeSet" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%@ include file="format.jspf" %>
<html>
<head><title><loc:text key="scheduler.item.title"/></title></head>
<body>
<ww:if test="scheduleItem">
<ww:push value="scheduleItem">
<h1><loc:text key="scheduler.item.title"/> <ww:property value="id"/></h1>
<form method="post" action="itemsaver.action">
<input type="hidden" name="itemId" value="<ww:property value="id"/>"/>
<loc:text key="scheduler.item.name"/> <input type="text" name="name" value="<ww:property value="name"/>"/>
<input type="submit" value="<loc:text key="scheduler.save"/>"/>
</form>
<h2><loc:text key="scheduler.item.timesets"/></h2>
<table border="1">
<tr><th><loc:text key="scheduler.id"/></th><th><loc:text key="scheduler.timeset.type"/></th><th><loc:text key="scheduler.timeset.range"/></th><th><loc:text key="scheduler.timeset.date"/></th><th></th></tr>
<ww:iterator value="timeSets" id="ts">
<% TimeSet ts = (TimeSet) pageContext.getAttribute("ts"); %>
<% request.setAttribute("typeKey", "scheduler.type." + ts.getType()); %>
<tr><td><%= ts.getId() %></td><td><loc:vstext key="@typeKey"/></td>
<td><%= hhmm(ts.getFirstMinute()) %> - <%= hhmm(ts.getLastMinute()) %></td><td><%= date(ts.getSelectedDate()) %></td>
<td><a href="timesetloader.action?itemId=<ww:property value="../id"/>&amp;setId=<%= ts.getId() %>"><loc:text key="scheduler.edit"/></a>
<a href="timesetremover.action?itemId=<ww:property value="../id"/>&amp;setId=<%= ts.getId() %>"><loc:text key="scheduler.remove"/></a></td></tr>
</ww:iterator>
</table>
<p><a href="timesetcreater.action?itemId=<ww:property value="id"/>"><loc:text key="scheduler.timeset.create"/></a></p>
</ww:push>
</ww:if>
<ww:else><p class="error"><loc:text key="scheduler.item.notFound"/></p></ww:else>
<p><a href="scheduleloader.action"><loc:text key="scheduler.back"/></a></p>
</body>
</html>
