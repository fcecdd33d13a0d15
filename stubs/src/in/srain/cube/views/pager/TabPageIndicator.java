/* Stand-in for the cube-sdk's TabPageIndicator (obfuscated names as the app calls them): one tab per ViewPager page. */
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
	private final ArrayList<d> holders = new ArrayList<d>();
	private e creator;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewHolderCreator(e creator) {
		this.creator = creator;
	}

	public void a(final ViewPager pager, int position) {
		tabs.removeAllViews();
		holders.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int n = 0; n < pager.getAdapter().getCount(); n++) {
			d holder = creator.a();
			View tab = holder.a(inflater, n);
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
			holders.get(n).a(n, n == page);
		}
	}
}
