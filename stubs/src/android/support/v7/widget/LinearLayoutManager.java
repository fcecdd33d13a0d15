/* Stand-in for recyclerview-v7's LinearLayoutManager (Google Maven only): the list direction RecyclerView lays its items in. */
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
	public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
	public static final int VERTICAL = LinearLayout.VERTICAL;
	int orientation;

	public LinearLayoutManager(Context context) {
		this(context, VERTICAL, false);
	}

	public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		// reverseLayout is ignored; recyclerview honours it.
		this.orientation = orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
