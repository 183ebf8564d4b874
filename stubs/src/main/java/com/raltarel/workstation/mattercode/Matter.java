/* Stand-in for the queue server client library: a matter code. */
package com.raltarel.workstation.mattercode;

/**
 * Holds a matter code's fields; the line id is fixed at construction and the name starts empty.
 */
public class Matter {

	private int lineId;
	private int id;
	private String name = "";
	private int time;

	public Matter(int lineId) {
		this.lineId = lineId;
	}

	public int getLineId() {
		return lineId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
