/*
 * Shows the goods intro row. The header toggles folding, and when unfolded the row shows the intro
 * text, a spec list built from goods_params and numbered usage steps built from goods_guide. Each
 * list section is hidden when it builds to an empty string. The fold state is read from the
 * fragment, and the click listener flips it.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.GoodsParamItem;

class IntroViewHolder extends RecyclerView.ViewHolder{
    final FragmentGoodsDetail detail;

    TextView foldText;
    ImageView foldIcon;
    TextView introText;
    TextView specText;
    TextView howToUseText;
    View specLayout;
    View howToUseLayout;
    View unfoldedLayout;

    /**
     * The constructor only looks up views and attaches the fold listener. Content is filled in by
     * bind, which the adapter calls on every bind.
     */
    public IntroViewHolder(FragmentGoodsDetail detail, View v) {
        super(v);

        this.detail = detail;

        foldText = (TextView)v.findViewById(R.id.tv_goodintro_fold);
        foldIcon = (ImageView)v.findViewById(R.id.iv_goodintro_fold);
        introText = (TextView)v.findViewById(R.id.tv_productintro);
        specText = (TextView)v.findViewById(R.id.tv_spec);
        howToUseText = (TextView)v.findViewById(R.id.tv_howtouse);

        specLayout = v.findViewById(R.id.ll_spec);
        howToUseLayout = v.findViewById(R.id.ll_howtouse);
        unfoldedLayout = v.findViewById(R.id.ll_unfolded);

        v.findViewById(R.id.ll_goodintro_fold).setOnClickListener(new IntroFoldClickListener(this, detail, v));
    }

    void bind() {
        if(!detail.introFolded) {
            unfoldedLayout.setVisibility(View.VISIBLE);
            foldText.setText(R.string.goodsdetail_fold);
            foldIcon.setImageResource(R.drawable.gd_fold);

            String specString = "";
            String howToUseString = "";

            // goodsInfo is non-null here because the adapter creates no rows without it.
            introText.setText(detail.goodsInfo.data.goods_intro);

            if(detail.goodsInfo.data.goods_params != null && detail.goodsInfo.data.goods_params.size() > 0) {
                specLayout.setVisibility(View.VISIBLE);
                int pos = 1;
                for(GoodsParamItem item : detail.goodsInfo.data.goods_params) {
                    // A newline goes before every entry except the first. For example, params
                    // Size/M and Color/Red give "Size: M\nColor: Red".
                    if(pos > 1)
                        specString += "\n";

                    specString += item.name + ": " + item.value;
                    pos++;
                }

                specText.setText(specString);
            }

            // This check hides the spec section when there are no params. In that case specText is
            // not updated, but it stays hidden.
            if(specString.length() > 0) {
                specLayout.setVisibility(View.VISIBLE);
            } else {
                specLayout.setVisibility(View.GONE);
            }

            if(detail.goodsInfo.data.goods_guide != null && detail.goodsInfo.data.goods_guide.size() > 0) {
                int pos = 1;
                for(String item : detail.goodsInfo.data.goods_guide) {
                    // Empty steps are skipped without using a number. For example, ["Wash", "",
                    // "Dry"] gives "1.Wash\n2.Dry".
                    if(pos > 1 && item.length() > 0)
                        howToUseString += "\n";

                    if(item.length() > 0) {
                        howToUseString += pos + "." + item;
                        pos++;
                    }
                }

                howToUseText.setText(howToUseString);
            }

            if(howToUseString.length() > 0) {
                howToUseLayout.setVisibility(View.VISIBLE);
            } else {
                howToUseLayout.setVisibility(View.GONE);
            }
        } else {
            // The folded state only hides the details and swaps the header, and leaves the texts
            // as they were.
            unfoldedLayout.setVisibility(View.GONE);
            foldText.setText(R.string.goodsdetail_unfold);
            foldIcon.setImageResource(R.drawable.gd_unfold);
        }
    }
}
