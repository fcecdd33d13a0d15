/*
 * ListView adapter for the goods of a promotion banner, reading the goods list from the fragment's
 * bannerDetail on each call. Rows are recycled through a view holder kept as the row's default
 * tag. The bound GoodsItem is kept under the separate goodskey tag for GoodsItemClickListener to
 * read.
 */
package com.sample.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qx.starenjoyplus.PriceFormatter;
import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.ThisApplication;
import com.qx.starenjoyplus.datajson.publicuse.GoodsItem;

// 商品适配器
@SuppressWarnings("deprecation")
class PromotionGoodsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final FragmentPromotionDetail detail;
	
	PromotionGoodsAdapter(final FragmentPromotionDetail fragmentPromotionDetail){
		detail = fragmentPromotionDetail;
		inflater = LayoutInflater.from(detail.getActivity()); 
	}
	
    @Override
    public int getCount() {
        // A missing bannerDetail, data or goods_list at any level gives zero rows, so getView is
        // only called once the list exists.
        return detail.bannerDetail != null && detail.bannerDetail.data != null && detail.bannerDetail.data.goods_list != null ? detail.bannerDetail.data.goods_list
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PromotionDetailViewHolder holder = null;

        // A new row is inflated, and its holder attached, only when there is no view to recycle; a
        // recycled view brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(detail.getActivity()).inflate(R.layout.fragment_promotion_detail_item, null);
            holder = new PromotionDetailViewHolder(detail,convertView);
            convertView.setTag(holder);

        } else {
            holder = (PromotionDetailViewHolder) convertView.getTag();
        }

        GoodsItem item = detail.bannerDetail.data.goods_list.get(position);
        // 显示数据
        holder.cover.loadImage(detail.imageLoader, item.goods_img);
        holder.info.setText(item.goods_name);

        // The sell price is formatted as plain text, while the market price is drawn with the
        // money prefix and two text sizes taken from the p24 and p30 dimensions.
        holder.price.setText(PriceFormatter.format(item.sell_price));
        PriceFormatter.setPriceText(holder.marketPrice, (int) ThisApplication.appContext.getResources().getDimension(R.dimen.p24),
                ThisApplication.appContext.getString(R.string.money_pefix), (int) ThisApplication.appContext.getResources().getDimension(R.dimen.p30),
                item.market_price, true);

        // Stock of zero or less shows the sold-out marker. Visibility is set both ways because a
        // recycled row keeps its last visibility.
        if (item.store_nums > 0) {
            holder.soldOut.setVisibility(View.GONE);
        } else {
            holder.soldOut.setVisibility(View.VISIBLE);
        }
        
        // 设置商品信息
        convertView.setTag(R.integer.goodskey, item);
        convertView.setOnClickListener(new GoodsItemClickListener(this));
        return convertView;
    }

}
