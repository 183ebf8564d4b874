<%@ page contentType="text/html; charset=UTF-8" import="java.util.Iterator,java.util.Map,com.raltarel.web.serversettings.Field,com.raltarel.web.serversettings.Form,webwork.util.ServletValueStack,webwork.util.TextUtil" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%
	// The form of gridloader.action / gridsaver.action: a row per field, its error, and the value stored now.
	ServletValueStack stack = ServletValueStack.getStack(request);
	Form form = (Form) stack.findValue("form");
	Map errors = (Map) stack.findValue("errors");
	String gridRef = (String) stack.findValue("gridRef");
%>
<html>
<head><title><loc:text key="settings.title"/></title></head>
<body>
<ww:iterator value="errorMessages"><p class="error"><ww:property/></p></ww:iterator>
<% if (form != null) { %>
<h2><%= TextUtil.escapeHTML(form.getTitle()) %></h2>
<% if (request.getAttribute("saved") != null && Boolean.FALSE.equals(stack.findValue("hasErrorMessages"))) { %><p><loc:text key="settings.saved"/></p><% } %>
<form method="post" action="gridsaver.action">
<input type="hidden" name="gridRef" value="<%= TextUtil.escapeHTML(gridRef) %>"/>
<input type="hidden" name="HARD_SAVE" value="true"/>
<table>
<tr><th></th><th></th><th><loc:text key="settings.stored"/></th></tr>
<% for (Iterator i = form.getFields().iterator(); i.hasNext();) {
	Field f = (Field) i.next();
	String name = TextUtil.escapeHTML(f.getName());
	String value = f.getValue() == null ? "" : TextUtil.escapeHTML(f.getValue()); %>
<tr><td><%= TextUtil.escapeHTML(f.getLabel()) %></td><td>
<% if (f.getType().equals("checkbox")) { %>
<input type="checkbox" name="<%= name %>" value="1"<%= "1".equals(f.getValue()) ? " checked" : "" %>/>
<% } else if (f.getType().equals("script")) { %>
<textarea name="<%= name %>" rows="3" cols="40"><%= value %></textarea>
<input type="button" value="<loc:text key="settings.checkScript"/>" onclick="checkScript(this.form.elements['<%= name %>'].value)"/>
<% } else if (f.getType().equals("label")) { %>
<%= value %>
<% } else if (f.getType().equals("file")) { %>
<input type="text" name="<%= name %>" value="<%= value %>" size="40"/>
<a href="filebrowser.action?gridRef=<%= TextUtil.escapeHTML(gridRef) %>&amp;field=<%= java.net.URLEncoder.encode(f.getName(), "UTF-8") %>"><loc:text key="settings.browse"/></a>
<% } else { %>
<input type="text" name="<%= name %>" value="<%= value %>"/>
<% } %>
<% if (errors != null && errors.get(f.getName()) != null) { %><span class="error"><%= TextUtil.escapeHTML((String) errors.get(f.getName())) %></span><% } %>
</td><td>
<% if (f.getParam("ns") != null && f.getParam("key") != null) {
	String ns = "'" + f.getParam("ns") + "'", key = "'" + f.getParam("key") + "'"; %><loc:setting namespace="<%= ns %>" key="<%= key %>"/><% } %>
</td></tr>
<% } %>
</table>
<input type="submit" value="<loc:text key="settings.save"/>"/>
</form>
<form method="post" action="scriptcompiler.action" target="scriptcheck" id="scriptform"><input type="hidden" name="script"/></form>
<iframe name="scriptcheck" width="100%" height="60" frameborder="0" src="about:blank"></iframe>
<script type="text/javascript">
function checkScript(script) { var f = document.getElementById("scriptform"); f.elements["script"].value = script; f.submit(); }
</script>
<% if (form.getHelpId() != null) { %>
<p><a href="settingshelp.action?helpId=<%= TextUtil.escapeHTML(form.getHelpId()) %>"><loc:text key="settings.help"/></a></p>
<% } %>
<% } %>
</body>
</html>
