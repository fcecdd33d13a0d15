package com.sample.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import in.srain.cube.app.CubeFragment;

public class FragmentApplay2Talent extends CubeFragment implements View.OnClickListener{
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}
	
	EditText reasonEdit;
	EditText weiboEdit;
	EditText weixinEdit;
	EditText phoneEdit;
	
	TextView completeButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_talentapply, null);
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
        
		super.onViewCreated(rootView, savedInstanceState);
		((TextView)rootView.findViewById(R.id.tv_title)).setText(R.string.talentapply_title);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new TalentBackClickListener(this));
		
		completeButton = (TextView)rootView.findViewById(R.id.btn_completed);
		completeButton.setOnClickListener(this);
		completeButton.setEnabled(false);

		reasonEdit = (EditText)rootView.findViewById(R.id.et_reason);
		weiboEdit = (EditText)rootView.findViewById(R.id.et_weibo);
		weixinEdit = (EditText)rootView.findViewById(R.id.et_weixin);
		phoneEdit = (EditText)rootView.findViewById(R.id.et_phone);
        reasonEdit.addTextChangedListener(watcher);
        weiboEdit.addTextChangedListener(watcher);
        weixinEdit.addTextChangedListener(watcher);
        phoneEdit.addTextChangedListener(watcher);
        
        SpannableStringBuilder builder = new SpannableStringBuilder();
        
        String t1 = getString(R.string.talentapply_leave2mail_head);
        String t2 = getString(R.string.talentapply_darenmail);
        String t3 = getString(R.string.talentapply_leave2mail_tail);
        
        SpannableString ss1 = new SpannableString(t1);
        SpannableString ss2 = new SpannableString(t3);
        SpannableString ss3 = new SpannableString(t2);

        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talentapplay_txtnormal)), 0, t1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talentapplay_txtnormal)), 0, t3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talentapplay_txtmail)), 0, t2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss3.setSpan(new TalentLinkSpan(this, getContext()), 0, t2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
        
        builder.append(ss1);
        builder.append(ss3);
        builder.append(ss2);
        TextView mail = (TextView)rootView.findViewById(R.id.tv_mail);
		mail.setText(builder);
	}

    TextWatcher watcher = new TalentTextWatcher(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_completed:
            	ApiManager.getInstance().userOrderApi.applyTalent(weiboEdit.getText().toString(),
            			phoneEdit.getText().toString(), weixinEdit.getText().toString(),reasonEdit.getText().toString(), null, requestListener);
                com.bigkoo.svprogresshud.SVProgressHUD.show(getContext());
                break;
        }
    }
    ResultCallback requestListener = new TalentLoadCallback(this);

}
