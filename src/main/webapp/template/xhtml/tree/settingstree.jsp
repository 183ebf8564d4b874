<%@ page import="java.util.Iterator,java.util.List,com.raltarel.web.serversettings.GridReference,com.raltarel.web.serversettings.Node,com.raltarel.web.serversettings.Tree" %>
<%--
	Template of com.raltarel.web.serversettings.TreeTag (on top of the value stack): the tag's tree as nested
	lists; a node with a normal grid reference links to gridloader.action with it (gridRef, hex).
--%>
<%!
	private static String html(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void printNodes(JspWriter out, List nodes) throws java.io.IOException {
		out.println("<ul>");
		for (Iterator i = nodes.iterator(); i.hasNext();) {
			Node node = (Node) i.next();
			GridReference gr = node.getGridReference();
			out.print("<li>");
			if (gr != null && "normal".equals(gr.getReferenceType())) {
				out.print("<a href=\"gridloader.action?gridRef=" + GridReference.toHextString(gr) + "\">" + html(node.getLabel()) + "</a>");
			} else {
				out.print(html(node.getLabel()));
			}
			if (node.getHasChildNodes()) {
				printNodes(out, node.getChildNodes());
			}
			out.println("</li>");
		}
		out.println("</ul>");
	}
%>
<%
	Tree tree = (Tree) webwork.util.ServletValueStack.getStack(request).findValue("tree");
	if (tree != null) {
		out.println("<div class=\"settingstree\">" + html(tree.getLabel()));
		printNodes(out, tree.getChildNodes());
		out.println("</div>");
	}
%>
