<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder,webwork.util.TextUtil" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%
	// filebrowser.action: drives, then the directories and files of the chosen directory. A file link puts the
	// file into the field of the form (fileselector.action); gridRef and field are handed on from link to link.
	String gridRef = request.getParameter("gridRef") == null ? "" : request.getParameter("gridRef");
	String field = request.getParameter("field") == null ? "" : request.getParameter("field");
	String pass = "gridRef=" + URLEncoder.encode(gridRef, "UTF-8") + "&amp;field=" + URLEncoder.encode(field, "UTF-8");
%>
<html>
<head><title><loc:text key="settings.browse"/></title></head>
<body>
<h2><loc:text key="settings.browse"/></h2>
<p><loc:text key="settings.browse.drives"/>:
<% String[] drives = (String[]) webwork.util.ServletValueStack.getStack(request).findValue("drives");
	for (int i = 0; i < drives.length; i++) { %><a href="filebrowser.action?<%= pass %>&amp;directoryPath=<%= URLEncoder.encode(drives[i], "UTF-8") %>"><%= TextUtil.escapeHTML(drives[i]) %></a> <% } %>
</p>
<ww:if test="directoryPath">
<h3><ww:property value="directoryPath"/></h3>
<ww:if test="parentPath">
<p><a href="filebrowser.action?<%= pass %>&amp;directoryPath=<ww:property value="parentPathURLEncoded"/>">..</a></p>
</ww:if>
<ul>
<ww:iterator value="directory/directories">
<li><a href="filebrowser.action?<%= pass %>&amp;directoryPath=<ww:property value="pathURLEncoded"/>"><ww:property value="directoryName"/>/</a></li>
</ww:iterator>
<ww:iterator value="directory/files">
<li><a href="fileselector.action?<%= pass %>&amp;file=<ww:property value="pathURLEncoded"/>"><ww:property value="fileName"/></a></li>
</ww:iterator>
</ul>
</ww:if>
<p><a href="gridloader.action?<%= pass %>"><loc:text key="settings.browse.back"/></a></p>
</body>
</html>
