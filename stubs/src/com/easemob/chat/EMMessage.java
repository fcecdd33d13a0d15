/* Stand-in for the Easemob 2.x SDK's EMMessage (not served on Maven Central): a chat message from one account to another. */
package com.easemob.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
	private static final AtomicLong ids = new AtomicLong();
	public Direct direct;
	public Status status = Status.CREATE;
	private final String msgId;
	private MessageBody body;
	String from;
	String to;

	private EMMessage(String msgId, Direct direct) {
		this.msgId = msgId;
		this.direct = direct;
	}

	/**
	 * The type is ignored here; Easemob's EMMessage keeps it as its type.
	 */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(String.valueOf(ids.incrementAndGet()), Direct.SEND);
		message.from = EMChatManager.getInstance().user;
		return message;
	}

	EMMessage received() {
		EMMessage message = new EMMessage(msgId, Direct.RECEIVE);
		message.body = body;
		message.from = from;
		message.to = to;
		message.status = Status.SUCCESS;
		return message;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getMsgId() {
		return msgId;
	}

	public enum Type {
		TXT
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		CREATE, INPROGRESS, SUCCESS, FAIL
	}
}
