/* Stand-in for the Easemob 2.x SDK's EMNotifierEvent (not served on Maven Central): a new message or the list of offline messages. */
package com.easemob;

public class EMNotifierEvent {
	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	public Object getData() {
		return data;
	}

	public enum Event {
		EventNewMessage, EventOfflineMessage
	}
}
