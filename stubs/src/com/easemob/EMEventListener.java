/* Stand-in for the Easemob 2.x SDK's EMEventListener (not served on Maven Central): told of messages that arrive. */
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
