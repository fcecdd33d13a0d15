package com.sample.ui;

import android.support.v7.widget.co;
import android.view.View;

public class LoadMoreViewHolder extends co {
	public LoadMoreViewHolder(View itemView) {
		super(itemView);
	}
}
