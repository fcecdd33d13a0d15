/* Stand-in for ultra-ptr's PtrHandler (the served ultra-ptr lacks the c() and a(boolean) the app calls on the frame). */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
	boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

	void onRefreshBegin(PtrFrameLayout frame);
}
