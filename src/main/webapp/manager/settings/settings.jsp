<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="webwork" prefix="ww" %>
<%@ taglib uri="qwin" prefix="loc" %>
<html>
<head><title><loc:text key="settings.title"/></title>
<script type="text/javascript">
// The tree that loc:tree prints: Node, addNode, restoreState and onNodeClicked.
var treeName = "templates/settingstree.vm";
var nodes = [];
var lastActive = "";
var stateStr = "";
function Node(parent, label, hasChilds) {
	this.label = label; this.hasChilds = hasChilds; this.children = []; this.open = false;
	this.id = nodes.length; nodes.push(this);
}
Node.prototype.addNode = function(n) { this.children.push(n); };
var rootNode = new Node(null, "", true);
rootNode.open = true;
function restoreState(state, active) {
	if (state != "null" && state != "") {
		var ids = state.split(",");
		for (var i = 0; i < ids.length; i++) { if (nodes[ids[i]]) nodes[ids[i]].open = true; }
	}
	if (active != "null") lastActive = active;
	draw();
}
function draw() {
	document.getElementById("tree").innerHTML = "<b>" + rootNode.label + "</b>" + list(rootNode);
}
function list(n) {
	var s = "<ul>";
	for (var i = 0; i < n.children.length; i++) {
		var c = n.children[i];
		s += "<li>";
		if (c.hasChilds) s += "<a href=\"javascript:toggle(" + c.id + ")\">" + (c.open ? "[-]" : "[+]") + "</a> ";
		s += "<a href=\"javascript:onNodeClicked('" + c.gridRef + "')\">" + (c.gridRef == lastActive ? "<b>" + c.label + "</b>" : c.label) + "</a>";
		if (c.hasChilds && c.open) s += list(c);
		s += "</li>";
	}
	return s + "</ul>";
}
function toggle(id) { nodes[id].open = !nodes[id].open; draw(); saveState(); }
function onNodeClicked(ref) {
	for (var i = 0; i < nodes.length; i++) {
		if (nodes[i].gridRef == ref) {
			document.getElementById("form").src = nodes[i].refType == "normal" ? "gridloader.action?gridRef=" + ref : ref;
			lastActive = ref; draw(); saveState();
			return;
		}
	}
}
function saveState() {
	var open = [];
	for (var i = 1; i < nodes.length; i++) { if (nodes[i].open) open.push(i); }
	var r = new XMLHttpRequest();
	r.open("GET", "treestatesaver.action?key=" + encodeURIComponent(treeName) + "&state=" + open.join(",")
		+ "&lastActive=" + encodeURIComponent(lastActive), true);
	r.send(null);
}
</script>
</head>
<body>
<h1><loc:text key="settings.title"/></h1>
<p><a href="<%= request.getContextPath() %>/manager/menu.jsp"><loc:text key="settings.menu"/></a></p>
<table width="100%"><tr>
<td valign="top" width="30%"><div id="tree"></div>
<noscript><loc:settingstree treeName="'templates/settingstree.vm'"/></noscript></td>
<td valign="top"><iframe id="form" name="form" width="100%" height="600" frameborder="0" src="about:blank"></iframe></td>
</tr></table>
<loc:tree treeName="'templates/settingstree.vm'" reloadActivePage="'true'"/>
</body>
</html>
