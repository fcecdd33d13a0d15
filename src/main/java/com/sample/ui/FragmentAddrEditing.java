/*
 * Editable form for an existing address, received through onEnter as an AddressItem. onViewCreated
 * fills the name, phone and address fields and resolves the region codes to names through the
 * AddrSelector singleton. It then wires the default toggle, a region picker popup and a shared
 * text watcher on three fields. Saving goes through AddressSaveClickListener, and its response
 * goes to saveCallback. The back action and back press both pop this fragment.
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

import addrsel.AddrSelector;
import addrsel.Region;

import app.obreno.ResultCallback;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.AddressItem;
import com.sample.ui.popup.AddressSelectPopup;

import in.srain.cube.app.CubeFragment;

public class FragmentAddrEditing extends CubeFragment {
	@Override
	public void onEnter(Object data)
	{
		super.onEnter(data);
		// addressItem must be set here before onViewCreated, which reads its fields directly.
		addressItem = (AddressItem)data;
	}
	View rootView;
	View saveButton;
	View regionLayout;
	AddressSelectPopup regionPopup;
	AddrSelector regionData;
	EditText nameEdit;
	EditText phoneEdit;
	TextView regionText;
	EditText addrEdit;
	ImageView defaultCheckIcon;
	AddressItem addressItem;
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_newaddr, null);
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
		rootView.findViewById(R.id.ll_back).setOnClickListener(new AddressEditBackListener(this));
		rootView.findViewById(R.id.ll_right).setVisibility(View.GONE);
		saveButton = rootView.findViewById(R.id.tv_save);
		saveButton.setOnClickListener(new AddressSaveClickListener(this));
		// The save control starts enabled. The text watcher on three fields is attached later.
		saveButton.setEnabled(true);
		regionLayout = rootView.findViewById(R.id.rl_region);
		nameEdit = (EditText)rootView.findViewById(R.id.et_name);
		phoneEdit = (EditText)rootView.findViewById(R.id.et_phone);
		regionText = (TextView)rootView.findViewById(R.id.et_region);
		addrEdit = (EditText)rootView.findViewById(R.id.et_addr);
		
		nameEdit.setText(addressItem.accept_name);
		phoneEdit.setText(addressItem.mobile);
		// Resolution works as in the detail screen. The province is looked up by code, the city in
		// the map keyed by province code, and the area in the map keyed by city code. Unmatched
		// codes leave "" in the name.
		regionData = AddrSelector.getInstance(ThisApplication.appContext);
		if(regionData.isLoaded()) {
			for(Region r : regionData.provinces) {
				if(r.code.equals(addressItem.province)) {
					provinceName = r.name;
					break;
				}
			}
			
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
			
		// Region names are joined with single spaces, with the city name passed through
		// PriceFormatter.formatCity.
		regionText.setText(provinceName + " " + PriceFormatter.formatCity(cityName) + " " + areaName);
		
		addrEdit.setText(addressItem.address);
		
		defaultCheckIcon = (ImageView)rootView.findViewById(R.id.iv_checkall);
		rootView.findViewById(R.id.ll_set2defaultaddr).setOnClickListener(new DefaultCheckToggleListener(this)); 
		// The popup is created only once per fragment instance and is pre-selected with the item's
		// codes. When the view is recreated, the existing popup, which is bound to the earlier
		// rootView, is reused.
		if (regionPopup == null) {
			regionPopup = new AddressSelectPopup(getActivity(),
					rootView, 
					new AddressPickerConfirmListener(this));
			regionPopup.setSelectedAddress(addressItem.province, addressItem.city, addressItem.area);
		}
		
		// The arrow icon and the region text share one listener, so either opens the same picker.
		rootView.findViewById(R.id.iv_downclick).setOnClickListener(regionClickListener);
		regionText.setOnClickListener(regionClickListener);
        
        // One watcher instance is shared by the name, phone and address fields.
        nameEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        addrEdit.addTextChangedListener(textWatcher);

	}
	
	

	/**
	 * These start as "". They are initialized at construction, so they hold that value before
	 * onViewCreated assigns resolved names.
	 */
	String provinceName = "";
	String cityName = "";
	String areaName = "";

    View.OnClickListener regionClickListener = new AddressPickerOpenListener(this);

    TextWatcher textWatcher = new AddressTextWatcher(this);

    /**
     * Field initializers run at construction, so every listener and callback exists before
     * onViewCreated attaches them.
     */
    ResultCallback saveCallback = new AddressSaveResponseCallBack(this);

}
