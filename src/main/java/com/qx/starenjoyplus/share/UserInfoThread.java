/*
 * Runs the QQ profile GET on its own thread. It copies the nickname, avatar, gender, province and
 * city from the JSON reply into the token bundle, then posts the bundle to
 * ShareManager.resultHandler, which reports the qzone success.
 */
package com.qx.starenjoyplus.share;

import android.os.Bundle;
import android.os.Message;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

class UserInfoThread extends Thread {
	final ShareManager shareManager;

	final HttpGet request;

	final Bundle result;

	UserInfoThread(ShareManager shareManager, HttpGet request, Bundle result) {
		this.shareManager = shareManager;
		this.request = request;
		this.result = result;
	}

	@Override
	public void run() {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(request);
			StatusLine status = response.getStatusLine();
			// Only HTTP 200 posts a result. Any other status, or an exception thrown in the outer
			// block, means no message is sent.
			if (status.getStatusCode() == HttpStatus.SC_OK) {
				String body = EntityUtils.toString(response.getEntity());
				JSONObject json = (JSONObject) new JSONTokener(body).nextValue();
				// Field errors are caught on their own, so the bundle is still posted with the
				// token data and with any fields copied before the failure.
				try {
					result.putString("user", json.getString("nickname"));
					result.putString("nickname", json.getString("nickname"));
					result.putString("user_icon", json.getString("figureurl_qq_2"));
					result.putString("user_gender", json.getString("gender"));
					result.putString("sns_user_province", json.getString("province"));
					result.putString("sns_user_city", json.getString("city"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.obj = result;
				shareManager.resultHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The client's connection manager is shut down on every path, including errors.
			client.getConnectionManager().shutdown();
		}
	}

}
