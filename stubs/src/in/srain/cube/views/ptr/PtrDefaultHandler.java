/* Stand-in for ultra-ptr's PtrDefaultHandler (the served ultra-ptr aar's views read its own resources and R, which this build does not merge). */
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {
	public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
		return !content.canScrollVertically(-1);
	}
}
