/*
 * Settings menu. One onClick switch handles account safety, the two agreement pages, a reminder
 * toggle, the about page and logout. Back and the logout confirmation go to helper listeners built
 * with this fragment. clearUserData wipes stored login details and the session user.
 * onBackWithData calls it when FragmentAccountSafe returns, then sets pendingAction and closes
 * this screen.
 */
package com.sample.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import addrsel.widget.InputWatcher;
import app.common.AppSession;
import app.common.PrefsStore;

import in.srain.cube.app.CubeFragment;

public class FragmentSetting extends CubeFragment implements View.OnClickListener {

	public FragmentSetting() {

	}

	// The layout is inflated in onCreateView instead
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
	                              Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_setting, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView)view.findViewById(R.id.tv_title)).setText(R.string.mine_setting);
		view.findViewById(R.id.ll_back).setOnClickListener(new SettingBackClickListener(this));

		view.findViewById(R.id.rl_accountsafe).setOnClickListener(this);
		view.findViewById(R.id.rl_userprotocol).setOnClickListener(this);
		view.findViewById(R.id.rl_privaterule).setOnClickListener(this);
		view.findViewById(R.id.img_remind).setOnClickListener(this);
		view.findViewById(R.id.rl_aboutejp).setOnClickListener(this);
		view.findViewById(R.id.rl_exitacount).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.rl_accountsafe:
				getContext().pushFragmentToBackStack(FragmentAccountSafe.class, null);
				break;
			case R.id.rl_userprotocol:
				Intent protocolIntent = new Intent(getContext(), Activity_WebViewload.class);
				// The agreement type travels as its enum ordinal, so reordering AgreementType
				// changes which page the web view activity receives.
				protocolIntent.putExtra("pageid", AgreementType.UserProtocol.ordinal());
				startActivity(protocolIntent);
				break;
			case R.id.rl_privaterule:
				Intent privacyIntent = new Intent(getContext(), Activity_WebViewload.class);
				privacyIntent.putExtra("pageid", AgreementType.PrivateRule.ordinal());
				startActivity(privacyIntent);
				break;
			case R.id.img_remind:
				// Only the view's selected state flips; nothing is stored here.
				view.setSelected(!view.isSelected());
				break;
			case R.id.rl_aboutejp:
				getContext().pushFragmentToBackStack(FragmentAbout.class, null);
				break;
			case R.id.rl_exitacount:
				// The confirm dialog is titled with the exit text plus "?" and has cancel and
				// confirm labels; its listener receives this fragment.
				InputWatcher dialog = new InputWatcher(getContext(),
						getResources().getString(R.string.setting_exitcuraccount) + "?",
						"取消", "确定", null);
				dialog.setListener(new SettingLogoutConfirmListener(this));
				dialog.show();
				break;
			default:
				break;
		}
	}

	void clearUserData() {
		// The stored identity, password and social-login fields are reset to empty strings and 0,
		// then the session user is dropped.
		PrefsStore.getInstance().setWhoAmI("");
		PrefsStore.getInstance().setPassword("");
		PrefsStore.getInstance().setSnsLogin(0);
		PrefsStore.getInstance().setSnsOpenId("");
		PrefsStore.getInstance().setSnsToken("");
		AppSession.getInstance().setUserInfo(null);
	}

	public SettingAction pendingAction;

	@Override
	public void onBackWithData(Object data) {
		super.onBackWithData(data);
		// A return from account safety is handled as a password change: the user is logged out
		// locally and this screen closes.
		if (data instanceof FragmentAccountSafe) {

			// pendingAction is set before the pop, so it is already in place when this fragment
			// leaves.
			pendingAction = SettingAction.MODIFYPASS;
			clearUserData();
			getContext().popTopFragment(this);
		}
	}


}
