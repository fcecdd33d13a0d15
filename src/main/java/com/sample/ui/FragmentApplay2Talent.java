/*
 * Talent-application form with four text fields (reason, Weibo, WeChat, phone) and a submit button
 * that starts disabled. A TalentTextWatcher built from this fragment watches all four fields. A
 * styled line joins a head text, a highlighted mail text carrying a TalentLinkSpan, and a tail
 * text. Submitting sends the field values through userOrderApi.applyTalent, shows a progress HUD,
 * and hands the result to a TalentLoadCallback.
 */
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
		// Stays disabled until something else enables it. The only other code touching these
		// fields here is the shared watcher.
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
        
        String headText = getString(R.string.talentapply_leave2mail_head);
        String mailText = getString(R.string.talentapply_darenmail);
        String tailText = getString(R.string.talentapply_leave2mail_tail);
        
        SpannableString headSpan = new SpannableString(headText);
        SpannableString tailSpan = new SpannableString(tailText);
        SpannableString mailSpan = new SpannableString(mailText);

        // Head and tail share the normal color. The mail text gets its own color plus a link span,
        // so only the middle part is styled as a link.
        headSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talentapplay_txtnormal)), 0, headText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tailSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talentapplay_txtnormal)), 0, tailText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mailSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.talentapplay_txtmail)), 0, mailText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Spans are set on separate strings before appending, and the builder keeps each span's
        // range. After appending, the mail span covers head length to head length plus mail
        // length.
        mailSpan.setSpan(new TalentLinkSpan(this, getContext()), 0, mailText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
        
        builder.append(headSpan);
        builder.append(mailSpan);
        builder.append(tailSpan);
        TextView mail = (TextView)rootView.findViewById(R.id.tv_mail);
		mail.setText(builder);
	}

    /**
     * Created at construction, so it exists when onViewCreated registers it on the four fields.
     */
    TextWatcher watcher = new TalentTextWatcher(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_completed:
            	// The argument order is Weibo, phone, WeChat, reason, then null and the callback.
            	// This differs from the order the fields are declared, so keep it in step with the
            	// API signature.
            	ApiManager.getInstance().userOrderApi.applyTalent(weiboEdit.getText().toString(),
            			phoneEdit.getText().toString(), weixinEdit.getText().toString(),reasonEdit.getText().toString(), null, applyCallback);
                // The HUD appears after the request is issued. The request call itself does not
                // hide it.
                com.bigkoo.svprogresshud.SVProgressHUD.show(getContext());
                break;
        }
    }
    /**
     * Built at construction, so applyCallback is already set when onClick passes it to
     * applyTalent.
     */
    ResultCallback applyCallback = new TalentLoadCallback(this);

}
