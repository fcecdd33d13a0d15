/*
 * Stateless helpers that build URL query strings, check phone numbers and network state, format
 * dates, read JSON values and fetch device or package details. Each method stands alone;
 * isNetworkAvailable uses the application context held by ThisApplication, and the others use what
 * the caller passes.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.log.Logger;

import com.google.gson.Gson;
import com.qx.starenjoyplus.ThisApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

// 工具方法
public class CommonUtils {
    /**
     * Only values are percent-encoded with Uri.encode, and names go in as given. For example, a=1
     * and b="x y" give "a=1&b=x%20y"; an empty list gives "".
     */
    public static String buildQuery(List<BasicNameValuePair> pairs) {
        int count = pairs.size();
        String query = "";

        for (int i = 0; i < count; ++i) {
            BasicNameValuePair valuePair = pairs.get(i);
            query += valuePair.getName() + "=" + Uri.encode(valuePair.getValue());
            if (i < count - 1) {
                query += "&";
            }
        }

        return query;
    }

    public static boolean isValidPhone(String phoneNumber) {
        // Eleven digits: a 1, then 3, 4, 5, 7 or 8, then nine more; "13812345678" matches and
        // "12812345678" does not.
        Pattern p = Pattern.compile("^(1[34578])\\d{9}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) ThisApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            Logger.warning("couldn't get connectivity manager");
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Only CONNECTED counts; a network that is still connecting is reported as
            // unavailable.
            if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
                Logger.verbose("network is available");
                return true;
            }
        }

        Logger.verbose("network is not available");
        return false;
    }

    public static String formatDate(long milliseconds) {
        Date mDate = new Date(milliseconds);
        // Uses the device's default time zone and drops seconds, e.g. 0 in UTC gives "1970-01-01
        // 00:00".
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = mFormat.format(mDate);
        return date;
    }

    public static String optString(JSONObject data, String key) {
        // isNull is true for a missing key or a JSON null, so both give "" rather than the text
        // "null".
        return data.isNull(key) ? "" : data.optString(key, "");
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    public static String getVersionName(Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                version = pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // An unknown package name yields "", as does a null PackageInfo.
            return "";
        }

        return version;
    }

    /**
     * Any parse error, such as malformed JSON or a type mismatch, is swallowed and null is
     * returned.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        T result = null;

        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, cls);
        }
        catch (Exception ex) {}

        return result;
    }
}
