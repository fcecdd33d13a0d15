package com.sample.ui.help;

import com.qx.starenjoyplus.R;

public class ImageLoadHelper extends ImageDisplayHelper {
	public ImageLoadHelper() {
		placeholder = R.drawable.default_goodesitem_display;
	}
}
