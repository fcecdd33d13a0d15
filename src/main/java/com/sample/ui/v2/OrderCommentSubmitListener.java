/*
 * Checks and sends the order comment. It refuses when the fragment is marked committed or the text
 * is empty. Otherwise it submits the goods id, product id, text, star rating and order number
 * through the comment API, with the fragment's commentCallback as the handler, and shows a
 * progress indicator.
 */
package com.sample.ui.v2;

import android.view.View;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.api.ApiManager;

import app.common.ToastUtil;

class OrderCommentSubmitListener implements View.OnClickListener {
	// class members

	//---------------------------------------------

	final FragmentOrder2Comment comment;

	OrderCommentSubmitListener(FragmentOrder2Comment comment) {
		this.comment = comment;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		String content = comment.commentEdit.getText().toString();

		if (comment.committed) {
			ToastUtil.showRes(R.string.errorhint_commented_theorder);
		} else {
			if (content.length() <= 0) {
				ToastUtil.showRes(R.string.errorhint_emptyinput);
			} else {
				// Ids and the rating are sent as decimal strings; for example, 4 stars becomes
				// "4".
				ApiManager
						.getInstance()
						.commentApi
						.commentOnGoods(String.valueOf(comment.orderItem.goods_id),
								String.valueOf(comment.orderItem.product_id),
								content,
								String.valueOf(comment.ratingValue),
								comment.orderItem.order_no,
								null, comment.commentCallback);

				// show progress dialog
				com.bigkoo.svprogresshud.SVProgressHUD.show(comment.getContext());
			}
		}
	}

}
