/*
 * Row holder for unpaid orders, adding a pay button whose listener reads the bound order from the
 * row view's tag and pays it through the fragment.
 */
package com.sample.ui;

import android.view.View;

import com.qx.starenjoyplus.R;

// 待支付
class WaitingPayViewHolder extends OrderViewHolder
{
	View payButton;
	final FragmentMyOrderlist fragment;
	
	public WaitingPayViewHolder(final FragmentMyOrderlist fragmentMyOrderlist,final View view)
	{
	    super(fragmentMyOrderlist,view);
	    fragment = fragmentMyOrderlist;
	    payButton = view.findViewById(R.id.btn_pay);
	    payButton.setTag(this);
	    payButton.setOnClickListener(new PayClickListener(this, fragmentMyOrderlist, view));
	}
}
