<%@ page contentType="text/html; charset=UTF-8" import="java.util.Calendar,java.util.Date,java.util.Iterator,javax.print.PrintService,com.raltarel.button.Button,com.raltarel.web.beans.button.SimpleButtonList,com.raltarel.web.beans.pager.PagerList,com.raltarel.web.beans.printer.PrinterList,com.raltarel.web.staff.staffmember.StaffMemberDBLoader,com.raltarel.web.staff.staffmember.StaffMemberForm,com.raltarel.web.staff.staffmember.StaffMemberTab" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%!
	/** Seconds since midnight of a work time. */
	static int seconds(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60;
	}

	/** The options of a work time choice, every quarter of an hour. */
	static String times(Date d) {
		int selected = seconds(d) / 900 * 900;
		StringBuffer b = new StringBuffer();
		for (int s = 0; s < 86400; s += 900) {
			b.append("<option value=\"").append(s).append(s == selected ? "\" selected>" : "\">")
					.append(s / 36000).append(s / 3600 % 10).append(':').append(s / 600 % 6).append(s / 60 % 10).append("</option>");
		}
		return b.toString();
	}

	static String option(Object value, Object label, String current) {
		return "<option value=\"" + h(value) + "\"" + (String.valueOf(value).equals(current) ? " selected" : "") + ">" + h(label) + "</option>";
	}

	static String text(String name, String value) {
		return "<input type=\"text\" name=\"" + name + "\" value=\"" + h(value) + "\"/>";
	}
%>
<html>
<head><title><loc:text key="staff.member.title"/></title></head>
<body>
<h1><loc:text key="staff.member.title"/></h1>
<%@ include file="/manager/staff/common.jspf" %>
<% String ctx = request.getContextPath() + "/manager/staff/";
	StaffMemberForm f = (StaffMemberForm) session.getAttribute(StaffMemberDBLoader.STAFF_MEMBER_FORM);
	if (f == null) { %>
<p><a href="<%= ctx %>stafflist.action"><loc:text key="staff.list.title"/></a></p>
<% } else { %>
<%= tabBar(new StaffMemberTab().getTabs(), request.getContextPath()) %>
<% if (Boolean.TRUE.equals(stack.findValue("isSaved"))) { %><p><loc:text key="staff.saved"/></p><% } %>
<form method="post" action="<%= ctx %>staffmembersoftsaver.action">
<input type="hidden" name="hasChanged" value="true"/>
<input type="hidden" name="staffInfoNo" value="<%= h(f.getId()) %>"/>
<table>
<tr><td><loc:text key="staff.name"/></td><td><%= text("name", f.getName()) %></td></tr>
<tr><td><loc:text key="staff.logonName"/></td><td><%= text("logonName", f.getLogonName()) %></td></tr>
<tr><td><loc:text key="staff.loginCode"/></td><td><%= text("loginCode", f.getLoginCode()) %>
 <a href="<%= ctx %>formlogincodecreator.action"><loc:text key="staff.loginCode.new"/></a></td></tr>
<tr><td><loc:text key="staff.mustChangePassword"/></td><td><select name="mustChangePassword"><%= option("0", "-", f.getMustChangePassword()) %><%= option("1", "X", f.getMustChangePassword()) %></select></td></tr>
<tr><td><loc:text key="staff.address"/></td><td><%= text("address", f.getAddress()) %></td></tr>
<tr><td><loc:text key="staff.zipCode"/></td><td><%= text("zipCode", f.getZipCode()) %></td></tr>
<tr><td><loc:text key="staff.town"/></td><td><%= text("town", f.getTown()) %></td></tr>
<tr><td><loc:text key="staff.phone"/></td><td><%= text("phone", f.getPhone()) %></td></tr>
<tr><td><loc:text key="staff.email"/></td><td><%= text("email", f.getEmail()) %></td></tr>
<tr><td><loc:text key="staff.PINo"/></td><td><%= text("PINo", f.getPINo()) %></td></tr>
<tr><td><loc:text key="staff.buttonName"/></td><td><%= text("buttonName", f.getButtonName()) %></td></tr>
<tr><td><loc:text key="staff.lockedToButton"/></td><td><select name="lockedToButton"><%= option("0", "-", f.getLockedToButton()) %>
<% for (Iterator i = new SimpleButtonList(); i.hasNext();) { Button b = (Button) i.next(); %><%= option(new Integer(b.getButtonNumber()), b.getButtonName(), f.getLockedToButton()) %><% } %></select></td></tr>
<tr><td><loc:text key="staff.lockedToPriority"/></td><td><%= text("lockedToPriority", f.getLockedToPriority()) %></td></tr>
<tr><td><loc:text key="staff.printer"/></td><td><select name="printer"><%= option("", "-", f.getPrinter()) %>
<% for (Iterator i = new PrinterList(); i.hasNext();) { String p = ((PrintService) i.next()).getName(); %><%= option(p, p, f.getPrinter()) %><% } %></select></td></tr>
<tr><td><loc:text key="staff.officePrinter"/></td><td><select name="officePrinter"><%= option("", "-", f.getOfficePrinter()) %>
<% for (Iterator i = new PrinterList(); i.hasNext();) { String p = ((PrintService) i.next()).getName(); %><%= option(p, p, f.getOfficePrinter()) %><% } %></select></td></tr>
<tr><td><loc:text key="staff.pager"/></td><td><select name="pager"><%= option("", "-", f.getPager()) %>
<% for (Iterator i = new PagerList(); i.hasNext();) { Object p = i.next(); %><%= option(p, p, f.getPager()) %><% } %></select></td></tr>
<tr><td><loc:text key="staff.workStart"/></td><td><select name="workStart"><%= times(f.getWorkStart()) %></select></td></tr>
<tr><td><loc:text key="staff.workEnd"/></td><td><select name="workEnd"><%= times(f.getWorkEnd()) %></select></td></tr>
<tr><td><loc:text key="staff.workWeek1"/></td><td><%= text("workWeek1", f.getWorkWeek1()) %></td></tr>
<tr><td><loc:text key="staff.workWeek2"/></td><td><%= text("workWeek2", f.getWorkWeek2()) %></td></tr>
<tr><td><loc:text key="staff.workMonth2"/></td><td><select name="workMonth2"><%= option("0", "-", f.getWorkMonth2()) %><%= option("1", "X", f.getWorkMonth2()) %></select></td></tr>
<tr><td><loc:text key="staff.workMax1"/></td><td><%= text("workMax1", f.getWorkMax1()) %></td></tr>
<tr><td><loc:text key="staff.workMax2"/></td><td><%= text("workMax2", f.getWorkMax2()) %></td></tr>
<tr><td><loc:text key="staff.salary"/></td><td><%= text("salary", f.getSalary()) %></td></tr>
<tr><td><loc:text key="staff.comments"/></td><td><textarea name="comments"><%= h(f.getComments()) %></textarea></td></tr>
<tr><td><loc:text key="staff.regDate"/></td><td><%= h(f.getRegDate()) %></td></tr>
</table>
<input type="submit" value="<loc:text key="staff.save"/>"/>
</form>
<% } %>
</body>
</html>
