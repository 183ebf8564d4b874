<%@ page contentType="text/html; charset=UTF-8" import="java.util.Calendar,com.raltarel.schedule.SimpleDate,com.raltarel.schedule.TimeSet,com.raltarel.web.i18n.Language,com.raltarel.web.serversettings.scheduler.Month,com.raltarel.web.serversettings.scheduler.Months" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%@ include file="format.jspf" %>
<%!
	static String selected(boolean b) {
		return b ? " selected" : "";
	}
%>
<html>
<head><title><loc:text key="scheduler.timeset.title"/></title>
<script type="text/javascript">
// Called by the date picker; the month counts from 0. Saves and shows the page again.
function onDateSelected(year, month, date) {
	var f = document.forms['timeset'];
	f.selectedYear.value = year;
	f.selectedMonth.value = month;
	f.selectedDate.value = date;
	f.doSubmit.value = 'false';
	f.submit();
}
</script>
</head>
<body>
<h1><loc:text key="scheduler.timeset.title"/> <ww:property value="setId"/></h1>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<ww:if test="reload == true"><p><loc:text key="scheduler.timeset.saved"/></p></ww:if>
<%
	TimeSet ts = (TimeSet) webwork.util.ServletValueStack.getStack(request).findValue("timeSet");
	if (ts == null) {
%>
<p class="error"><loc:text key="scheduler.timeset.notFound"/></p>
<%
	} else {
		// A time set without a selected date shows today.
		SimpleDate sd = ts.getSelectedDate();
		Calendar now = Calendar.getInstance();
		boolean none = sd == null || sd.getYear() < 1;
		int year = none ? now.get(Calendar.YEAR) : sd.getYear();
		int month = none ? now.get(Calendar.MONTH) : sd.getMonth();
		int day = none ? now.get(Calendar.DAY_OF_MONTH) : sd.getDate();
		pageContext.setAttribute("pickYear", String.valueOf(year));
		pageContext.setAttribute("pickMonth", String.valueOf(month));
		pageContext.setAttribute("pickDate", String.valueOf(day));
		String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
		int[] excluded = ts.getExcludedMonths();
%>
<form name="timeset" method="post" action="timesetsaver.action">
<input type="hidden" name="itemId" value="<ww:property value="itemId"/>"/>
<input type="hidden" name="setId" value="<ww:property value="setId"/>"/>
<input type="hidden" name="doSubmit" value="true"/>
<input type="hidden" name="selectedDate" value="<%= day %>"/>
<table>
<tr><td><loc:text key="scheduler.timeset.type"/></td><td><select name="type">
<% for (int t = 0; t < 4; t++) { %><option value="<%= t %>"<%= selected(ts.getType() == t) %>><%= Language.getInstance().getText("scheduler.type." + t) %></option><% } %>
</select></td></tr>
<tr><td><loc:text key="scheduler.timeset.dayInWeek"/></td><td><select name="dayInWeek">
<% for (int d = 0; d < days.length; d++) { %><option value="<%= d %>"<%= selected(ts.getDayInWeek() == d) %>><%= Language.getInstance().getText("weekday.short." + days[d]) %></option><% } %>
</select></td></tr>
<tr><td><loc:text key="scheduler.timeset.daysInMonth"/></td><td><input type="text" name="dayInMonthFrom" size="2" value="<%= ts.getFirstDayInMonth() %>"/> - <input type="text" name="dayInMonthEnd" size="2" value="<%= ts.getLastDayInMonth() %>"/></td></tr>
<tr><td><loc:text key="scheduler.timeset.excludedWeeks"/></td><td><input type="text" name="excludedStartWeek" size="2" value="<%= ts.getExcludedStartWeek() %>"/> - <input type="text" name="excludedEndWeek" size="2" value="<%= ts.getExcludedEndWeek() %>"/></td></tr>
<tr><td><loc:text key="scheduler.timeset.excludedMonths"/></td><td>
<% for (Months ms = new Months(); ms.hasNext();) { Month m = (Month) ms.next(); boolean on = false; for (int i = 0; i < excluded.length; i++) { on |= excluded[i] == m.getNumber(); } %>
<label><input type="checkbox" name="excludedMonths" value="<%= m.getNumber() %>"<%= on ? " checked" : "" %>/><%= m.getLabel() %></label>
<% } %>
</td></tr>
<tr><td><loc:text key="scheduler.timeset.range"/></td><td><input type="text" name="firstMinute" size="5" value="<%= hhmm(ts.getFirstMinute()) %>"/> - <input type="text" name="lastMinute" size="5" value="<%= hhmm(ts.getLastMinute()) %>"/> (hh:mm)</td></tr>
<tr><td><loc:text key="scheduler.timeset.date"/></td><td>
<select name="selectedMonth">
<% for (Months ms = new Months(); ms.hasNext();) { Month m = (Month) ms.next(); %><option value="<%= m.getNumber() %>"<%= selected(m.getNumber() == month) %>><%= m.getLabel() %></option><% } %>
</select>
<input type="text" name="selectedYear" size="4" value="<%= year %>"/>
<input type="submit" value="<loc:text key="scheduler.timeset.showMonth"/>" onclick="this.form.doSubmit.value='false';"/>
<loc:datepicker year="pickYear" month="pickMonth" selectedYear="pickYear" selectedMonth="pickMonth" selectedDate="pickDate"/>
</td></tr>
</table>
<input type="submit" value="<loc:text key="scheduler.save"/>"/>
</form>
<% } %>
<p><a href="itemloader.action?itemId=<ww:property value="itemId"/>"><loc:text key="scheduler.back"/></a></p>
</body>
</html>
