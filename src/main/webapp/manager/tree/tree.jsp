<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="qwin" prefix="loc" %>
<%-- The view of treetoolbar.action (the DefaultTreeToolbar on top of the stack): the staff tree that treeselection.action put in the session as TreeModel. --%>
<html>
<head><title><loc:text key="tree.title"/></title></head>
<body>
<h1><loc:text key="tree.title"/></h1>
<loc:webtree model="@TreeModel" toolbar="."/>
</body>
</html>
