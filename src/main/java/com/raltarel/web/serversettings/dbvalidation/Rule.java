/*
 * Plain bean for one validation rule: each of its seven fields has a getter and a setter that
 * store or return it unchanged, without any checks.
 */
package com.raltarel.web.serversettings.dbvalidation;

/**
 * A validation rule: one row of the DBFILTER table.
 */
public class Rule {

	/**
	 * The int fields read 0 and the String fields null until their setters are called.
	 */
	private int id;
	private String table;
	private String column;
	private int filterType;
	private String filterValue;
	private int minLength;
	private String comment;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public int getFilterType() {
		return filterType;
	}

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	public String getFilterValue() {
		return filterValue;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
