/*
 * Shows short, centered toasts one at a time through an instance created by init. show and showRes
 * do nothing before init. Each new toast cancels the one still showing, so rapid calls replace
 * messages rather than queue them.
 */
package app.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

// 吐司
public class ToastUtil {
    static ToastUtil instance;
    Context context;
    Toast toast = null;

    private ToastUtil(Context context) {
        this.context = context;
    }

    private void showToast(String text) {
        if(toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void showToastRes(int resId) {
        if(toast != null) {
            toast.cancel();
        }

        // resId must name a string resource, or getString throws Resources.NotFoundException.
        toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void init(Context context) {
        if (null == instance) {
            instance = new ToastUtil(context);
        }
    }

    public static void show(String text) {
        if (null != instance) {
            instance.showToast(text);
        }
    }

    public static void showRes(int resId) {
        if (null != instance) {
            instance.showToastRes(resId);
        }
    }
}
