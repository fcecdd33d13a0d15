/* Told the number of stars when the user taps a star of a RatingBar. */
package com.sample.ui.v2.widget;

public interface OnRatingChangedListener {
	/**
	 * stars is the tapped star's position, 1 to 5.
	 */
	void onRatingChanged(int stars);
}
