/*
 * Drives the app's launch flow in Robolectric against the fake server from AppTest: welcome
 * screen, guide pager, main page and its bottom tabs. follow checks and performs each activity
 * hand-off, firstLaunch chains those hand-offs for a fresh install, and secondLaunchAd runs a
 * first launch and then starts the welcome screen again to check the cached advert. neverLaunched
 * resets the launch counter before every test, so each test starts as a fresh install unless it
 * launches twice itself.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import app.common.AppSession;
import app.common.PrefsStore;

import com.google.gson.JsonArray;
import com.qx.starenjoyplus.R;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

	@Before
	public void neverLaunched() {
		PrefsStore.getInstance().setLaunchedTimes(0);
	}

	/**
	 * Checks that from started an activity of class next and is finishing. It then builds next
	 * from that same intent, so any extras reach the new activity; if from started nothing, the
	 * null intent makes the check fail.
	 */
	static <T extends Activity> T follow(Activity from, Class<T> next) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	static Fragment top(ActivityMainPage main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.id_fragment);
	}

	ActivityMainPage firstLaunch() throws Exception {
		ActivityGuide guide = follow(Robolectric.buildActivity(Activity_Welcome.class).setup().get(), ActivityGuide.class);
		((ViewPager) guide.findViewById(R.id.view_pager_view_pager)).setCurrentItem(2);
		// The button clicked next sits on the third guide page, selected just above; the short run
		// lets that page change settle before the click.
		run(200);
		guide.findViewById(R.id.use_immediately).performClick();
		return follow(guide, ActivityMainPage.class);
	}

	@Test
	public void firstLaunchGoesThroughTheGuideToTheMainPage() throws Exception {
		ActivityMainPage main = firstLaunch();
		// One pass through the guide leaves the launch counter at 1, and the main page's pager
		// opens on item 1, not item 0.
		assertEquals(1, PrefsStore.getInstance().getLaunchedTimes());
		assertEquals(1, ((FragmentMainpage) top(main)).viewPager.getCurrentItem());
	}

	@Test
	public void theGuideKeepsItsPagesWhenRecreated() throws Exception {
		ActivityController<ActivityGuide> c = Robolectric.buildActivity(ActivityGuide.class).setup();
		((ViewPager) c.get().findViewById(R.id.view_pager_view_pager)).setCurrentItem(2);
		run(200);
		// The last page's button must still be there after the activity is recreated while on page
		// 2.
		assertNotNull(c.recreate().get().findViewById(R.id.use_immediately));
	}

	ImageView secondLaunchAd(String cachedAdStopTime) throws Exception {
		// Gives the first server ad the stop time under test and lets a first launch cache it in
		// the ad preferences. It then empties the server's ads, so the second launch can only show
		// the cached copy.
		server.shop.db.getAsJsonArray("ads").get(0).getAsJsonObject().addProperty("stop_time", cachedAdStopTime);
		ActivityMainPage first = firstLaunch();
		until(() -> first.getSharedPreferences("DATA_ADS_PREFERENCE", 0).getString("key_ads", null) != null);
		server.shop.db.add("ads", new JsonArray());

		Activity_Welcome welcome = Robolectric.buildActivity(Activity_Welcome.class).setup().get();
		// Nothing is started during the first run(1000) of the second launch. After a further
		// 2100, so 3100 in all, the welcome screen must have moved straight to the main page,
		// skipping the guide.
		run(1000);
		assertNull(shadowOf(welcome).getNextStartedActivity());
		run(2100);
		follow(welcome, ActivityMainPage.class);
		return (ImageView) welcome.findViewById(R.id.ads);
	}

	@Test
	public void secondLaunchGoesToTheMainPageShowingTheCachedAd() throws Exception {
		ImageView ad = secondLaunchAd("2099-12-31 23:59:59");
		until(() -> ad.getDrawable() != null);
		assertNotNull(ad.getDrawable());
	}

	@Test
	public void anExpiredCachedAdIsNotShown() throws Exception {
		// A stop time in the past leaves the ad view with no image.
		assertNull(secondLaunchAd("2021-01-01 00:00:00").getDrawable());
	}

	@Test
	public void loggedOutTheHomeCartAndMineTabsOpenTheLogin() throws Exception {
		ActivityMainPage main = startMain();
		FragmentMainpage page = (FragmentMainpage) top(main);
		// Logged out, each of these three tabs pushes the login fragment. Back must return to the
		// same page object, still on pager item 1. The remaining tab keeps that page on top
		// without asking for a login.
		for (int tab : new int[] {R.id.ll_main_page, R.id.ll_make_money, R.id.ll_mshop}) {
			main.findViewById(tab).performClick();
			assertTrue(top(main) instanceof FragmentLogin);
			main.onBackPressed();
			assertEquals(page, top(main));
			assertEquals(1, page.viewPager.getCurrentItem());
		}
		main.findViewById(R.id.ll_prettygoods).performClick();
		assertEquals(page, top(main));
	}

	@Test
	public void loggedInTheTabsSwitchThePages() throws Exception {
		// Saved credentials let the main page log in by itself; the run gives the session time to
		// fill in before the username check.
		PrefsStore.getInstance().setWhoAmI("13800000001");
		PrefsStore.getInstance().setPassword("123456");
		ActivityMainPage main = Robolectric.buildActivity(ActivityMainPage.class).setup().get();
		run(1000);
		assertEquals("13800000001", AppSession.getInstance().getUserInfo().username);
		FragmentMainpage page = (FragmentMainpage) top(main);
		int[] tabs = {R.id.ll_main_page, R.id.ll_prettygoods, R.id.ll_make_money, R.id.ll_mshop};
		// Visits the tabs in the order 0, 2, 3, 1. Each tab's index in tabs must equal both the
		// pager item and selectedIndex it selects, and ending on 1 leaves the pager where it
		// opened.
		for (int i : new int[] {0, 2, 3, 1}) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(i, page.viewPager.getCurrentItem());
			assertEquals(i, page.selectedIndex);
		}
		assertEquals(page, top(main));
	}
}
