/*
 * Edits one text value held in an InputState passed in through onEnter. The field starts with
 * initialText and the cursor is placed after it. The back, complete, clear and editor-action
 * handlers are separate listener classes that are given this fragment.
 */
package com.sample.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.app.CubeFragment;

public class FragmentModifyInfoInput extends CubeFragment {

	EditText inputView;
	View cleanButton;
	InputState editData;

	@Override
	public void onEnter(Object data) {
		super.onEnter(data);
		// Data must be an InputState. Because it is the caller's own object, any change made to it
		// is visible to that caller when it comes back.
		editData = (InputState) data;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_modifyinfo_input, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) view.findViewById(R.id.tv_title)).setText(R.string.modifyinfo_nickname);
		view.findViewById(R.id.ll_back).setOnClickListener(new InputConfirmClickListener(this));
		((TextView) view.findViewById(R.id.tv_righttext)).setText(R.string.completed);
		view.findViewById(R.id.ll_right).setOnClickListener(new InputSubmitClickListener(this));

		cleanButton = view.findViewById(R.id.rl_clean);
		cleanButton.setOnClickListener(new InputClearClickListener(this));
		inputView = (EditText) view.findViewById(R.id.et_input);
		inputView.addTextChangedListener(new InputTextWatcher(this));
		inputView.setOnEditorActionListener(new InputEditorActionListener(this));
		inputView.setText(editData.initialText);
		// Moves the cursor to the end so that typing appends to the old value.
		inputView.setSelection(inputView.getText().length());
	}
}
