/* A row of five stars: setStar(n) lights the first n; once a listener is set, tapping a star rates. */
package com.sample.ui.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qx.starenjoyplus.R;

public class RatingBar extends LinearLayout implements View.OnClickListener {
	private OnRatingChangedListener listener;

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 1; i <= 5; i++) {
			ImageView star = new ImageView(context);
			star.setImageResource(R.drawable.ratingbar_star);
			// The tag is the star's count from the left, so tapping the third star reports 3.
			star.setTag(i);
			addView(star);
		}
	}

	public void setStar(int stars) {
		for (int i = 0; i < getChildCount(); i++) {
			// Stars whose index is below the count light up: setStar(0) clears all of them, and
			// any count of 5 or more lights all five.
			getChildAt(i).setSelected(i < stars);
		}
	}

	public void setOnRatingChangedListener(OnRatingChangedListener listener) {
		this.listener = listener;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		int stars = (Integer) view.getTag();
		setStar(stars);
		// The stars get this click handler only in setOnRatingChangedListener, so listener is
		// whatever was passed there; a null one makes a tap throw.
		listener.onRatingChanged(stars);
	}
}
