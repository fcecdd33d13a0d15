/*
 * Plain Event holding a type and a payload, which its getters return; code and extra are stored
 * alongside them.
 */
package app.obreno;

public class SimpleEvent implements Event {

	private EventType type = EventType.UNKNOW;
	private int code;
	private int extra;
	private Object payload;

	public SimpleEvent(EventType type, int code, int extra, Object payload) {
		this.type = type;
		this.code = code;
		this.extra = extra;
		this.payload = payload;
	}

	@Override
	public EventType getType() {
		return type;
	}

	@Override
	public Object getPayload() {
		return payload;
	}

}
