/*
 * Turns a tap on a comment row into a reply. It shows the fragment's input panel, focuses the
 * shared editor, and swaps the editor's action listener so the next send replies to this row.
 */
package com.sample.ui.v2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentItemClickListener implements View.OnClickListener {

	final MasterCommentViewHolder holder;
	final FragmentMasterComment fragment;
	final View itemView;

	CommentItemClickListener(MasterCommentViewHolder holder,
			FragmentMasterComment fragment, View itemView) {
		this.holder = holder;
		this.fragment = fragment;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		

		holder.fragment.inputPanel.setVisibility(View.VISIBLE);
		holder.fragment.editor.requestFocus();
		// Shows the keyboard with SHOW_FORCED, then asks to hide it with HIDE_IMPLICIT_ONLY.
		InputMethodManager imm = (InputMethodManager) holder.fragment
				.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		imm.showSoftInput(holder.fragment.editor,
				InputMethodManager.SHOW_FORCED);
		imm.hideSoftInputFromWindow(
				holder.fragment.editor.getWindowToken(),
				InputMethodManager.HIDE_IMPLICIT_ONLY);

		// A new listener is made on each tap and keeps this object, so it can read the tapped
		// row's view tag when Send is pressed.
		holder.fragment.editor
				.setOnEditorActionListener(new ReplyEditorActionListener(this));
	}

}
