package com.sample.ui.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.GoodsDetail;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageLoader;

public class GoodsSpecPopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    Activity activity;
    View contentView;
    View anchor;
    ConfirmCallback callback;
    GoodsDetail goodsDetail;
    LinearLayout specLayout;
    TextView numText;
    int quantity = 1;
    int specIndex = 0;

    public GoodsSpecPopup(Activity activity, View anchor, GoodsDetail goodsDetail, ImageLoader imageLoader,
                          ConfirmCallback callback) {
        super(activity);
        this.setFocusable(true);

        this.activity = activity;
        this.anchor = anchor;
        this.goodsDetail = goodsDetail;
        this.callback = callback;

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.pop_goodsspec, null);

        if (goodsDetail.goods_images != null && goodsDetail.goods_images.size() > 0) {
            ((CubeImageView) contentView.findViewById(R.id.iv_gooddisplay)).loadImage(imageLoader, goodsDetail.goods_images.get(0));
        }
        ((TextView) contentView.findViewById(R.id.tv_name)).setText(goodsDetail.goods_name);
        float price = goodsDetail.promotion_id != null ? goodsDetail.promotion_price : goodsDetail.sell_price;
        ((TextView) contentView.findViewById(R.id.tv_price)).setText(activity.getString(R.string.money_pefix) + PriceFormatter.format(price));

        specLayout = (LinearLayout) contentView.findViewById(R.id.ll_specs);
        if (goodsDetail.goods_products != null) {
            for (int i = 0; i < goodsDetail.goods_products.size(); i++) {
                TextView specView = (TextView) inflater.inflate(R.layout.pop_goodsspec_item, specLayout, false);
                specView.setText(goodsDetail.goods_products.get(i).product_spec);
                specView.setTag(i);
                specView.setSelected(i == specIndex);
                specView.setOnClickListener(this);
                specLayout.addView(specView);
            }
        }

        numText = (TextView) contentView.findViewById(R.id.tv_num);
        numText.setText("" + quantity);
        contentView.findViewById(R.id.bt_reduce).setOnClickListener(new GoodsDecreaseListener(this));
        contentView.findViewById(R.id.bt_increase).setOnClickListener(new GoodsIncreaseListener(this));
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);

        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(this.activity.getResources().getDrawable(
                R.color.transparent));
        this.update();
        this.setOnDismissListener(this);
    }

    public void show(float alpha) {
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(alpha);
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSpecIndex() {
        return specIndex;
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            callback.onConfirm();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else {
            specLayout.getChildAt(specIndex).setSelected(false);
            specIndex = (Integer) v.getTag();
            v.setSelected(true);
        }
    }
}
