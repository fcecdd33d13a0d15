/* Stand-in for the cube-sdk's CubeFragment (obfuscated names as the app calls them): a page of MintsBaseActivity's fragment stack. */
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

	protected View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createContentView(inflater, container, savedInstanceState);
	}

	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public void b(Object data) {
		setParam(data);
	}

	public void setParam(Object data) {
	}

	public void a(Object data) {
	}

	public void b() {
	}

	public boolean b_() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumedOnce) {
			b();
		}
		resumedOnce = true;
	}

	public MintsBaseActivity k() {
		return (MintsBaseActivity) getActivity();
	}

	public MintsBaseActivity getHostActivity() {
		return k();
	}

	public MintsBaseActivity getHostContext() {
		return k();
	}

	public MintsBaseActivity getNavigator() {
		return k();
	}

	public MintsBaseActivity getBaseActivity() {
		return k();
	}

	public boolean l() {
		return isAdded() && getActivity() != null;
	}

	public boolean isAlive() {
		return l();
	}

	public boolean isActive() {
		return l();
	}

	public boolean isAttached() {
		return l();
	}

	public void j() {
		PtrFrameLayout frame = findFrame(getView());
		if (frame != null) {
			frame.c();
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

	public void finishLoading() {
		j();
	}

	public void hideLoading() {
		j();
	}

	public void stopLoading() {
		j();
	}

	public void endLoading() {
		j();
	}

	public void onLoadFinished() {
		j();
	}

	public void onRequestFinished() {
		j();
	}

	public void stopRefreshing() {
		j();
	}

	public void dismissProgress() {
		j();
	}
}
