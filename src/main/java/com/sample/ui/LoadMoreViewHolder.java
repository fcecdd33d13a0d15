/*
 * Holds a row view with no bound data; RecyclerView.ViewHolder keeps the view.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
	public LoadMoreViewHolder(View itemView) {
		super(itemView);
	}
}
