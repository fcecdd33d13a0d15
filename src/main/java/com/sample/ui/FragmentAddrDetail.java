/*
 * Read-only view of one saved address, passed in through onEnter as an AddressItem. onViewCreated
 * disables every field and wires the back, edit, set-default and delete controls to listener
 * classes built from this fragment. It then calls fillForm, which turns the province, city and
 * area codes into names through the AddrSelector singleton. Returning from FragmentAddrEditing
 * calls fillForm again on the saved root view. A non-null addressItem is needed before the view is
 * created.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import addrsel.AddrSelector;
import addrsel.Region;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.sample.ui.popup.AddressDeletePopup;

import in.srain.cube.app.CubeFragment;

public class FragmentAddrDetail extends CubeFragment {
	@Override
	public void onEnter(Object data)
	{
		super.onEnter(data);
		// The cast throws ClassCastException for data that is not an AddressItem. A null value
		// passes here but fails later in fillForm.
		addressItem = (AddressItem)data;
	}
	@Override
	public void onBackWithData(Object data)
	{
		super.onBackWithData(data);
		// The form is refilled from whatever addressItem holds at that point.
		if(data instanceof FragmentAddrEditing)
		{
			fillForm(rootView);
			//手动刷新！？
		}
	}
	View rootView;
	View setDefaultButton;
	View regionLayout;
	AddressDeletePopup deletePopup;
	AddrSelector regionData;
	EditText nameEdit;
	EditText phoneEdit;
	EditText regionEdit;
	EditText addrEdit;
	AddressItem addressItem;
	String provinceName = "";
	String cityName = "";
	String areaName = "";
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_addrdetail, null);
	}
	@Override
	public boolean processBackPressed()
	{
		// Pops this fragment and returns true, consuming the back press.
		getContext().popTopFragment(this);
		return true;
	}
	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		this.rootView = rootView;
		((TextView)rootView.findViewById(R.id.tv_title)).setText(R.string.mine_address);
		rootView.findViewById(R.id.ll_back).setOnClickListener(new AddressDetailBackClickListener(this));
		((TextView)rootView.findViewById(R.id.tv_righttext)).setText(R.string.edit_address);
		rootView.findViewById(R.id.ll_right).setOnClickListener(new AddrDetailEditListener(this));
		setDefaultButton = rootView.findViewById(R.id.tv_save);
		setDefaultButton.setOnClickListener(new AddressDefaultClickListener(this));
		setDefaultButton.setEnabled(true);
		regionLayout = rootView.findViewById(R.id.rl_region);
		nameEdit = (EditText)rootView.findViewById(R.id.et_name);
		phoneEdit = (EditText)rootView.findViewById(R.id.et_phone);
		regionEdit = (EditText)rootView.findViewById(R.id.et_region);
		addrEdit = (EditText)rootView.findViewById(R.id.et_addr);
		nameEdit.setEnabled(false);
		phoneEdit.setEnabled(false);
		regionEdit.setEnabled(false);
		addrEdit.setEnabled(false);
		rootView.findViewById(R.id.iv_downclick).setVisibility(View.GONE);
		rootView.findViewById(R.id.et_del).setOnClickListener(new AddressPopupOpenListener(this));
		fillForm(rootView);
		
	}

	/**
	 * Both callbacks are created at construction, so they exist before any click can use them.
	 */
	ResultCallback setDefaultCallback = new AddressDefaultResponseCallBack(this);
	ResultCallback deleteCallback = new AddressDetailResponseCallBack(this);

	void fillForm(View rootView)
	{
		nameEdit.setText(addressItem.accept_name);
		phoneEdit.setText(addressItem.mobile);
		// Province names are found by code in the provinces list. City names come from the cities
		// map keyed by province code, and area names from the areas map keyed by city code. When
		// the data is not loaded or a code has no match, each name keeps its previous value, which
		// starts as "".
		regionData = AddrSelector.getInstance(ThisApplication.appContext);
		if(regionData.isLoaded()) {
			for(Region r : regionData.provinces) {
				if(r.code.equals(addressItem.province)) {
					provinceName = r.name;
					break;
				}
			}
			
			// The containsKey guard skips the loop when there is no entry for this province, so
			// get is never called for a missing key.
			if(regionData.cities.containsKey(addressItem.province))
			for(Region r : regionData.cities.get(addressItem.province)) {
				if(r.code.equals(addressItem.city)) {
					cityName = r.name;
					break;
				}
			}
			
			if(regionData.areas.containsKey(addressItem.city))
			for(Region r : regionData.areas.get(addressItem.city)) {
				if(r.code.equals(addressItem.area)) {
					areaName = r.name;
					break;
				}
			}
			
		}
			
		// With nothing resolved, the region text becomes the empty names joined by single spaces
		// (plus whatever formatCity returns for ""). Names are not cleared first, so a code with
		// no match keeps the name found by an earlier call.
		regionEdit.setText(provinceName + " " + PriceFormatter.formatCity(cityName) + " " + areaName);
		
		addrEdit.setText(addressItem.address);
		// For a default address (xdefault above 0) the ll_btn group is hidden. Otherwise it is
		// shown.
		if(addressItem.xdefault>0)
			rootView.findViewById(R.id.ll_btn).setVisibility(View.GONE);
		else
			rootView.findViewById(R.id.ll_btn).setVisibility(View.VISIBLE);
	}

}
