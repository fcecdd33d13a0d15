/* Stand-in for SVProgressHUD (not served on Maven Central): a progress dialog shown on the activity, one per Context. */
package com.bigkoo.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class SVProgressHUD {
	private static final Map<Context, ProgressDialog> dialogs = new WeakHashMap<Context, ProgressDialog>();

	public static void show(Context context) {
		showWithStatus(context, null);
	}

	public static void showWithStatus(Context context, String status) {
		ProgressDialog dialog = dialogs.get(context);
		if (dialog == null) {
			dialog = new ProgressDialog(context);
			dialog.setCancelable(false);
			dialogs.put(context, dialog);
		}
		dialog.setMessage(status);
		dialog.show();
	}

	public static boolean onBackPressed(Context context) {
		ProgressDialog dialog = dialogs.get(context);
		if (dialog == null || !dialog.isShowing()) {
			return false;
		}
		dialog.dismiss();
		return true;
	}

	public static void dismiss(Context context) {
		ProgressDialog dialog = dialogs.remove(context);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
