/*
 * Stores a login session bundle in the private sns_config preferences, with each key prefixed by
 * the platform name, so qzone and token give qzone_token. save copies each known bundle field into
 * a matching field of this object and writes it to the preferences only when it is present. All
 * the writes go through one editor and are committed together.
 */
package com.qx.starenjoyplus.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SnsSessionStore {

	private String token;
	private String secret;
	private long expire;
	private String user;
	private boolean checked;
	private String openId;
	private String openKey;
	private String uid;

	private String sessionKey;
	private String sessionSecret;

	private SharedPreferences preferences;

	public SnsSessionStore(Context context) {
		preferences = context.getSharedPreferences("sns_config", Context.MODE_PRIVATE);
	}

	public void save(String platform, Bundle bundle) {
		// preferences is set in the constructor.
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			token = bundle.getString("token");
			// Null values are skipped, so a value stored for this platform by an earlier save
			// keeps its old entry.
			if (token != null) {
				editor.putString(keyFor(platform, "token"), token);
			}
			secret = bundle.getString("secret");
			if (secret != null) {
				editor.putString(keyFor(platform, "secret"), secret);
			}
			openId = bundle.getString("openid");
			if (openId != null) {
				editor.putString(keyFor(platform, "openid"), openId);
			}
			openKey = bundle.getString("openkey");
			if (openKey != null) {
				editor.putString(keyFor(platform, "openkey"), openKey);
			}

			sessionKey = bundle.getString("sessionkey");
			if (sessionKey != null) {
				editor.putString(keyFor(platform, "sessionkey"), sessionKey);
			}
			sessionSecret = bundle.getString("sessionsecret");
			if (sessionSecret != null) {
				editor.putString(keyFor(platform, "sessionsecret"), sessionSecret);
			}

			// getLong returns 0 for a missing key, so the expiry is written only when it is
			// positive.
			expire = bundle.getLong("expire");
			if (expire > 0) {
				editor.putLong(keyFor(platform, "expire"), expire);
			}
			user = bundle.getString("user");
			if (user != null) {
				editor.putString(keyFor(platform, "user"), user);
			}
			// checked is always written. A missing key is read as false and overwrites any earlier
			// stored value.
			checked = bundle.getBoolean("checked");
			editor.putBoolean(keyFor(platform, "checked"), checked);
			uid = bundle.getString("uid");
			if (uid != null) {
				editor.putString(keyFor(platform, "uid"), uid);
			}
			// commit writes the changes at once and blocks the calling thread until they are
			// saved.
			editor.commit();
		}
	}

	private String keyFor(String platform, String key) {
		return platform + "_" + key;
	}
}
