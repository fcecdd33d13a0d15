/*
 * Robolectric check that Activity_WebViewload, started with a page id in its intent, shows the
 * matching title string and loads the matching help page into its WebView.
 */
package com.sample.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewloadTest {
	@Test
	public void pageIdLoadsThePageAndShowsItsTitle() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_WebViewload.class);
		// The page id travels as the enum constant's ordinal, so the expected title and URL depend
		// on the order of AgreementType's constants.
		intent.putExtra("pageid", AgreementType.PointsRule.ordinal());
		Activity_WebViewload activity = Robolectric.buildActivity(Activity_WebViewload.class, intent).setup().get();

		assertEquals(activity.getString(R.string.points_rule), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		// Robolectric's shadow WebView records loadUrl calls without fetching anything, so no
		// network is needed here.
		assertEquals("http://api.shop.example/app/help.php?id=5", shadowOf((WebView) activity.findViewById(R.id.state_webview)).getLastLoadedUrl());
	}
}
