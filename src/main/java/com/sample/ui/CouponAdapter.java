/*
 * Feeds FragmentMyCoupon's couponItems into a RecyclerView, reading the fragment's isEnd and
 * couponSelection directly. Coupon rows become checkable when couponSelection is set. The adapter
 * may add one extra row: a load-more footer while pages remain, or an empty page once loading ends
 * with none. Asking for the footer's view type also calls loadNextPage, so paging starts when that
 * row is laid out.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.CouponItem;

class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LayoutInflater inflater;
	final FragmentMyCoupon fragment;
	CouponAdapter(FragmentMyCoupon fragment) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 679045) {
			View v = inflater.inflate(R.layout.loadmore_footer, parent, false);
			return new LoadMoreViewHolder(v);
		}
		else if (viewType == 679046) {
			View v = inflater.inflate(R.layout.empty_page, parent, false);
			return new CouponEmptyViewHolder(fragment, v);
		}
		// A set couponSelection switches rows to the selectable layout that CouponClickListener
		// uses to pick a coupon.
		if (fragment.couponSelection == null) {
			View v = inflater.inflate(R.layout.fragment_mycoupon_item, parent, false);
			return new CouponViewHolder(fragment, v);
		}
		else {
			View v = inflater.inflate(R.layout.fragment_mycoupon_item_sel, parent, false);
			return new CouponCheckableViewHolder(fragment, v);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (!(holder instanceof CouponViewHolder))
			return;
		CouponViewHolder itemHolder = (CouponViewHolder)holder;
		CouponItem coupon = fragment.couponItems.get(position);
		int seal = -1;
		int display = R.drawable.coupon_useless;
		String couponType = null;
		String limitedUsing = "";
		// For types 1 and 0, is_use is checked before expire. Either one gives grey text and a
		// stamp; otherwise the text is coloured and a type-specific background replaces the greyed
		// one.
		if (coupon.type == 1) {
			limitedUsing = fragment.getString(R.string.coupon_cashusing);
			couponType = fragment.getString(R.string.coupon_cash);
			if (coupon.is_use > 0) {
				itemHolder.applyTextColor(false);
				seal = R.drawable.coupon_already_used;
			}
			else if (coupon.expire > 0) {
				itemHolder.applyTextColor(false);
				seal = R.drawable.coupon_overdue;
			}
			else {
				itemHolder.applyTextColor(true);
				display = R.drawable.coupon_cash;
			}
		}
		else if (coupon.type == 0) {
			limitedUsing = String.format(fragment.getString(R.string.coupon_limitedusing), coupon.start_money, coupon.less_money);
			couponType = fragment.getString(R.string.coupon_full_cut);
			if (coupon.is_use > 0) {
				itemHolder.applyTextColor(false);
				seal = R.drawable.coupon_already_used;
			}
			else if (coupon.expire > 0) {
				itemHolder.applyTextColor(false);
				seal = R.drawable.coupon_overdue;
			}
			else {
				itemHolder.applyTextColor(true);
				display = R.drawable.coupon_manjian;
			}
		}
		else {
			display = 0;
		}

		// Keeps the first ten characters and swaps dashes for dots, so "yyyy-MM-dd HH:mm" becomes
		// "yyyy.MM.dd"; anything shorter shows as empty.
		String start = "";
		if (coupon.start_time.length() >= 10)
			start = coupon.start_time.substring(0, 10).replaceAll("\\-", ".");
		String end = "";
		if (coupon.end_time.length() >= 10)
			end = coupon.end_time.substring(0, 10).replaceAll("\\-", ".");
		String limitedDate = String.format(fragment.getString(R.string.coupon_limiteddate), start,end);

		itemHolder.couponType.setText(couponType);
		itemHolder.display.setBackgroundResource(display);
		itemHolder.seal.setImageResource(seal);
		itemHolder.price.setText(coupon.less_money + fragment.getString(R.string.yuan));
		itemHolder.limitedUsing.setText(limitedUsing);
		itemHolder.limitedDate.setText(limitedDate);
		
		// selectedCoupon is read without a null check, so it must be set whenever the selectable
		// layout is in use.
		if (holder instanceof CouponCheckableViewHolder) {
			boolean selected = (coupon.id == fragment.couponSelection.selectedCoupon.id);
			((CouponCheckableViewHolder)holder).checkUse.setSelected(selected);
		}
		// CouponClickListener reads the bound coupon back from this tag.
		holder.itemView.setTag(coupon);
	}

	public int getCouponCount() {
		return fragment.couponItems.size();
	}

	@Override
	public int getItemCount() {
		// Example: 10 coupons with more pages give 11 rows (footer last), 5 give 5 rows with no
		// footer, and 0 after the end give one empty-page row.
		int itemCount = getCouponCount();
		if (itemCount >= 10 && !fragment.isEnd)
			itemCount ++;
		if (itemCount <= 0 && fragment.isEnd)
			itemCount = 1;
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions at or past the coupon count exist only when getItemCount added the footer.
		if (!fragment.isEnd && position >= getCouponCount()) {
			fragment.loadNextPage();
			return 679045;
		}
		if (getCouponCount() <= 0 && fragment.isEnd)
			return 679046;
		return super.getItemViewType(position);
	}
}
