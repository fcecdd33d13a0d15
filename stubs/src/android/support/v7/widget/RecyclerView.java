/* Stand-in for recyclerview-v7's RecyclerView (Google Maven only): a scrolling list that creates and binds a holder view for each adapter item. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which extends ViewGroup directly and creates views only for
 * items near the screen, this stub nests a ScrollView or HorizontalScrollView around a
 * LinearLayout, and on each rebuild it creates or rebinds a holder for every item, with no
 * recycling.
 */
public class RecyclerView extends FrameLayout {
	private Adapter adapter;
	private LinearLayoutManager layoutManager;
	private FrameLayout scroller;
	private LinearLayout list;
	private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
	private boolean building;
	private boolean pending;
	private int scrollTarget = -1;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLayoutManager(LayoutManager layout) {
		// Any layout manager that is not a LinearLayoutManager fails here with ClassCastException,
		// while the library's setLayoutManager accepts every LayoutManager.
		this.layoutManager = (LinearLayoutManager) layout;
		rebuild();
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.recyclerView = null;
		}
		this.adapter = adapter;
		// A null adapter throws NullPointerException here, while the library's setAdapter accepts
		// null to clear the list.
		adapter.recyclerView = this;
		holders.clear();
		rebuild();
	}

	public void scrollToPosition(int position) {
		scrollTarget = position;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (scrollTarget >= 0 && scrollTarget < holders.size()) {
			View item = holders.get(scrollTarget).itemView;
			View row = item.getParent() == list ? item : (View) item.getParent();
			scroller.scrollTo(row.getLeft(), row.getTop());
		}
		scrollTarget = -1;
	}

	void rebuild() {
		if (building) {
			if (!pending) {
				pending = true;
				post(new Runnable() {
					@Override
					public void run() {
						pending = false;
						rebuild();
					}
				});
			}
			return;
		}
		if (layoutManager == null || adapter == null) {
			return;
		}
		building = true;
		try {
			LinearLayout list = list();
			List<ViewHolder> old = new ArrayList<ViewHolder>(holders);
			for (ViewHolder holder : old) {
				((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
			}
			list.removeAllViews();
			holders.clear();
			int spans = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
			LinearLayout row = null;
			int used = 0;
			for (int i = 0; i < adapter.getItemCount(); i++) {
				int type = adapter.getItemViewType(i);
				ViewHolder holder = i < old.size() && old.get(i).type == type ? old.get(i) : adapter.onCreateViewHolder(list, type);
				holder.type = type;
				adapter.onBindViewHolder(holder, i);
				holders.add(holder);
				if (spans == 1) {
					list.addView(holder.itemView);
					continue;
				}
				int span = Math.min(((GridLayoutManager) layoutManager).spanSize(i), spans);
				if (row == null || used + span > spans) {
					row = new LinearLayout(getContext());
					row.setWeightSum(spans);
					list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					used = 0;
				}
				used += span;
				ViewGroup.LayoutParams source = holder.itemView.getLayoutParams();
				LinearLayout.LayoutParams cell = source instanceof MarginLayoutParams
						? new LinearLayout.LayoutParams((MarginLayoutParams) source)
						: new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
				cell.width = 0;
				cell.weight = span;
				row.addView(holder.itemView, cell);
			}
		} finally {
			building = false;
		}
	}

	void rebind(int position) {
		if (!building && layoutManager != null && position >= 0 && position < holders.size()
				&& adapter.getItemViewType(position) == holders.get(position).type) {
			adapter.onBindViewHolder(holders.get(position), position);
		} else {
			rebuild();
		}
	}

	private LinearLayout list() {
		if (list == null || list.getOrientation() != layoutManager.orientation) {
			removeAllViews();
			scroller = layoutManager.orientation == LinearLayoutManager.VERTICAL
					? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
			list = new LinearLayout(getContext());
			list.setOrientation(layoutManager.orientation);
			scroller.addView(list);
			addView(scroller);
		}
		return list;
	}

	public abstract static class LayoutManager {
	}

	public abstract static class ViewHolder {
		public final View itemView;
		int type;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		RecyclerView recyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public int getItemViewType(int position) {
			return 0;
		}

		public void notifyDataSetChanged() {
			if (recyclerView != null) {
				recyclerView.rebuild();
			}
		}

		public void notifyItemChanged(int position) {
			if (recyclerView != null) {
				recyclerView.rebind(position);
			}
		}
	}
}
