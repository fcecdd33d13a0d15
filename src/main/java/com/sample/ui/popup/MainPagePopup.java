package com.sample.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qx.starenjoyplus.R;

public class MainPagePopup extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    Activity activity;
    View anchor;
    ConfirmCallback callback;

    public MainPagePopup(Activity activity, View anchor, ConfirmCallback callback) {
        super(activity);
        this.activity = activity;
        this.anchor = anchor;
        this.callback = callback;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_signin, null);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        this.setContentView(contentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOnDismissListener(this);
    }

    public void show(float alpha) {
        this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        setWindowAlpha(alpha);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        callback.onConfirm();
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }
}
