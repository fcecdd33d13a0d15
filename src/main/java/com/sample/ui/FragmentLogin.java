/*
 * Login and registration page laid out as a list by LoginPagerAdapter. It registers itself as the
 * static WeChat result listener of WXEntryActivity and clears that slot in onDestroyView if it
 * still holds this instance. Results arrive through handleMessage, which stores the bundle and
 * passes the message to LoginHandler. onBackWithData handles returns from other pages: after
 * social-account binding it pops this page and saves the social login type and credentials; after
 * password setup it logs in with the new phone number and an MD5 of the password. A countdown
 * runnable is posted on the handler and removed when the view is destroyed.
 */
package com.sample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.Md5Digest;
import app.common.PrefsStore;
import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.share.ShareCallback;
import com.qx.starenjoyplus.share.ShareManager;
import com.qx.starenjoyplus.api.ApiManager;
import com.qx.starenjoyplus.wxapi.WXEntryActivity;
import com.qx.starenjoyplus.wxapi.WXResultListener;
import com.tencent.mm.sdk.openapi.IWXAPI;

import in.srain.cube.app.CubeFragment;

public class FragmentLogin extends CubeFragment implements WXResultListener
{
	private RecyclerView itemList;
	LoginPagerAdapter loginAdapter;

	View rootView;
	TextView titleText;
	TextView countdownText;
	
	boolean countingDown = false;
	boolean loginMode = true;
	boolean skipTabSwitch = false;

	/**
	 * Which third-party login is in progress; it decides the saved type in onBackWithData.
	 */
	ThirdPartyType thirdPartyType = null;
	
	public static IWXAPI wxApi;
	public ShareManager shareManager;
	ShareCallback snsAuthCallback;
	
	public Handler handler = new LoginHandler(this);

	int countdownTicks = 0;
	private final int countdownTotal = 60;
	Runnable countdownRunnable = new LoginCodeCountdown(this);

	String phoneNumber;
	String password;
	String smsCode;

	String openId;
	String accessToken;
	
	/**
	 * Set before the message is posted, so it is in place when the handler runs.
	 */
	Bundle resultBundle;
	
	ResultCallback loginCallback = new LoginResultListener(this);
	ResultCallback sendCodeCallback = new SendCodeListener(this);
	ResultCallback verifyCallback = new RegisterCodeListener(this);
	ResultCallback registerCallback = new CouponLoginListener(this);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		rootView = inflater.inflate(R.layout.fragment_login_register, null);
		return rootView;
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
		 super.onViewCreated(view, savedInstanceState);

		// One static slot, so only the most recently created login view receives WeChat results.
		WXEntryActivity.resultListener = this;

        titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(R.string.login);
        view.findViewById(R.id.ll_back).setOnClickListener(new LoginBackClickListener(this));
 		
        itemList = (RecyclerView) view.findViewById(R.id.rc_list);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(loginAdapter = new LoginPagerAdapter(this));
        
        snsAuthCallback = new LoginListener(this);
		shareManager = ShareManager.getInstance(getActivity().getApplicationContext());
    }
	

	@Override
	public void handleMessage(Message msg, Bundle bundle) 
	{
		// The bundle is stored before sending, as the handler may run as soon as the message is
		// queued.
		resultBundle = bundle;
		handler.sendMessage(msg);
	}
	
	@Override
    public void onBackWithData(Object extra)
	{
		super.onBackWithData(extra);
		if (extra instanceof FragmentBindSNS)
		{
			// Removes this login page from the stack.
			getContext().popTopFragment(this);
			
			// WEIXIN saves 3, SINA 2, QQ 1; a null or other type keeps the default of 1.
			int snsType = 1;
			if (thirdPartyType == ThirdPartyType.WEIXIN)
				snsType = 3;
			else if (thirdPartyType == ThirdPartyType.SINA)
				snsType = 2;
			else if (thirdPartyType == ThirdPartyType.QQ)
				snsType = 1;

			
			PrefsStore.getInstance().setSnsLogin(snsType);
			PrefsStore.getInstance().setSnsOpenId(openId);
			PrefsStore.getInstance().setSnsToken(accessToken);
		}

		if (extra instanceof FragmentSettingpass1)
		{
			FragmentSettingpass1 fragment = ((FragmentSettingpass1)extra);
			phoneNumber = fragment.phoneNumber;
			password = fragment.password;
			// Only the MD5 digest of the password is sent, while the raw value stays in the field.
			ApiManager.getInstance().apiClient.login(
					fragment.phoneNumber, Md5Digest.md5(fragment.password), null, loginCallback);

			com.bigkoo.svprogresshud.SVProgressHUD.show(getContext());
		}
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// Removes any pending countdown tick so it does not run after the view is gone.
		handler.removeCallbacks(countdownRunnable);
		// Cleared only if still this instance, so a newer login page that registered later keeps
		// the slot.
		if (WXEntryActivity.resultListener == this)
			WXEntryActivity.resultListener = null;
	}
	
	

}
