/*
 * Feeds the points history list from the fragment's point data, one row per entry. The list is
 * read afresh on every call, so a newly stored reply shows on the next redraw.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.publicuse.PointItem;

// 积分适配器
@SuppressWarnings("deprecation")
class PointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LayoutInflater inflater;
	final FragmentMyPoints points;

	PointsAdapter(FragmentMyPoints fragmentMyPoints) {
		points = fragmentMyPoints;
		inflater = LayoutInflater.from(points.getActivity());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if (viewType == 679045)
			return new LoadMoreViewHolder(inflater.inflate(R.layout.loadmore_footer, viewGroup, false));
		return new PointViewHolder(points, inflater.inflate(R.layout.fragment_mypoints_item, viewGroup, false));

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Only point rows are filled; any other holder is left as inflated.
		if (viewHolder instanceof PointViewHolder) {
			PointViewHolder holder = (PointViewHolder) viewHolder;

			PointItem item = points.point.data.point_list.get(position);
			// Positive values go in the increased column and all other values in the consumed
			// column. The other column is blanked so recycled rows keep no old text. For example,
			// 50 shows "50" as increased, while -20 or 0 shows in consumed.
			if (item.value > 0) {
				holder.increasedText.setText(item.value + "");
				holder.consumedText.setText("");
			} else {
				holder.increasedText.setText("");
				holder.consumedText.setText(item.value + "");
			}
			holder.introText.setText(item.intro);
			holder.timeText.setText(item.datetime);
		}
	}

	public int getPointCount() {
		// 获取积分条目个数
		if (points.point != null && points.point.data != null && points.point.data.point_list != null) {
			return points.point.data.point_list.size();
		}
		return 0;
	}

	// 获取总的item个数
	@Override
	public int getItemCount() {
		return getPointCount();
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
}
