/* Stand-in for the Easemob 2.x SDK's TextMessageBody (not served on Maven Central): a text message. */
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
