package com.sample.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import addrsel.AddrSelector;
import addrsel.Region;

import com.qx.starenjoyplus.R;

import java.util.List;

// 省市区选择：三列滚轮
public class AddressSelectPopup extends PopupWindow implements PopupWindow.OnDismissListener,
		NumberPicker.OnValueChangeListener, View.OnClickListener {
	Activity activity;
	View anchor;
	ConfirmCallback callback;
	AddrSelector regions;
	NumberPicker provincePicker;
	NumberPicker cityPicker;
	NumberPicker areaPicker;

	public AddressSelectPopup(Activity activity, View anchor, ConfirmCallback callback) {
		super(activity);
		this.activity = activity;
		this.anchor = anchor;
		this.callback = callback;
		regions = AddrSelector.getInstance(activity);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_addrselect, null);
		provincePicker = (NumberPicker) contentView.findViewById(R.id.np_province);
		cityPicker = (NumberPicker) contentView.findViewById(R.id.np_city);
		areaPicker = (NumberPicker) contentView.findViewById(R.id.np_area);
		provincePicker.setOnValueChangedListener(this);
		cityPicker.setOnValueChangedListener(this);
		contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
		contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
		setSelectedAddress(null, null, null);
		setContentView(contentView);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		setOnDismissListener(this);
	}

	public void showDimmed(float alpha) {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		setWindowAlpha(alpha);
	}

	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

	@Override
	public void onDismiss() {
		setWindowAlpha(1.0f);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_confirm) {
			callback.onConfirm();
		} else {
			dismiss();
		}
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == provincePicker) {
			fill(cityPicker, regions.cities.get(getProvince().code), null);
		}
		fill(areaPicker, regions.areas.get(getCity().code), null);
	}

	public void setSelectedAddress(String province, String city, String area) {
		fill(provincePicker, regions.provinces, province);
		fill(cityPicker, regions.cities.get(getProvince().code), city);
		fill(areaPicker, regions.areas.get(getCity().code), area);
	}

	void fill(NumberPicker picker, List<Region> list, String code) {
		int value = 0;
		String[] names = new String[list.size()];
		for (int n = 0; n < names.length; n++) {
			names[n] = list.get(n).name;
			if (list.get(n).code.equals(code)) {
				value = n;
			}
		}
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		picker.setValue(value);
	}

	public Region getProvince() {
		return regions.provinces.get(provincePicker.getValue());
	}

	public Region getCity() {
		return regions.cities.get(getProvince().code).get(cityPicker.getValue());
	}

	public Region getArea() {
		return regions.areas.get(getCity().code).get(areaPicker.getValue());
	}

	public String getProvinceName() {
		return getProvince().name;
	}

	public String getCityName() {
		return getCity().name;
	}

	public String getAreaName() {
		return getArea().name;
	}
}
