/*
 * Sets up the new-address form. onViewCreated finds the name, phone, region and address fields and
 * wires the back, save, default-address and region-picker clicks to helper listeners that each
 * receive this fragment. It also attaches one shared text watcher to all four fields. The
 * listeners and the callback are field initializers, so they are built when the fragment is
 * constructed and exist before onViewCreated registers them. The view fields stay null until
 * onViewCreated runs.
 */
package com.sample.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.sample.ui.popup.AddressSelectPopup;
import app.obreno.ResultCallback;

import in.srain.cube.app.CubeFragment;

public class FragmentNewAddr extends CubeFragment {

	View rootView;

	ImageView defaultCheckIcon;
	View saveButton;
	EditText nameInput;
	EditText phoneInput;
	TextView regionText;
	EditText addressInput;
	View regionLayout;


	AddressSelectPopup regionPopup;

	public FragmentNewAddr() {

	}

	/**
	 * One listener instance serves both the drop-down icon and the region text, so tapping either
	 * one takes the same path.
	 */
	View.OnClickListener regionClickListener = new AddrPickerClickListener(this);


	// The layout is inflated in onCreateView instead
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_newaddr, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rootView = view;
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.new_addr);
		view.findViewById(R.id.ll_back).setOnClickListener(new NewAddrBackClickListener(this));
		// The right-hand title action is hidden on this screen.
		view.findViewById(R.id.ll_right).setVisibility(View.GONE);

		saveButton = view.findViewById(R.id.tv_save);
		saveButton.setOnClickListener(new NewAddrSaveClickListener(this));
		// Save starts disabled, and nothing in this class enables it, so any enabling happens
		// through the listeners built with this fragment.
		saveButton.setEnabled(false);

		regionLayout = view.findViewById(R.id.rl_region);
		nameInput = (EditText) view.findViewById(R.id.et_name);
		phoneInput = (EditText) view.findViewById(R.id.et_phone);
		regionText = (TextView) view.findViewById(R.id.et_region);
		addressInput = (EditText) view.findViewById(R.id.et_addr);
		defaultCheckIcon = (ImageView) view.findViewById(R.id.iv_checkall);

		view.findViewById(R.id.ll_set2defaultaddr).setOnClickListener(new DefaultAddrClickListener(this));
		view.findViewById(R.id.iv_downclick).setOnClickListener(regionClickListener);
		regionText.setOnClickListener(regionClickListener);


		nameInput.addTextChangedListener(textWatcher);
		phoneInput.addTextChangedListener(textWatcher);
		addressInput.addTextChangedListener(textWatcher);
		// The region TextView is watched too, so a region set by the picker counts as a change,
		// the same as typed input.
		regionText.addTextChangedListener(textWatcher);
	}

	TextWatcher textWatcher = new NewAddrTextWatcher(this);
	

	/**
	 * Result handler for adding an address, created with a reference to this fragment; this class
	 * itself never passes it to a request.
	 */
	ResultCallback addCallback = new AddAddrCallback(this);

}
