<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="priority.line.title"/></title></head>
<body>
<h1><loc:text key="priority.line.title"/></h1>
<ww:if test="@currentPriorityLine == null">
<p class="error"><loc:text key="priority.line.notFound"/></p>
</ww:if>
<ww:else>
<p><loc:text key="priority.title"/> <ww:property value="@currentPriority/number"/>: <ww:property value="@currentPriority/name"/>,
<loc:text key="priority.line"/> <ww:property value="@currentPriorityLine/lineNumber"/></p>

<form method="get" action="linetypesetter.action">
<loc:text key="priority.type"/> <select name="type">
<option value="10" <ww:if test="@currentPriorityLine/type == 10">selected</ww:if>><loc:text key="priority.type10"/></option>
<option value="13" <ww:if test="@currentPriorityLine/type == 13">selected</ww:if>><loc:text key="priority.type13"/></option>
<option value="14" <ww:if test="@currentPriorityLine/type == 14">selected</ww:if>><loc:text key="priority.type14"/></option>
<option value="18" <ww:if test="@currentPriorityLine/type == 18">selected</ww:if>><loc:text key="priority.type18"/></option>
</select>
<input type="submit" value="<loc:text key="priority.setType"/>"/>
</form>

<form method="post" action="linesaver.action">
<input type="hidden" name="priorityNo" value="<ww:property value="@currentPriority/number"/>"/>
<input type="hidden" name="lineNo" value="<ww:property value="@currentPriorityLine/lineNumber"/>"/>
<input type="hidden" name="type" value="<ww:property value="@currentPriorityLine/type"/>"/>
<table>
<ww:if test="@currentPriorityLine/type == 10">
<tr><td><loc:text key="priority.category"/></td><td><select name="category">
<ww:bean name="'com.raltarel.web.beans.group.GroupList'" id="groups"/>
<ww:iterator value="@groups"><option value="<ww:property value="groupNumber"/>" <ww:if test="groupNumber == @currentPriorityLine/category">selected</ww:if>><ww:property value="groupName"/></option></ww:iterator>
</select></td></tr>
<tr><td><loc:text key="priority.firstButton"/></td><td><select name="firstButton">
<ww:bean name="'com.raltarel.web.beans.button.ButtonList'" id="buttons"/>
<ww:iterator value="@buttons"><option value="<ww:property value="buttonNumber"/>" <ww:if test="buttonNumber == @currentPriorityLine/firstButton">selected</ww:if>><ww:property value="buttonName"/></option></ww:iterator>
</select></td></tr>
<tr><td><loc:text key="priority.lastButton"/></td><td><select name="lastButton">
<ww:bean name="'com.raltarel.web.beans.button.ButtonList'" id="buttons"/>
<ww:iterator value="@buttons"><option value="<ww:property value="buttonNumber"/>" <ww:if test="buttonNumber == @currentPriorityLine/lastButton">selected</ww:if>><ww:property value="buttonName"/></option></ww:iterator>
</select></td></tr>
</ww:if>
<ww:if test="@currentPriorityLine/type == 13 || @currentPriorityLine/type == 14">
<tr><td><loc:text key="priority.btnMapping"/></td><td><input type="text" name="btnMapping" value="<ww:iterator value="@currentPriorityLine/buttonMappings" status="'m'"><ww:if test="@m/first == false">,</ww:if><ww:property value="level"/>,<ww:property value="button"/></ww:iterator>"/>
<loc:text key="priority.btnMapping.hint"/></td></tr>
<tr><td><loc:text key="priority.basedOn"/></td><td><input type="text" name="basedOn" value="<ww:property value="@currentPriorityLine/basedOn"/>"/></td></tr>
<tr><td><loc:text key="priority.buttonList"/></td><td>
<ww:bean name="'com.raltarel.web.beans.button.ButtonList'" id="buttons"/>
<ww:iterator value="@buttons"><ww:property value="buttonNumber"/> = <ww:property value="buttonName"/>; </ww:iterator></td></tr>
</ww:if>
<ww:if test="@currentPriorityLine/type == 18">
<tr><td><loc:text key="priority.program"/></td><td><select name="priorityProgram">
<ww:bean name="'com.raltarel.web.beans.ScriptCodes'" id="codes"/>
<ww:iterator value="@codes"><option <ww:if test=". == @currentPriority/priorityProgram">selected</ww:if>><ww:property/></option></ww:iterator>
</select></td></tr>
</ww:if>
</table>
<input type="submit" value="<loc:text key="priority.save"/>"/>
</form>
<p><a href="priorityloader.action?priorityNo=<ww:property value="@currentPriority/number"/>"><loc:text key="priority.back"/></a></p>
</ww:else>
<p><a href="<%= request.getContextPath() %>/manager/priority/prioritylist.jsp"><loc:text key="priority.list.title"/></a></p>
</body>
</html>
