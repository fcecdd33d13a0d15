/*
 * Shows the payment-success screen for one order. onEnter stores the order id handed in by the
 * caller, and onViewCreated wires the back button, the close control and two share triggers to
 * listeners that receive this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.sample.ui.popup.SharePopup;

import in.srain.cube.app.CubeFragment;

public class FragmentPaySuccess extends CubeFragment {


	String orderId;


	public FragmentPaySuccess() {

	}

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// The navigation data must be a String or null; any other type throws ClassCastException
		// here.
		orderId = (String) data;
	}


	// The layout is inflated in onCreateView instead
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
	                              Bundle savedInstanceState) {
		return null;
	}

	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_paysuccess, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rootView = view;
		view.findViewById(R.id.ll_back).setOnClickListener(new PaySuccessBackClickListener(this));
		view.findViewById(R.id.close_title).setOnClickListener(new PaySuccessShareListener(this));
		// The send-pack button and the right-hand title action share one listener, so both react
		// the same way.
		view.findViewById(R.id.btn_sendpack).setOnClickListener(shareClickListener);
		view.findViewById(R.id.ll_right).setOnClickListener(shareClickListener);
	}




	View.OnClickListener shareClickListener = new PaySuccessShareClickListener(this);

	SharePopup popup;


}
