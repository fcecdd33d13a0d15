/*
 * Shows a full-width confirmation popup in the middle of the screen, inflated from pop_deladdr,
 * and dims the activity window while it is open. The confirm view forwards to the ConfirmCallback
 * through DeleteConfirmListener, and the cancel view dismisses through DeleteCancelListener; after
 * confirm the popup stays open unless the callback dismisses it. Open it with showDimmed;
 * onDismiss sets the window alpha back to 1.0 on every dismissal path.
 */
package com.sample.ui.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qx.starenjoyplus.R;

public class AddressDeletePopup extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * 窗口的上下文
     */
    Activity activity;

    /**
     * 窗口的根节点
     */
    View contentView;

    View anchor;
    ConfirmCallback callback;

    /**
     * The anchor only supplies the window to attach to; CENTER with zero offsets puts the popup in
     * the middle of the screen. An alpha of 0.5, for example, keeps the activity half transparent
     * until the popup is dismissed.
     */
    public void showDimmed(float alpha) {
        this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        setWindowAlpha(alpha);
    }

    public AddressDeletePopup(Activity activity, View anchor,
                              ConfirmCallback callback) {
        super(activity);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.activity = activity;
        this.anchor = anchor;
        this.callback = callback;

        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from setWidth and setHeight below,
        // not from the layout root.
        this.contentView = inflater.inflate(R.layout.pop_deladdr, null);

        View confirm = contentView.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new DeleteConfirmListener(this));
        contentView.findViewById(R.id.tv_cancel)
                .setOnClickListener(new DeleteCancelListener(this));

        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);

        this.setAnimationStyle(android.R.style.Animation_Dialog);

        // 设置窗口为浮动窗口模式，并可以让文本输入框得到焦点
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setBackgroundDrawable(this.activity.getResources().getDrawable(
                R.color.transparent));
        this.update();
        this.setOnDismissListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // Changes the activity's own window, not the popup's, so the whole screen behind the popup
        // fades.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }
}
