/*
 * View holder for an article row in the home feed. It looks up the avatar, cover, name, info,
 * follow-button and mask views once and wires every tap target. The whole row opens the article,
 * the follow button toggles following through QuickPurchaseClickListener, and the avatar area and
 * name block both open the talent page. Each listener finds its article at click time from the
 * item view's tag, so that tag must hold the row position when a tap arrives.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import in.srain.cube.image.CubeImageView;

import vv.cc.tt.image.CircleImageView;

class HomeArticleHolder extends RecyclerView.ViewHolder {

    CubeImageView coverImage;
    TextView coverText;

    CircleImageView headIcon;
    TextView nameText;
    TextView infoText;

    TextView followButton;

    View maskView;

    final FragmentHome home;

    /**
     * Built during field initialization, before the constructor body runs, and shared by both
     * talent tap targets.
     */
    View.OnClickListener talentClickListener = new StarDetailClickListener(
            this);

    public HomeArticleHolder(FragmentHome home, View itemView) {
        super(itemView);
        this.home = home;

        headIcon = (CircleImageView) itemView
                .findViewById(R.id.iv_headicon);
        coverImage = (CubeImageView) itemView
                .findViewById(R.id.iv_cover);
        coverText = (TextView) itemView.findViewById(R.id.tv_cover);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        infoText = (TextView) itemView.findViewById(R.id.tv_info);
        followButton = (TextView) itemView
                .findViewById(R.id.bt_quickpurchase);
        maskView = itemView.findViewById(R.id.v_mask);
        itemView.setOnClickListener(new HomeArticleClickListener(this, home,
                itemView));
        // The follow listener is given the row's item view, so it reads the same position tag as
        // the row listener.
        followButton.setOnClickListener(new QuickPurchaseClickListener(
                this, home, itemView));

        itemView.findViewById(R.id.v_r1).setOnClickListener(
                talentClickListener);
        itemView.findViewById(R.id.ll_nameintro).setOnClickListener(
                talentClickListener);

    }

}
