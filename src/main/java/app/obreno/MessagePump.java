/*
 * Process-wide event bus. post queues an event on PumpHandler, whose handleMessage calls dispatch
 * to pass it to every registered listener on the handler's looper thread. The handler is created
 * with the instance, so the first getInstance call must come from a thread with a Looper.
 */
package app.obreno;

import android.os.Message;
import android.util.Log;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MessagePump {

	private static MessagePump instance;

	protected ConcurrentHashMap<String, EventListener> listeners = new ConcurrentHashMap<String, EventListener>();

	private PumpHandler handler = new PumpHandler(this);
	
	protected MessagePump() {
	}

	public static MessagePump getInstance() {
		if (null == instance ) {
			Log.e("ObreNo", "***********************");
			Log.e("ObreNo", "new a Instance");
			Log.e("ObreNo", "***********************");
			instance = new MessagePump();
		}
		return instance;
	}

	public int post(Event event) {
		Message msg = handler.obtainMessage();
		msg.obj = event;
		handler.sendMessage(msg);
		return 0;
	}

	public String register(EventListener listener) {
		// Random UUID tags are regenerated on a collision, so each listener gets a unique key to
		// pass to unregister.
		String tag = UUID.randomUUID().toString();
		while (listeners.containsKey(tag)) {
			tag = UUID.randomUUID().toString();
		}
		listeners.put(tag, listener);
		
		return tag;
	}

	public void unregister(String tag) {
		listeners.remove(tag);
	}

	public void dispatch(Event event) {
		if (listeners.isEmpty()) {
			return;
		}

		// Iterating the concurrent map tolerates listeners registering or unregistering during
		// dispatch.
		for (Map.Entry<String, EventListener> entry : listeners.entrySet()) {  
			if (entry.getValue() != null) {  
				entry.getValue().onEvent(event);
			} 
		}		
	}

}
