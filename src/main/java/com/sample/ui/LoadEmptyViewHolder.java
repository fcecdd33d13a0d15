package com.sample.ui;

import android.support.v7.widget.co;
import android.view.View;

public class LoadEmptyViewHolder extends co {
	public LoadEmptyViewHolder(View itemView) {
		super(itemView);
	}
}
