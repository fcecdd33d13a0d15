/* Stand-in for ultra-ptr's PtrHandler (the served ultra-ptr aar's views read its own resources and R, which this build does not merge). */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
	boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

	void onRefreshBegin(PtrFrameLayout frame);
}
