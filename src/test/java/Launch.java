/*
 * Drives the app's launch flow in Robolectric while the TestServer rule points the app at the
 * local shop server. Each loop pass builds the activity named by the current intent, runs the main
 * looper, leaves the guide pager if one shows, and then takes the next activity it started. run
 * lets real worker threads answer while looper time advances.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qx.starenjoyplus.R;
import com.qx.starenjoyplus.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The start: the launcher activity, followed as the user goes, to the main page; prints the screen and saves target/screens/launch.png
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Rule
	public TestServer server = new TestServer();

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = null;
		while (intent != null) {
			// setup() takes the activity through create, start and resume and makes it visible.
			activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			// Gives 3.5 s of looper time, so posts delayed within that span run before the screen
			// is checked.
			run(3500);
			ViewPager guide = (ViewPager) activity.findViewById(R.id.view_pager_view_pager);
			if (guide != null) {
				// Jumps to the last guide page, and then the use_immediately button is clicked.
				guide.setCurrentItem(guide.getAdapter().getCount() - 1);
				run(500);
				activity.findViewById(R.id.use_immediately).performClick();
			}
			// Returns null once the activity has started nothing, which ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
		System.out.println("activity: " + activity.getClass().getName());
		View decor = activity.getWindow().getDecorView();
		// 360dp × 640dp at xxhdpi, three pixels per dp, is 1080 × 1920 pixels.
		decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 1080, 1920);
		// Reads FragmentActivity's private mFragments and that object's private mAdded list by
		// reflection, so these field names must exist in the support library in use.
		Field impl = FragmentActivity.class.getDeclaredField("mFragments");
		impl.setAccessible(true);
		Object fm = impl.get(activity);
		Field added = fm.getClass().getDeclaredField("mAdded");
		added.setAccessible(true);
		for (Fragment f : (List<Fragment>) added.get(fm)) {
			// Prints only fragments that are visible and have some area on screen.
			if (f.isVisible() && f.getView().getGlobalVisibleRect(new Rect())) {
				System.out.println("fragment: " + f.getClass().getName());
			}
		}
		printTexts(decor);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/screens/launch.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png);
	}

	static void run(long ms) throws InterruptedException {
		// Steps are 50 ms and round up: run(120) takes three steps, or 150 ms.
		for (long t = 0; t < ms; t += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	static void printTexts(View view) {
		// isShown is false for a hidden view or one with a hidden ancestor, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
