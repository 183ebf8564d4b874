<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="priority.title"/></title></head>
<body>
<ww:if test="priority == null">
<h1><loc:text key="priority.title"/></h1>
<p class="error"><loc:text key="priority.notFound"/></p>
</ww:if>
<ww:else>
<ww:push value="priority">
<h1><loc:text key="priority.title"/> <ww:property value="number"/>: <ww:property value="name"/></h1>
<p><loc:text key="priority.program"/>: <ww:property value="priorityProgram"/></p>
<table>
<tr><th><loc:text key="priority.line"/></th><th><loc:text key="priority.type"/></th><th><loc:text key="priority.content"/></th><th></th><th></th></tr>
<ww:iterator value="lines" status="'st'">
<tr><td><ww:property value="lineNumber"/></td><td><ww:property value="type"/></td><td>
<ww:if test="type == 10"><loc:text key="priority.category"/> <ww:property value="category"/>, <loc:text key="priority.buttons"/> <ww:property value="firstButton"/> - <ww:property value="lastButton"/></ww:if>
<ww:if test="type == 13 || type == 14"><loc:text key="priority.basedOn"/> <ww:property value="basedOn"/>;
<ww:iterator value="buttonMappings"><loc:text key="priority.level"/> <ww:property value="level"/> &rarr; <loc:text key="priority.button"/> <ww:property value="button"/>; </ww:iterator>
<loc:text key="priority.lineIfFalse"/> <ww:property value="lineIfFalse"/></ww:if>
<ww:if test="type == 18"><loc:text key="priority.runProgram"/></ww:if>
</td>
<td><a href="lineloader.action?priorityNo=<ww:property value="../number"/>&amp;lineNo=<ww:property value="lineNumber"/>"><loc:text key="priority.edit"/></a></td>
<td><a href="lineremover.action?priority=<ww:property value="../number"/>&amp;line=<ww:property value="@st/count"/>&amp;priorityNo=<ww:property value="../number"/>"><loc:text key="priority.remove"/></a></td></tr>
</ww:iterator>
</table>
<p><a href="lineloader.action?priorityNo=<ww:property value="number"/>"><loc:text key="priority.newLine"/></a></p>
</ww:push>
</ww:else>
<p><a href="<%= request.getContextPath() %>/manager/priority/prioritylist.jsp"><loc:text key="priority.list.title"/></a></p>
</body>
</html>
