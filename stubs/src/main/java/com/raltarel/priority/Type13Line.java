/* Stand-in for the queue server client library: a type 13 line (levels mapped to buttons). */
package com.raltarel.priority;

import java.util.ArrayList;
import java.util.List;

public class Type13Line extends Line {

	private List mappings = new ArrayList();

	public Type13Line(int lineNumber, int[] values) {
		super(lineNumber, values);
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

	public void setBasedOn(int basedOn) {
		values[1] = basedOn;
	}

	public void setLineIfFalse(int line) {
		values[2] = line;
	}
}
