/*
 * Stand-in for the queue server client library: a type 13 line (levels mapped to buttons, based on a value;
 * when it does not hold, the program goes on at line lineIfFalse). Stored as
 * "13,basedOn,lineIfFalse,level,button,level,button...".
 */
package com.raltarel.priority;

import java.util.ArrayList;
import java.util.List;

public class Type13Line extends Line {

	private List mappings = new ArrayList();

	/** values past the third are level/button pairs; a pair of zeros ends them. */
	public Type13Line(int lineNumber, int[] values) {
		super(lineNumber, values);
		for (int i = 3; i + 1 < values.length && (values[i] != 0 || values[i + 1] != 0); i += 2) {
			ButtonMapping bm = new ButtonMapping();
			bm.setLevel(values[i]);
			bm.setButton(values[i + 1]);
			mappings.add(bm);
		}
	}

	protected int getFieldCount() {
		return 3;
	}

	public String getIniString() {
		StringBuffer buf = new StringBuffer(super.getIniString());
		for (int i = 0; i < mappings.size(); i++) {
			ButtonMapping bm = (ButtonMapping) mappings.get(i);
			buf.append(',').append(bm.getLevel()).append(',').append(bm.getButton());
		}
		return buf.toString();
	}

	public void clearButtonMappings() {
		mappings.clear();
	}

	public void addButtonMapping(ButtonMapping bm) {
		mappings.add(bm);
	}

	public ButtonMapping[] getButtonMappings() {
		return (ButtonMapping[]) mappings.toArray(new ButtonMapping[mappings.size()]);
	}

	public int getBasedOn() {
		return values[1];
	}

	public void setBasedOn(int basedOn) {
		values[1] = basedOn;
	}

	public int getLineIfFalse() {
		return values[2];
	}

	public void setLineIfFalse(int line) {
		values[2] = line;
	}
}
