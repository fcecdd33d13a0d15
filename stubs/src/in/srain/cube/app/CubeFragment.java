/* Stand-in for the cube-sdk's CubeFragment: a page of MintsBaseActivity's fragment stack; isAlive guards late callbacks and finishLoading ends a pull-to-refresh. */
package in.srain.cube.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.mints.base.MintsBaseActivity;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class CubeFragment extends Fragment {
	private boolean resumedOnce;

	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void onEnter(Object data) {
	}

	public void onBackWithData(Object data) {
	}

	public void onBack() {
	}

	public boolean processBackPressed() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumedOnce) {
			onBack();
		}
		resumedOnce = true;
	}

	public MintsBaseActivity getContext() {
		return (MintsBaseActivity) getActivity();
	}

	public boolean isAlive() {
		return isAdded() && getActivity() != null;
	}

	public void finishLoading() {
		PtrFrameLayout frame = findFrame(getView());
		if (frame != null) {
			frame.refreshComplete();
		}
	}

	private static PtrFrameLayout findFrame(View view) {
		if (view instanceof PtrFrameLayout) {
			return (PtrFrameLayout) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int n = 0; n < group.getChildCount(); n++) {
				PtrFrameLayout frame = findFrame(group.getChildAt(n));
				if (frame != null) {
					return frame;
				}
			}
		}
		return null;
	}
}
