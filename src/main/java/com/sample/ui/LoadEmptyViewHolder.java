/*
 * Holds a row view with no data binding; the RecyclerView base class keeps the view.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadEmptyViewHolder extends RecyclerView.ViewHolder {
	public LoadEmptyViewHolder(View itemView) {
		super(itemView);
	}
}
