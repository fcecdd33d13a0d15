/* Stand-in for the cube-sdk's MintsBaseActivity (obfuscated names as the app calls them): hosts a stack of CubeFragments in one container. */
package in.srain.cube.mints.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import in.srain.cube.app.CubeFragment;

import java.util.ArrayList;

public abstract class MintsBaseActivity extends FragmentActivity {
	private final ArrayList<CubeFragment> stack = new ArrayList<CubeFragment>();

	protected int e() {
		return getContainerId();
	}

	protected int getContainerId() {
		return android.R.id.content;
	}

	public void a(Class<?> cls, Object data) {
		CubeFragment fragment;
		try {
			fragment = (CubeFragment) cls.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		fragment.b(data);
		FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction().add(e(), fragment).addToBackStack(null).commitAllowingStateLoss();
		stack.add(fragment);
		fm.executePendingTransactions();
	}

	public void showFragment(Class<?> cls, Object data) {
		a(cls, data);
	}

	public void openFragment(Class<?> cls, Object data) {
		a(cls, data);
	}

	public void openPage(Class<?> cls, Object data) {
		a(cls, data);
	}

	public void pushFragment(Class<?> cls, Object data) {
		a(cls, data);
	}

	public void startFragment(Class<?> cls, Object data) {
		a(cls, data);
	}

	public void switchFragment(Class<?> cls, Object data) {
		a(cls, data);
	}

	public void a(Object data) {
		if (stack.size() <= 1) {
			finish();
			return;
		}
		pop().a(data);
	}

	public void closeFragment(Object data) {
		a(data);
	}

	public void finishFragment(Object data) {
		a(data);
	}

	public void showFragment(Object data) {
		a(data);
	}

	private CubeFragment pop() {
		stack.remove(stack.size() - 1);
		getSupportFragmentManager().popBackStackImmediate();
		return stack.get(stack.size() - 1);
	}

	@Override
	public void onBackPressed() {
		if (!stack.isEmpty() && stack.get(stack.size() - 1).b_()) {
			return;
		}
		if (stack.size() <= 1) {
			finish();
			return;
		}
		pop().b();
	}

	public boolean isActivityAlive() {
		return !isFinishing();
	}
}
