/* Stand-in for the cube-sdk's TabPageIndicator: one tab per ViewPager page, each built and updated by a ViewHolderBase. */
package in.srain.cube.views.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabPageIndicator extends HorizontalScrollView {
	private final LinearLayout tabs;
	private final ArrayList<ViewHolderBase> holders = new ArrayList<ViewHolderBase>();
	private ViewHolderCreator creator;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewHolderCreator(ViewHolderCreator creator) {
		this.creator = creator;
	}

	public void setViewPager(final ViewPager pager, int position) {
		tabs.removeAllViews();
		holders.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int n = 0; n < pager.getAdapter().getCount(); n++) {
			ViewHolderBase holder = creator.createViewHolder();
			View tab = holder.createView(inflater, n);
			final int page = n;
			tab.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			tabs.addView(tab);
			holders.add(holder);
		}
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				select(page);
			}
		});
		pager.setCurrentItem(position);
		select(position);
	}

	private void select(int page) {
		for (int n = 0; n < holders.size(); n++) {
			holders.get(n).updateView(n, n == page);
		}
	}

	public abstract static class ViewHolderBase {
		public abstract View createView(LayoutInflater inflater, int position);

		public abstract void updateView(int position, boolean selected);
	}

	public abstract static class ViewHolderCreator {
		public abstract ViewHolderBase createViewHolder();
	}
}
