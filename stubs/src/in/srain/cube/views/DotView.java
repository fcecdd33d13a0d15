/* Stand-in for the cube-sdk's DotView: a row of dots, the selected one opaque (driven by SliderBanner). */
package in.srain.cube.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DotView extends LinearLayout {
	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDots(int num, int selected) {
		removeAllViews();
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int n = 0; n < num; n++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(n == selected ? Color.WHITE : 0x80FFFFFF);
			View view = new View(getContext());
			view.setBackgroundDrawable(dot);
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(view, params);
		}
	}
}
