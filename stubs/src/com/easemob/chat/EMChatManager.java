/* Stand-in for the Easemob 2.x SDK's EMChatManager (not served on Maven Central): a small in-memory chat service with accounts (the shop's service account kefu01 among them), conversations and listeners; received pictures are downloaded before delivery. */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
	private final Map<String, List<EMMessage>> offline = new HashMap<String, List<EMMessage>>();
	private final List<EMEventListener> listeners = new CopyOnWriteArrayList<EMEventListener>();
	volatile String user;

	private EMChatManager() {
		accounts.put("kefu01", "");
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException(-1015, "user already exists: " + username);
		}
		accounts.put(username, password);
	}

	public void login(final String username, final String password, final EMCallBack callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<EMMessage> missed = null;
				boolean known;
				synchronized (EMChatManager.this) {
					known = password != null && password.equals(accounts.get(username));
					if (known) {
						user = username;
						missed = offline.remove(username);
					}
				}
				if (!known) {
					callback.onError(-1005, "invalid user or password");
					return;
				}
				callback.onSuccess();
				if (missed != null) {
					fire(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, missed));
				}
			}
		}).start();
	}

	public void logout(final EMCallBack callback) {
		user = null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess();
			}
		}).start();
	}

	public void registerEventListener(EMEventListener listener) {
		listeners.add(listener);
	}

	public void unregisterEventListener(EMEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * This does nothing in the stub because conversations exist only in memory, while the SDK
	 * loads stored conversations from its local database.
	 */
	public void loadAllConversations() {
	}

	public synchronized EMConversation getConversation(String username) {
		return conversation(user, username);
	}

	private EMConversation conversation(String owner, String peer) {
		Map<String, EMConversation> own = conversations.get(owner);
		if (own == null) {
			conversations.put(owner, own = new HashMap<String, EMConversation>());
		}
		EMConversation conversation = own.get(peer);
		if (conversation == null) {
			own.put(peer, conversation = new EMConversation());
		}
		return conversation;
	}

	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		message.status = EMMessage.Status.INPROGRESS;
		new Thread(new Runnable() {
			@Override
			public void run() {
				EMMessage received = null;
				boolean online = false;
				synchronized (EMChatManager.this) {
					conversation(message.from, message.to).addMessage(message);
					message.status = accounts.containsKey(message.to) ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
					if (message.status == EMMessage.Status.SUCCESS) {
						received = message.received();
						conversation(message.to, message.from).addMessage(received);
						online = message.to.equals(user);
						if (!online) {
							List<EMMessage> missed = offline.get(message.to);
							if (missed == null) {
								offline.put(message.to, missed = new ArrayList<EMMessage>());
							}
							missed.add(received);
						}
					}
				}
				if (received == null) {
					callback.onError(-1, "no such user: " + message.to);
					return;
				}
				if (received.getBody() instanceof ImageMessageBody) {
					fetch(received);
				}
				callback.onSuccess();
				if (online) {
					fire(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, received));
				}
			}
		}).start();
	}

	public void asyncFetchMessage(final EMMessage message) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				fetch(message);
			}
		}).start();
	}

	private void fetch(EMMessage message) {
		ImageMessageBody body = (ImageMessageBody) message.getBody();
		try (InputStream in = new URL(body.getRemoteUrl()).openStream()) {
			Files.copy(in, new File(body.getLocalUrl()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			message.status = EMMessage.Status.SUCCESS;
		} catch (IOException e) {
			message.status = EMMessage.Status.FAIL;
		}
	}

	private void fire(EMNotifierEvent event) {
		for (EMEventListener listener : listeners) {
			listener.onEvent(event);
		}
	}
}
