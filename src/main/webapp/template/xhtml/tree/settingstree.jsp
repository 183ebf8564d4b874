<%@ page import="java.util.Iterator,com.raltarel.web.serversettings.GridReference,com.raltarel.web.serversettings.Node,com.raltarel.web.serversettings.Parent,com.raltarel.web.serversettings.Tree,webwork.util.ServletValueStack,webwork.util.TextUtil" %>
<%-- serversettings.TreeTag: the settings tree as nested lists of links; a grid opens in the frame "form". --%>
<%!
	void print(Parent parent, JspWriter out) throws java.io.IOException {
		out.println("<ul>");
		for (Iterator i = parent.getChildNodes().iterator(); i.hasNext();) {
			Node n = (Node) i.next();
			GridReference gr = n.getGridReference();
			String href = gr.getReferenceType().equals("normal") ? "gridloader.action?gridRef=" + GridReference.toHexString(gr) : gr.toString();
			out.println("<li><a target=\"form\" href=\"" + TextUtil.escapeHTML(href) + "\">" + TextUtil.escapeHTML(n.getLabel()) + "</a>");
			if (n.getHasChildNodes()) {
				print(n, out);
			}
			out.println("</li>");
		}
		out.println("</ul>");
	}
%>
<% Tree tree = (Tree) ServletValueStack.getStack(request).findValue("tree"); %>
<b><%= TextUtil.escapeHTML(tree.getLabel()) %></b>
<% print(tree, out); %>
