/*
 * Typed event with an arbitrary payload that MessagePump delivers to listeners.
 */
package app.obreno;

public interface Event {

	public EventType getType();

	public Object getPayload();
	
}
