/*
 * Ranking row in the invite-code list showing one person's avatar, nickname, total points and
 * rank.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.InvitedTopPerson;

import vv.cc.tt.image.CircleImageView;

class InvitedPersonHolder extends RecyclerView.ViewHolder {

    CircleImageView avatar;
    TextView nameText;
    TextView pointsText;
    TextView rankText;

    final FragmentInvitecodeShare share;

    public InvitedPersonHolder(FragmentInvitecodeShare share, View view) {
        super(view);
        this.share = share;
        nameText = (TextView) view.findViewById(R.id.tv_name);
        avatar = (CircleImageView) view
                .findViewById(R.id.cv_image);
        pointsText = (TextView) view.findViewById(R.id.tv_points);
        rankText = (TextView) view.findViewById(R.id.tv_no);
    }

    /**
     * Must run after the adapter stores the position tag. Row 0 is the top row, so the person
     * index is pos - 1 while the shown rank is pos: the row at position 1 shows data[0] as NO.1.
     */
    void bind() {

        int pos = (Integer) this.itemView.getTag();
        InvitedTopPerson person = share.pointRanking.data
                .get(pos - 1);
        nameText.setText(person.nick_name);
        pointsText.setText(person.total_point + "");
        rankText.setText("NO." + pos);
        // The avatar is loaded through the fragment's imageLoader.
        avatar.loadImage(share.imageLoader, person.head_ico);

    }

}
