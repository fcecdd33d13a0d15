/* Stand-in for ultra-ptr's PtrDefaultHandler (the served ultra-ptr lacks the c() and a(boolean) the app calls on the frame). */
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {
	public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
		return !content.canScrollVertically(-1);
	}
}
