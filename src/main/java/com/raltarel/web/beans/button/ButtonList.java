/*
 * Iterates over the buttons fetched once, at construction, from the queue manager. A failed fetch
 * leaves the list empty.
 */
package com.raltarel.web.beans.button;

import com.raltarel.ConnectionContext;
import com.raltarel.button.Button;
import com.raltarel.queue.QueueManager;

import java.util.Iterator;

public class ButtonList implements Iterator {

	private int currentIndex = 0;
	private QueueManager qm;
	private Button button[];
	
	public ButtonList()
	{
		try {
			qm = ConnectionContext.getQWinFactory().getQueueManager();
			button = qm.getButtons();
		} catch (Exception e) {

		}
	}
	public boolean hasNext() {
		return (button != null && currentIndex < button.length);
	}

	/**
	 * No bounds check here; call only after hasNext returned true.
	 */
	public Object next() {
		return button[currentIndex++];
	}

	public void remove() {
	}

}
