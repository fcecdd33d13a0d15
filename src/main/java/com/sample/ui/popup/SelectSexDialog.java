package com.sample.ui.popup;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;

public class SelectSexDialog extends DialogFragment {

    public TextCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_select_sex, container, false);
        SexSelectListener selectListener = new SexSelectListener(this);
        view.findViewById(R.id.man_item).setOnClickListener(selectListener);
        view.findViewById(R.id.woman_item).setOnClickListener(selectListener);
        return view;
    }
}
