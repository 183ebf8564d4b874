/*
 * Renders a tree through the "tree.jsp" template, resolving the model, decorator and toolbar
 * attributes with findValue into a root node, TreeDecorator and TreeToolbarModel. The constructor
 * makes sure the session holds a TreeState. When no usable decorator was resolved, getDecorator
 * falls back to a default that prefixes branch labels.
 */
package com.raltarel.web.tree;

import webwork.action.ActionContext;
import webwork.view.taglib.ui.ComponentTag;

public class TreeTag extends ComponentTag {

	private String model;
	private String modelName;
	private Node root;
	private TreeDecorator decorator;
	private String decorName;
	private TreeToolbarModel toolbar;
	private TreeState ts;
	
	public void setDecoratorName(String decorator) { 
		decorName = decorator;
		Object obj = findValue(decorator);
		// A value that is not a TreeDecorator is ignored, leaving getDecorator to use the default.
		if (obj instanceof TreeDecorator) {
			this.decorator = (TreeDecorator)obj;
		}
	}

	public String getDecoratorName() { 
		return decorName;
	}
	
	public void setModel(String model) { 
		this.model = model;
		Object obj = findValue(model);
		// A resolved value that is not a Node throws ClassCastException; a null value leaves the
		// root null.
		root = (Node)obj;
	}

	public Node getRoot() { 
		return root;
	}

	public void setToolbar(String toolbar) {
		Object obj = findValue(toolbar);
		// As with the model, a value of another type throws ClassCastException.
		this.toolbar = (TreeToolbarModel)obj;
	}

	public TreeToolbarModel getTollbar() { 
		return toolbar;
	}

	public TreeDecorator getDecorator() {
		// Created on first use, so a later setDecoratorName can still replace it.
		if (decorator == null)
		  decorator = new DefaultTreeDecorator(); 
		return decorator;
	}
	
	public String getModel() {
		return model; 
	}

	public String getModelName() {
		return modelName;
	}

	public TreeTag() {
		super();
		// A new tag keeps the session's TreeState, so open and selected ids last from click to click.
		if (ActionContext.getSession().get("TreeState") == null)
			ActionContext.getSession().put("TreeState", ts = new TreeState());
		super.setTemplate("tree.jsp");
	}

	class DefaultTreeDecorator implements TreeDecorator {
	

		public String getLabel(TreeState ts, Node node, boolean open, boolean selected) {
			// An open branch "Staff" shows "**Staff", a closed one "*Staff"; leaves show the bare
			// label.
			if (!node.isLeaf()) { 
				if (open)
					return "**" + node.getLink().getLabel();
				else
					return "*" + node.getLink().getLabel();
			}
			return node.getLink().getLabel();
		}

		
		public String getActionString(TreeState ts, Node node, boolean open, boolean selected) {
			return null;
		}

	}

	
}
