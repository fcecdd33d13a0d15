/*
 * Shows a short toast after cancelling the one shown before, so quick repeated calls replace each
 * other instead of queueing.
 */
package com.qx.starenjoyplus.share;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil 
{
	private static final String TAG = ToastUtil.class.getSimpleName();
	private static Toast toast = null;

	public static void show(Context context, String text)
	{
		if (toast != null) 
		{
			toast.cancel();
		}
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}

}
