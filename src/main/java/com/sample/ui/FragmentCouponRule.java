/*
 * Shows the coupon usage rules page: inflates its layout, sets the title text, and routes the back
 * button to a listener given this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;

public class FragmentCouponRule extends CubeFragment 
{
	
	/**
	 * The visible view comes from onCreateView below; this hook returns null.
	 */
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		return inflater.inflate(R.layout.fragment_couponrule, null);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) 
    {
		 super.onViewCreated(view, savedInstanceState);

		TextView titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText(R.string.usecouponrule);

        view.findViewById(R.id.ll_back).setOnClickListener(new CouponRuleBackClickListener(this));
        
    }

}
