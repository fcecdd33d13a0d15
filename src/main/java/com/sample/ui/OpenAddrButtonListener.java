/*
 * Opens FragmentMyAddr from the order detail's add-address button, passing the holder's detail
 * fragment as the argument for the pushed screen.
 */
package com.sample.ui;

import android.view.View;

class OpenAddrButtonListener implements View.OnClickListener
{
    final OrderInfoHolder holder;

    OpenAddrButtonListener(OrderInfoHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        holder.fragment.getContext().pushFragmentToBackStack(FragmentMyAddr.class,
                holder.fragment);
    }
}
