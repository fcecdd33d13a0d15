/* Stand-in for recyclerview-v7's GridLayoutManager (Google Maven only): rows of spanCount columns, items sized by a SpanSizeLookup. */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
	final int spanCount;
	private SpanSizeLookup lookup;

	public GridLayoutManager(Context context, int spanCount) {
		super(context);
		// Unlike recyclerview, a spanCount below 1 is not rejected.
		this.spanCount = spanCount;
	}

	public void setSpanSizeLookup(SpanSizeLookup lookup) {
		this.lookup = lookup;
	}

	public int getSpanCount() {
		return spanCount;
	}

	int spanSize(int position) {
		return lookup == null ? 1 : lookup.getSpanSize(position);
	}

	public abstract static class SpanSizeLookup {
		public abstract int getSpanSize(int position);
	}
}
