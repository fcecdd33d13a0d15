/*
 * Handler bound to its creating thread's looper that passes each message's Event to
 * MessagePump.dispatch, then clears the message.
 */
package app.obreno;

import android.os.Handler;
import android.os.Message;

class PumpHandler extends Handler {

	final MessagePump pump;

	PumpHandler(MessagePump pump) {
		super();
		this.pump = pump;
	}

	@Override
	public void handleMessage(Message msg) {

		pump.dispatch((Event) msg.obj);

		super.handleMessage(msg);
		msg.obj = null;
	}

}
