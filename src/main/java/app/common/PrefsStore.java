/*
 * Persists login and device settings in one private SharedPreferences file. The account name,
 * password, social open id and token are stored as hex AES ciphertext from AesCipher and decrypted
 * on read. The launch count, social-login flag, sign-in time, client id and created account are
 * stored as they are. init must run before getInstance returns anything but null, and each setter
 * writes with commit.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// 数据存储
public class PrefsStore {
	private static PrefsStore instance = null;
	private Context context;
	
	/**
	 * Renaming this file name or any key below leaves values already stored on devices unread.
	 */
	final String prefsName = "__yinzipu_share";
	final String whoAmIKey = "who_am_i";
	final String passwordKey = "what_is_mypass";
	final String launchedTimesKey = "launched_times";
	
	final String snsOpenIdKey = "sns_openid";
	final String snsTokenKey = "sns_token";
	final String snsLoginKey = "sns_login";
	final String signinTimeKey = "sigin_time";
	final String clientIdKey = "client_id";
	final String createdAccountKey = "created_easecom_account";

	private PrefsStore(Context context) {
		this.context = context;
	}
	
	public static void init(Context context) {
		if (null == instance) {
			instance = new PrefsStore(context);
		}
	}
	
	public static PrefsStore getInstance() {
		return instance;
	}
	
	public void setWhoAmI(String account) {
		// The file is looked up on every call rather than cached; MODE_PRIVATE keeps it to this
		// app.
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		try {
			// 加密保存
			editor.putString(whoAmIKey, AesCipher.encrypt(account));
		} catch (Exception e) {
			// If encryption throws, for instance on a null account, the put is skipped but commit
			// still runs, so the previously stored value is kept.
			e.printStackTrace();
		}
		
		// commit blocks until the write finishes.
		editor.commit();
	}
	
	public String getWhoAmI() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// A missing key gives null, which decrypt turns back into null after printing the error; a
		// value that fails to decrypt also comes back null.
		String userName = sp.getString(whoAmIKey, null);
		
		try {
			// 解密
			userName = AesCipher.decrypt(userName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return userName;
	}
	
	public void setPassword(String password) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		try {
			// 加密保存
			editor.putString(passwordKey, AesCipher.encrypt(password));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		editor.commit();
	}
	
	public String getPassword() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String password = sp.getString(passwordKey, null);
		
		try {
			// 解密
			password = AesCipher.decrypt(password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return password;
	}
	
	public void setLaunchedTimes(int launchedTimes) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		editor.putInt(launchedTimesKey, launchedTimes);
		editor.commit();
	}
	
	public int getLaunchedTimes() {
		int savedTimes = 0;
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Zero until setLaunchedTimes has stored a value; callers must increment it and write it
		// back themselves.
		savedTimes = sp.getInt(launchedTimesKey, 0);
		
		return savedTimes;
	}
	
	/**
	 * Stored unencrypted, unlike the account and password.
	 */
	public void setCreatedAccount(String createdAccount) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		editor.putString(createdAccountKey, createdAccount);
		editor.commit();
	}
	
	public String getCreatedAccount() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Unlike the encrypted getters, a missing value gives "" rather than null.
		return sp.getString(createdAccountKey, "");
	}
	
	public void setSnsOpenId(String openId) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		try {
			// 加密保存
			editor.putString(snsOpenIdKey, AesCipher.encrypt(openId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		editor.commit();
	}
	
	public String getSnsOpenId() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String openId = sp.getString(snsOpenIdKey, null);
		
		try {
			// 解密
			openId = AesCipher.decrypt(openId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return openId;
	}
	
	/**
	 * The access token follows the same encrypt-then-commit path as setWhoAmI.
	 */
	public void setSnsToken(String access_token) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		try {
			// 加密保存
			editor.putString(snsTokenKey, AesCipher.encrypt(access_token));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		editor.commit();
	}
	
	public String getSnsToken() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		String access_token = sp.getString(snsTokenKey, null);
		
		try {
			// 解密
			access_token = AesCipher.decrypt(access_token);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return access_token;
	}
	
	public void setSnsLogin(int snsLogin) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		// Kept as a plain int; getSnsLogin reports 0 when nothing was saved.
		editor.putInt(snsLoginKey, snsLogin);
		editor.commit();
	}
	
	public int getSnsLogin() {
		int snsLogin = 0;
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		snsLogin = sp.getInt(snsLoginKey, 0);
		
		return snsLogin;
	}
	
	public void saveSigninTime() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		try {
			// Stores epoch milliseconds as decimal text; getSigninTime returns that text unparsed,
			// or null if it was never saved.
			editor.putString(signinTimeKey, "" + System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		editor.commit();
	}
	
	public String getSigninTime() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return sp.getString(signinTimeKey, null);
	}
	
	public void setClientId(String clientId) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		try {
			String mark = clientId;
			// A null or empty id is replaced by a random UUID, so this setter never stores an
			// empty id.
			if (null == clientId || clientId.length() <= 0) {
				mark = UUID.randomUUID().toString();
			}
			editor.putString(clientIdKey, mark);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		editor.commit();
	}
	
	public String getClientId() {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Null until setClientId has run once.
		return sp.getString(clientIdKey, null);
	}
}
