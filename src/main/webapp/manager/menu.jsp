<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="menu.title"/></title></head>
<body>
<h1><loc:text key="menu.title"/></h1>
<p><loc:text key="menu.signedInAs"/> <%= session.getAttribute("USERNAME") %></p>
<ul>
<% webwork.action.ServletActionContext.setContext(request, response, application, null); com.raltarel.web.staff.usergroup.PolicyUtils policy = new com.raltarel.web.staff.usergroup.PolicyUtils(); if (policy.hasPolicyGroup("'PASSWORD'")) { %><!-- password -->
<li><a href="<%= request.getContextPath() %>/manager/security/changepassword.jsp"><loc:text key="menu.password"/></a></li>
<% } if (policy.hasPolicyGroup("'SETTINGS'")) { %><!-- server settings -->
<li><a href="<%= request.getContextPath() %>/manager/settings/settings.jsp"><loc:text key="menu.settings"/></a></li>
<li><a href="<%= request.getContextPath() %>/manager/settings/scriptarray.jsp"><loc:text key="array.title"/></a></li>
<% } if (policy.hasPolicyGroup("'PRIORITIES'")) { %><!-- priorities -->
<li><a href="<%= request.getContextPath() %>/manager/priority/prioritylist.jsp"><loc:text key="priority.list.title"/></a></li>
<% } if (policy.hasPolicyGroup("'SCHEDULER'")) { %><!-- scheduler -->
<li><a href="<%= request.getContextPath() %>/manager/scheduler/scheduleloader.action"><loc:text key="menu.scheduler"/></a></li>
<% } if (policy.hasPolicyGroup("'MATTERCODES'")) { %><!-- matter codes -->
<li><a href="<%= request.getContextPath() %>/manager/matter/matterlist.jsp"><loc:text key="menu.matter"/></a></li>
<% } if (policy.hasPolicyGroup("'STAFF'")) { %><!-- staff -->
<% String staffPath = request.getContextPath() + "/manager/staff/"; %>
<% if (policy.hasPolicy("'STAFF'", "'STAFFMEMBERS'")) { %><li><a href="<%= staffPath %>stafflist.action"><loc:text key="menu.staff"/></a></li><% } %>
<% if (policy.hasPolicy("'STAFF'", "'STAFFGROUPS'")) { %><li><a href="<%= staffPath %>grouplist.action"><loc:text key="menu.staffgroups"/></a></li>
<li><a href="<%= request.getContextPath() %>/manager/tree/treeselection.action"><loc:text key="tree.title"/></a></li><% } %>
<% if (policy.hasPolicy("'STAFF'", "'USERGROUPS'")) { %><li><a href="<%= staffPath %>usergrouplist.action"><loc:text key="menu.usergroups"/></a></li>
<li><a href="<%= staffPath %>filteredusergrouplist.action"><loc:text key="menu.filteredusergroups"/></a></li><% } %>
<% } if (policy.hasPolicyGroup("'RULES'")) { %><!-- validation rules -->
<li><a href="<%= request.getContextPath() %>/manager/rules/rulelist.action"><loc:text key="menu.rules"/></a></li>
<% } if (policy.hasPolicyGroup("'EVENTS'")) { %><!-- events -->
<li><a href="<%= request.getContextPath() %>/manager/events/events.jsp"><loc:text key="menu.events"/></a></li>
<% } if (policy.hasPolicyGroup("'STATISTICS'")) { %><!-- statistics, workstation, wireless -->
<li><a href="<%= request.getContextPath() %>/manager/stat/stat.jsp"><loc:text key="menu.stat"/></a></li>
<li><a href="<%= request.getContextPath() %>/manager/workstation/workstation.jsp"><loc:text key="menu.workstation"/></a></li>
<li><a href="<%= request.getContextPath() %>/manager/wireless/learn.jsp"><loc:text key="menu.wireless"/></a></li>
<% } if (policy.hasPolicyGroup("'SESSIONS'")) { %><!-- sessions, help -->
<li><a href="<%= request.getContextPath() %>/manager/misc/sessions.jsp"><loc:text key="menu.sessions"/></a></li>
<li><a href="<%= request.getContextPath() %>/help/pagehelp.action?helpId=menu"><loc:text key="help.link"/></a></li>
<% } %><li><a href="<%= request.getContextPath() %>/login/logout.action"><loc:text key="menu.logout"/></a></li>
</ul>
</body>
</html>
