package com.sample.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppSession;
import app.common.PrefsStore;
import app.common.ToastUtil;
import app.net.NetManager;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.TestServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

// Base of the UI tests: the shop server, the main page as the user's host, and waiting, finding and clicking as a user does
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Rule
	public TestServer server = new TestServer();

	public ActivityMainPage main;

	// Robolectric makes a new Application for each test, while these singletons keep the first one's context and data.
	@Before
	public void loggedOut() throws ReflectiveOperationException {
		for (Class<?> c : new Class<?>[] {AppSession.class, PrefsStore.class, ToastUtil.class}) {
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		AppSession.init(RuntimeEnvironment.getApplication());
		PrefsStore.init(RuntimeEnvironment.getApplication());
		ToastUtil.init(RuntimeEnvironment.getApplication());
		PrefsStore.getInstance().setLaunchedTimes(1);
	}

	// Lets the requests still on their way answer within this test, so no callback reaches the next one.
	@After
	public void settle() {
		// NetManager's private executor. This waits at most 100 × 50 ms = 5 s for it to empty.
		ThreadPoolExecutor pool = ReflectionHelpers.getField(NetManager.getInstance(), "executor");
		for (int i = 0; i < 100 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
			run(50);
		}
		// Callbacks posted to the main looper at the very end still get to run.
		run(100);
	}

	// Runs the main looper (and its clock) while the app's worker threads answer.
	public static void run(long ms) {
		// Each step sleeps 50 ms for real and moves the looper clock 50 ms. ms is rounded up to a
		// multiple of 50.
		for (long t = 0; t < ms; t += 50) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	// Runs the main looper until the condition holds (at most 5 s).
	public static void until(BooleanSupplier condition) {
		// The condition is checked before each step. After 5 s this returns without failing, so
		// the caller's assertion reports it.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			run(50);
		}
	}

	public ActivityMainPage startMain() {
		main = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
		run(300);
		until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // the start's loading HUD, which a back press would only close
		return main;
	}

	// The saved account logs in at start (FragmentMainpage's auto-login), as on the user's phone.
	public ActivityMainPage loginAs(String phone, String password) {
		PrefsStore.getInstance().setWhoAmI(phone);
		PrefsStore.getInstance().setPassword(password);
		startMain();
		// Login has finished once AppSession holds the user info. The extra 300 ms lets the
		// screens that follow update.
		until(() -> AppSession.getInstance().getUserInfo() != null);
		run(300);
		return main;
	}

	@SuppressWarnings("unchecked")
	public <T extends Fragment> T top() {
		// The fragment shown in id_fragment. Assigning it to the wrong T throws ClassCastException
		// at the caller.
		return (T) main.getSupportFragmentManager().findFragmentById(R.id.id_fragment);
	}

	// Pushes a screen the way its callers do: getContext().pushFragmentToBackStack(cls, data).
	public <T extends Fragment> T push(Class<T> cls, Object data) {
		main.pushFragmentToBackStack(cls, data);
		run(300);
		return top();
	}

	public static void click(View view) {
		view.performClick();
		run(300);
	}

	// The first shown view under root whose text contains the given text, or null.
	public static TextView find(View root, String text) {
		// Depth-first in child order, skipping hidden subtrees.
		if (!root.isShown()) {
			return null;
		}
		// Matches on contains, so "129" also finds "129.50".
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
