/*
 * Receives every event MessagePump dispatches once registered through MessagePump.register.
 */
package app.obreno;

public interface EventListener {

	abstract public void onEvent(Event event);

}
