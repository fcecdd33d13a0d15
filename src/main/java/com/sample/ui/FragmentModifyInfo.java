/*
 * Lets the user edit profile fields. It shows the session's nickname, sex, birthday and avatar,
 * and every edit sends all three text fields through updateProfile. Nickname edits go through
 * FragmentModifyInfoInput, which shares the nickname InputState, and are read back in
 * onBackWithData. Sex comes from SelectSexDialog through onResult and birthday from
 * DateTimePicker. A photo from the camera or album becomes bitmap and starts AvatarUploadTask.
 */
package com.sample.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppSession;
import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.datajson.publicuse.UserInfo;
import com.sample.ui.help.AvatarRoundHelper;
import com.sample.ui.popup.DateTimePicker;
import com.sample.ui.popup.SelectSexDialog;
import com.sample.ui.popup.TextCallback;

import in.srain.cube.app.CubeFragment;

import vv.cc.tt.image.CircleImageView;

import java.io.IOException;
import java.io.InputStream;

public class FragmentModifyInfo extends CubeFragment implements View.OnClickListener, TextCallback {

	ImageView headImage;
	/**
	 * Holds the last picked image for AvatarUploadTask; it stays null when decoding fails.
	 */
	Bitmap bitmap;
	View imageTools;
	TextView tvNickname;
	TextView tvSex;
	TextView tvBirthday;
	View birthdayRow;
	boolean changed = false;
	/**
	 * Shared with FragmentModifyInfoInput: this fragment fills it before pushing, then reads
	 * editedText and modified on return.
	 */
	InputState nickname = new InputState();
	in.srain.cube.image.ImageLoader imageLoader;
	ResultCallback modifyCallback = new ModifyInfoResultCallback(this);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_modifyinfo, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Created once and kept, so recreating the view does not build a second loader.
		if (imageLoader == null) {
			imageLoader = in.srain.cube.image.ImageLoaderFactory.create(getContext()).tryToAttachToContainer(this);
			imageLoader.setImageLoadHandler(new AvatarRoundHelper());
		}
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.modifyinfo_title);
		view.findViewById(R.id.ll_back).setOnClickListener(new ModifyInfoClickListener(this));

		headImage = (ImageView) view.findViewById(R.id.iv_headimg);
		imageTools = view.findViewById(R.id.ll_imagetools);
		tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
		tvSex = (TextView) view.findViewById(R.id.tv_sex);
		tvBirthday = (TextView) view.findViewById(R.id.tv_birthday);
		birthdayRow = view.findViewById(R.id.rl_birthday);

		view.findViewById(R.id.rl_headimg).setOnClickListener(this);
		view.findViewById(R.id.rl_nickname).setOnClickListener(this);
		view.findViewById(R.id.rl_sex).setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		view.findViewById(R.id.tv_camera).setOnClickListener(this);
		view.findViewById(R.id.tv_album).setOnClickListener(this);
		view.findViewById(R.id.tv_cancel).setOnClickListener(this);

		UserInfo user = AppSession.getInstance().getUserInfo();
		if (user != null) {
			tvNickname.setText(user.nickname);
			// Sex code 1 shows male; any other value shows female.
			tvSex.setText(user.sex == 1 ? R.string.male : R.string.female);
			tvBirthday.setText(user.birthday);
			// Only URLs starting with http, which includes https, are loaded; any other value
			// leaves headImage unchanged.
			if (user.head_ico != null && user.head_ico.startsWith("http"))
				((CircleImageView) headImage).loadImage(imageLoader, user.head_ico);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_headimg:
			imageTools.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_camera:
			// Request code 1 marks the camera and 2 the album, and onActivityResult relies on
			// these codes.
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
			break;
		case R.id.tv_album:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
			break;
		case R.id.tv_cancel:
			imageTools.setVisibility(View.GONE);
			break;
		case R.id.rl_nickname:
			// Resets the shared state on each open so that an earlier edit cannot count as a
			// change.
			nickname.initialText = tvNickname.getText().toString();
			nickname.editedText = nickname.initialText;
			nickname.modified = false;
			getContext().pushFragmentToBackStack(FragmentModifyInfoInput.class, nickname);
			break;
		case R.id.rl_sex:
			SelectSexDialog dialog = new SelectSexDialog();
			dialog.listener = this;
			dialog.show(getContext().getSupportFragmentManager(), null);
			break;
		case R.id.rl_birthday:
			// Disabled so that repeated taps cannot open a second picker while one is showing.
			birthdayRow.setEnabled(false);
			DateTimePicker.show(getContext(), tvBirthday.getText().toString(), new ModifyInfoPopupCallback(this));
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result changes nothing.
		if (resultCode != Activity.RESULT_OK || data == null)
			return;
		if (requestCode == 1) {
			// The camera returns a small bitmap in the data extra.
			bitmap = (Bitmap) data.getExtras().get("data");
		} else {
			// The picked image's URI is decoded from a stream that try-with-resources closes. An
			// IOException leaves bitmap null, and no upload starts.
			try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				bitmap = null;
			}
		}
		if (bitmap != null)
			new AvatarUploadTask(this).execute();
	}

	@Override
	public void onResult(String text) {
		tvSex.setText(text);
		saveUserInfo();
	}

	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		// Saves only when returning from the input fragment with a modified nickname; an unchanged
		// nickname sends nothing.
		if (data instanceof FragmentModifyInfoInput && nickname.modified) {
			tvNickname.setText(nickname.editedText);
			saveUserInfo();
		}
	}

	void saveUserInfo() {
		// Sex is sent as "1" only when the shown text equals the male string, and as "0"
		// otherwise. Nickname and birthday are read back from their text views.
		String sex = tvSex.getText().toString().equals(getString(R.string.male)) ? "1" : "0";
		ApiManager.getInstance().userOrderApi.updateProfile(tvNickname.getText().toString(), sex,
				tvBirthday.getText().toString(), null, modifyCallback);
	}
}
