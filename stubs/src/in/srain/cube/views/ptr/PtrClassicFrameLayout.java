/* Stand-in for ultra-ptr's PtrClassicFrameLayout (the served ultra-ptr aar's views read its own resources and R, which this build does not merge): no header, so no update time to show. */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
	public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored here; ultra-ptr's header keys its update time on it.
	 */
	public void setLastUpdateTimeRelateObject(Object object) {
	}
}
