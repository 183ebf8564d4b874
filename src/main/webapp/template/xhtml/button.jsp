<%@ taglib uri="webwork" prefix="ww" %>
<%-- Template of com.raltarel.web.tags.ui.ButtonTag (on top of the value stack): a button with its label and onClick. --%>
<input type="button"<ww:if test="parameters['name']"> name="<ww:property value="parameters['name']"/>"</ww:if><ww:if test="parameters['id']"> id="<ww:property value="parameters['id']"/>"</ww:if> value="<ww:property value="label"/>" onclick="<ww:property value="onClick"/>"/>
