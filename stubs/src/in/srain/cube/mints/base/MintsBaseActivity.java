/* Stand-in for the cube-sdk's MintsBaseActivity: hosts a stack of CubeFragments in one container. */
package in.srain.cube.mints.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import in.srain.cube.app.CubeFragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;

public abstract class MintsBaseActivity extends FragmentActivity {
	private final ArrayList<CubeFragment> stack = new ArrayList<CubeFragment>();
	private NestedSafeFragmentManager fragmentManager;

	// Pager adapters built on this manager inside a running transaction (nested pagers) leave their commit to the running one.
	@Override
	public FragmentManager getSupportFragmentManager() {
		if (fragmentManager == null) {
			fragmentManager = new NestedSafeFragmentManager(super.getSupportFragmentManager());
		}
		return fragmentManager;
	}

	static class NestedSafeFragmentManager extends FragmentManager {
		final FragmentManager fm;

		NestedSafeFragmentManager(FragmentManager fm) {
			this.fm = fm;
		}

		@Override
		public boolean executePendingTransactions() {
			// The support library's manager throws IllegalStateException on recursive entry to
			// executePendingTransactions. This wrapper instead returns false while that manager's
			// mExecutingActions flag is set, and makes the plain call when the field cannot be
			// read.
			try {
				java.lang.reflect.Field running = fm.getClass().getDeclaredField("mExecutingActions");
				running.setAccessible(true);
				if (running.getBoolean(fm)) {
					return false;
				}
			} catch (ReflectiveOperationException e) {
			}
			return fm.executePendingTransactions();
		}

		public FragmentTransaction beginTransaction() { return fm.beginTransaction(); }
		public Fragment findFragmentById(int id) { return fm.findFragmentById(id); }
		public Fragment findFragmentByTag(String tag) { return fm.findFragmentByTag(tag); }
		public void popBackStack() { fm.popBackStack(); }
		public boolean popBackStackImmediate() { return fm.popBackStackImmediate(); }
		public void popBackStack(String name, int flags) { fm.popBackStack(name, flags); }
		public boolean popBackStackImmediate(String name, int flags) { return fm.popBackStackImmediate(name, flags); }
		public void popBackStack(int id, int flags) { fm.popBackStack(id, flags); }
		public boolean popBackStackImmediate(int id, int flags) { return fm.popBackStackImmediate(id, flags); }
		public int getBackStackEntryCount() { return fm.getBackStackEntryCount(); }
		public BackStackEntry getBackStackEntryAt(int index) { return fm.getBackStackEntryAt(index); }
		public void addOnBackStackChangedListener(OnBackStackChangedListener l) { fm.addOnBackStackChangedListener(l); }
		public void removeOnBackStackChangedListener(OnBackStackChangedListener l) { fm.removeOnBackStackChangedListener(l); }
		public void putFragment(Bundle bundle, String key, Fragment f) { fm.putFragment(bundle, key, f); }
		public Fragment getFragment(Bundle bundle, String key) { return fm.getFragment(bundle, key); }
		public Fragment.SavedState saveFragmentInstanceState(Fragment f) { return fm.saveFragmentInstanceState(f); }
		public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { fm.dump(prefix, fd, writer, args); }
	}

	protected int getFragmentContainerId() {
		return android.R.id.content;
	}

	public void pushFragmentToBackStack(Class<?> cls, Object data) {
		CubeFragment fragment;
		try {
			fragment = (CubeFragment) cls.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		fragment.onEnter(data);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction().add(getFragmentContainerId(), fragment);
		if (!stack.isEmpty()) {
			ft.hide(stack.get(stack.size() - 1));
		}
		ft.addToBackStack(null).commitAllowingStateLoss();
		stack.add(fragment);
		fm.executePendingTransactions();
	}

	public void popTopFragment(Object data) {
		if (stack.size() <= 1) {
			finish();
			return;
		}
		pop().onBackWithData(data);
	}

	private CubeFragment pop() {
		stack.remove(stack.size() - 1);
		getSupportFragmentManager().popBackStackImmediate();
		return stack.get(stack.size() - 1);
	}

	@Override
	public void onBackPressed() {
		if (!stack.isEmpty() && stack.get(stack.size() - 1).processBackPressed()) {
			return;
		}
		if (stack.size() <= 1) {
			finish();
			return;
		}
		pop().onBack();
	}

	public boolean isActivityAlive() {
		return !isFinishing();
	}
}
