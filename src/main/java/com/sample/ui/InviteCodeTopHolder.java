/*
 * Top row of the invite-code list: it shows the signed-in user's invite code and routes three
 * buttons through its own onClick. The check button opens the achievement screen, and the two
 * share buttons hand off to the fragment's sharePopup.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import app.common.AppSession;

class InviteCodeTopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final FragmentInvitecodeShare share;

    public InviteCodeTopHolder(FragmentInvitecodeShare share, View itemView) {
        super(itemView);
        this.share = share;

        TextView tvInviteCode = (TextView) itemView.findViewById(R.id.tv_code);
        // The code is read once, when the holder is created, so getUserInfo must not return null
        // at that point.
        tvInviteCode.setText(AppSession.getInstance().getUserInfo().invite_code);

        itemView.findViewById(R.id.btn_check).setOnClickListener(this);
        itemView.findViewById(R.id.ll_weixinfriends).setOnClickListener(this);
        itemView.findViewById(R.id.ll_weixin).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; any other view given this listener reaches the default case and
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_check:
                share.getContext().pushFragmentToBackStack(FragmentAchivement.class, null);
                break;

            case R.id.ll_weixinfriends:
                share.sharePopup.shareToFriends();
                break;

            case R.id.ll_weixin:
                share.sharePopup.shareToWeixin();
                break;

            default:
                break;
        }
    }

}
