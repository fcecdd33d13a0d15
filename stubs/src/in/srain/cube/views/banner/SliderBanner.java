/* Stand-in for the cube-sdk's SliderBanner: an inner ViewPager; its DotView child (from the layout) follows the page. */
package in.srain.cube.views.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import in.srain.cube.views.DotView;

public class SliderBanner extends RelativeLayout {
	private final ViewPager pager;
	private BannerAdapter adapter;
	private int dotNum;

	public SliderBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots();
			}
		});
	}

	public void setAdapter(BannerAdapter adapter) {
		this.adapter = adapter;
		pager.setAdapter(adapter);
	}

	public void setDotNum(int num) {
		dotNum = num;
		updateDots();
	}

	public void setCurrentItem(int item) {
		pager.setCurrentItem(item, false);
		updateDots();
	}

	private void updateDots() {
		int selected = adapter == null ? 0 : adapter.getPositionForIndicator(pager.getCurrentItem());
		for (int n = 0; n < getChildCount(); n++) {
			if (getChildAt(n) instanceof DotView) {
				((DotView) getChildAt(n)).setDots(dotNum, selected);
			}
		}
	}
}
