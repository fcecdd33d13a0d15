/*
 * Shows the goods introduction section, which the user can fold and unfold. The constructor only
 * looks up views and wires the fold control. refreshIntro reads the fragment's introFolded flag
 * and either hides the unfolded area, or fills it with the intro text, a parameter list and
 * numbered usage steps. Each sub-section that ends up empty is hidden.
 */
package com.sample.ui.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.GoodsParamItem;

class IntroViewHolder extends RecyclerView.ViewHolder {

    final FragmentGoodsDetail2 fragment;

    TextView foldText;
    ImageView foldIcon;
    TextView introText, specText, howToUseText;
    View specLayout, howToUseLayout, unfoldedLayout;

    public IntroViewHolder(FragmentGoodsDetail2 detail, View view) {
        super(view);
        fragment = detail;

        foldText = (TextView) view.findViewById(R.id.tv_goodintro_fold);
        foldIcon = (ImageView) view.findViewById(R.id.iv_goodintro_fold);
        introText = (TextView) view.findViewById(R.id.tv_productintro);
        specText = (TextView) view.findViewById(R.id.tv_spec);
        howToUseText = (TextView) view.findViewById(R.id.tv_howtouse);
        specLayout = view.findViewById(R.id.ll_spec);
        howToUseLayout = view.findViewById(R.id.ll_howtouse);
        unfoldedLayout = view.findViewById(R.id.ll_unfolded);

        view.findViewById(R.id.ll_goodintro_fold).setOnClickListener(new IntroFoldClickListener(this, fragment, view));
    }

    /**
     * Must run after goodsDetail is loaded, since the unfolded branch reads its data directly.
     */
    void refreshIntro() {
        if (!fragment.introFolded) {
            unfoldedLayout.setVisibility(View.VISIBLE);
            foldText.setText(R.string.goodsdetail_fold);
            foldIcon.setImageResource(R.drawable.gd_fold);

            introText.setText(fragment.goodsDetail.data.goods_intro);

            {
                String spec = "";
                if (fragment.goodsDetail.data.goods_params != null && fragment.goodsDetail.data.goods_params.size() > 0) {
                    specLayout.setVisibility(View.VISIBLE);
                    // n separates entries: a newline goes before every entry after the first,
                    // giving one "name: value" line per parameter.
                    int n = 1;
                    for (GoodsParamItem p : fragment.goodsDetail.data.goods_params) {
                        if (n++ > 1) spec += "\n";
                        spec += p.name + ": " + p.value;
                    }
                    specText.setText(spec);
                }
                // Visibility follows the built string, so a null or empty parameter list hides the
                // section while specText keeps whatever it held before.
                if (spec.length() > 0) {
                    specLayout.setVisibility(View.VISIBLE);
                } else {
                    specLayout.setVisibility(View.GONE);
                }
            }

            {
                String how = "";
                if (fragment.goodsDetail.data.goods_guide != null && fragment.goodsDetail.data.goods_guide.size() > 0) {
                    int n = 1;
                    // Empty steps are skipped and do not advance n, so ["a", "", "b"] becomes
                    // "1.a" and "2.b" on two lines.
                    for (String p : fragment.goodsDetail.data.goods_guide) {
                        if (n > 1 && p.length() > 0) how += "\n";
                        if (p.length() > 0)
                            how += n++ + "." + p;
                    }
                    howToUseText.setText(how);
                }
                if (how.length() > 0) {
                    howToUseLayout.setVisibility(View.VISIBLE);
                } else {
                    howToUseLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // Folding only hides the container; the child texts keep their last values.
            unfoldedLayout.setVisibility(View.GONE);
            foldText.setText(R.string.goodsdetail_unfold);
            foldIcon.setImageResource(R.drawable.gd_unfold);
        }

    }

}
