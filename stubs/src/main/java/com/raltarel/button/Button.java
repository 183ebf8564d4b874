/* Stand-in for the queue server client library: a queue button. */
package com.raltarel.button;

public interface Button {

	String getButtonName();

	int getButtonNumber();
}
