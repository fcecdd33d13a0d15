/*
 * Handler that passes each message's ResultEvent to that event's own receiver on this handler's
 * looper thread, then clears the message.
 */
package app.obreno;

import android.os.Handler;
import android.os.Message;

public class DispatchHandler extends Handler {

	
	@Override
	public void handleMessage(Message msg) {

		((ResultEvent)msg.obj).receiver.deliver((ResultEvent)msg.obj);
		
		super.handleMessage(msg);
		msg.obj = null;
	}

}
