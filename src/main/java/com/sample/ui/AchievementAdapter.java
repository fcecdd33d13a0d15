/*
 * Feeds a RecyclerView with the person list held in the fragment's achievement data, one row per
 * person. The adapter keeps no copy: the count and each row are read from the fragment on every
 * call, so rows show whatever the fragment holds when the list next lays out.
 */
package com.sample.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.datajson.user.Achievement;

// 我的业绩适配器
@SuppressWarnings("deprecation")
class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private LayoutInflater inflater;
	final FragmentAchivement fragment;

	AchievementAdapter(FragmentAchivement fragment) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new AchievementViewHolder(fragment, inflater.inflate(R.layout.fragment_achivement_item, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

		// The position indexes straight into the same persons list that getAchievementCount
		// measured, so both must read one list.
		Achievement.Persons item = fragment.achievement.data.persons.get(position);

		AchievementViewHolder holder = (AchievementViewHolder) viewHolder;

		holder.time.setText(item.datetime);
		holder.name.setText(item.mobile);
	}

	public int getAchievementCount() {
		// 获取人员个数
		if (fragment.achievement != null && fragment.achievement.data != null && fragment.achievement.data.persons != null) {
			// A missing link anywhere in the achievement, data, persons chain gives zero rows
			// instead of a NullPointerException.
			return fragment.achievement.data.persons.size();
		}
		return 0;
	}

	// 获取总的item个数
	@Override
	public int getItemCount() {
		return getAchievementCount();
	}
}
