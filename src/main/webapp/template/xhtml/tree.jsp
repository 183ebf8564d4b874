<%@ page import="java.util.Iterator,com.raltarel.web.tree.Node,com.raltarel.web.tree.ToolbarButton,com.raltarel.web.tree.TreeDecorator,com.raltarel.web.tree.TreeState,com.raltarel.web.tree.TreeTag,com.raltarel.web.tree.TreeToolbarModel" %>
<%--
	Template of com.raltarel.web.tree.TreeTag (on top of the value stack): the model from its root, each label
	through the tag's decorator; a click goes to treeselection.action (or the decorator's action string),
	the node link's URL follows it,
	an open node shows its children, the selected node shows the toolbar's buttons.
--%>
<%!
	private static String html(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void printNode(JspWriter out, TreeTag tag, TreeState ts, Node node) throws java.io.IOException {
		String id = node.getIdentifier();
		boolean open = ts.isOpen(id);
		boolean selected = ts.isSelected(id);
		TreeDecorator decorator = tag.getDecorator();
		String action = decorator.getActionString(ts, node, open, selected);
		if (action == null) {
			action = "treeselection.action?nodeId=" + java.net.URLEncoder.encode(id, "UTF-8");
		}
		String label = html(decorator.getLabel(ts, node, open, selected));
		out.print("<li><a href=\"" + html(action) + "\">" + (selected ? "<b>" + label + "</b>" : label) + "</a>");
		if (node.getLink().getUrl() != null) {
			out.print(" <a href=\"" + html(node.getLink().getUrl()) + "\">" + html(com.raltarel.web.i18n.Language.getInstance().getText("tree.open")) + "</a>");
		}
		TreeToolbarModel toolbar = tag.getTollbar();
		if (selected && toolbar != null) {
			for (int i = 0; i < toolbar.getButtonCount(); i++) {
				ToolbarButton b = toolbar.getButton(node, i);
				out.print(" [<a href=\"" + html(b.getTarget()) + "\">" + html(b.getLabel()) + "</a>]");
			}
		}
		if (open && !node.isLeaf()) {
			out.println("<ul>");
			for (Iterator i = node.getChilds().iterator(); i.hasNext();) {
				printNode(out, tag, ts, (Node) i.next());
			}
			out.println("</ul>");
		}
		out.println("</li>");
	}
%>
<%
	TreeTag tag = (TreeTag) webwork.util.ServletValueStack.getStack(request).findValue(".");
	TreeState ts = (TreeState) session.getAttribute("TreeState");
	if (ts == null) {
		ts = new TreeState();
	}
	if (tag != null && tag.getRoot() != null) {
		out.println("<ul class=\"tree\">");
		printNode(out, tag, ts, tag.getRoot());
		out.println("</ul>");
	}
%>
