/*
 * Validates the bind form. If it passes, it sends phone, openId and code to the bind-mobile API,
 * and the reply goes to the fragment's verifyCallback.
 */
package com.sample.ui;

import android.view.View;

import app.common.CommonUtils;
import app.common.ToastUtil;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

class BindSnsSubmitListener implements View.OnClickListener {

	final FragmentBindSNS	sns;
	BindSnsSubmitListener(FragmentBindSNS sns) {
		this.sns = sns;
	}

	@Override
	public void onClick(View v) {
		//验证数据有效性
		if (!sns.protocolCheck.isSelected()){
			ToastUtil.showRes(R.string.errhint_agreeuserprotocolfirst);		
		}
		else if (!CommonUtils.isValidPhone(sns.phoneInput.getText().toString())){
			ToastUtil.showRes(R.string.errhint_inputincorrectphonenumstyle);		
		}
		else {
			ApiManager.getInstance().userOrderApi.bindMobile(
					sns.phoneInput.getText().toString(), 
					sns.openId,
					sns.codeInput.getText().toString(), 
					null, 
					sns.verifyCallback);
		}
	}

}
