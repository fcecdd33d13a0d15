/*
 * Account-security screen. The layout is inflated in onCreateView, while createView returns null.
 * It sets the title, wires back through AccountSafeBackListener, and pushes FragmentSettingpass1
 * with this fragment as data when the modify-password row is tapped. When FragmentSettingpass1 is
 * the returned data, this fragment also pops itself.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;

public class FragmentAccountSafe extends CubeFragment implements View.OnClickListener
{
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_accountsafe, null);
	}
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		((TextView)rootView.findViewById(R.id.tv_title)).setText(R.string.setting_accountsafe);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new AccountSafeBackListener(this));
		rootView.findViewById(R.id.rl_modifypass).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.rl_modifypass:
			getContext().pushFragmentToBackStack(FragmentSettingpass1.class, this);
			break;
		}
	}
	@Override
	public void onBackWithData(Object data)
	{
		super.onBackWithData(data);
		if(data instanceof FragmentSettingpass1)
		{
			getContext().popTopFragment(this);
		}
	}
}
