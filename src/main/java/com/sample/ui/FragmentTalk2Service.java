/*
 * Customer-service chat screen built on the Easemob chat SDK. onViewCreated registers a login
 * listener with MessagePump and a message listener with EMChatManager, then starts account
 * registration on a worker thread. After login, refreshRunnable is posted to the fragment's
 * handler to redraw, and reloadMessages copies the conversation into messages and adds time
 * labels. onDestroyView undoes both registrations and any pending refresh.
 */
package com.sample.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppSession;
import app.common.CommonUtils;
import app.obreno.MessagePump;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.qx.starenjoyplus.R;
import com.sample.ui.easecom.ImageCache;
import com.sample.ui.help.AvatarRoundHelper;

import in.srain.cube.app.CubeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTalk2Service extends CubeFragment {
	List<EMMessage> messages = new ArrayList<EMMessage>();
	Map<String, SendMessageCallBack> sendingCallbacks = new HashMap<String, SendMessageCallBack>();
	/**
	 * Time label text, keyed by the index of the first message shown after that label.
	 */
	SparseArray<String> timeLabels = new SparseArray<String>();
	/**
	 * Number of messages seen at the last reload. Messages past this index are new.
	 */
	int labeledCount = 0;
	/**
	 * Time of the last label, in milliseconds.
	 */
	long labelTime = 0;
	MessageAdapter2 messageAdapter;
	RecyclerView messageList;
	EditText messageInput;
	Handler handler = new Handler();
	Runnable refreshRunnable = new TalkServiceRunnable(this);
	EMEventListener messageListener = new MessageEventListener(this);
	String loginListenerTag;
	in.srain.cube.image.ImageLoader imageLoader;
	boolean chatLoggedIn = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_talk2service, null);
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		((TextView) rootView.findViewById(R.id.tv_title)).setText(R.string.mine_contact);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new TalkBackListener(this));

		imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
		imageLoader.setImageLoadHandler(new AvatarRoundHelper());

		messageList = (RecyclerView) rootView.findViewById(R.id.rc_list);
		messageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		messageList.setAdapter(messageAdapter = new MessageAdapter2(this));
		messageInput = (EditText) rootView.findViewById(R.id.et_message);
		messageInput.setOnEditorActionListener(new ChatEditorActionListener(this));

		loginListenerTag = MessagePump.getInstance().register(new LoginEventListener(this));
		EMChatManager.getInstance().registerEventListener(messageListener);
		new Thread(new RegisterAccountRunnable(this)).start();
	}

	@Override
	public void onDestroyView() {
		// Removes both listeners and any pending refresh, so no callback touches this view after
		// it is gone.
		EMChatManager.getInstance().unregisterEventListener(messageListener);
		MessagePump.getInstance().unregister(loginListenerTag);
		handler.removeCallbacks(refreshRunnable);
		super.onDestroyView();
	}

	void loginChatServer() {
		// Needs a logged-in user, because it reads the user name from the session.
		EMChatManager.getInstance().login(AppSession.getInstance().getUserInfo().username, "PASSWORD_PLACEHOLDER",
				new LoginCallBack(this));
	}

	void onChatLogin() {
		// Posts the refresh to handler, which was created with the fragment, so the redraw runs on
		// that handler's thread rather than inside the login callback.
		handler.post(refreshRunnable);
	}

	void reloadMessages() {
		messages.clear();
		messages.addAll(EMChatManager.getInstance().getConversation("kefu01").getAllMessages());
		long now = System.currentTimeMillis();
		// A label is added only when new messages exist and more than five minutes (300000 ms)
		// have passed since the last label. Example: with 4 messages seen, 6 now, and the last
		// label 6 minutes ago, a label goes at index 4.
		if (messages.size() > labeledCount && now - labelTime > 5 * 60 * 1000) {
			timeLabels.put(labeledCount, CommonUtils.formatDate(now));
			labelTime = now;
		}
		// Updated on every reload, so messages that arrive within five minutes of a label are not
		// labeled later.
		labeledCount = messages.size();
	}

	void onImageClick(View v) {
		// The clicked view must carry its ImageMessageBody as its tag. The image opens from its
		// local file in any app that can view images.
		ImageMessageBody body = (ImageMessageBody) v.getTag();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(body.getLocalUrl())), "image/*");
		startActivity(intent);
	}

	void showImage(String thumbPath, ImageView imageView, String remotePath, EMMessage message) {
		Bitmap bitmap = ImageCache.getInstance().get(thumbPath);
		// A cache hit is shown at once. A miss starts ImageLoadTask with the thumbnail path, the
		// remote path and the message.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			new ImageLoadTask(this, thumbPath, message, remotePath, imageView).execute();
		}
	}
}
