/*
 * Header row of the login list, with login and register tabs. A tap on the inactive tab flips the
 * fragment's loginMode, sets the title, recolours the tabs and swaps the indicators. It then
 * notifies row 1 so the adapter rebuilds that row as the other form. refreshTabs redraws the same
 * state from loginMode whenever the row is bound.
 */
package com.sample.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qx.starenjoyplus.R;

class LoginTabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView loginTab;
    TextView registerTab;
    View loginIndicator;
    View registerIndicator;

    final FragmentLogin fragment;

    /**
     * The colours are parsed on every use: the selected tab gets the dark value and the other tab
     * gets the white one.
     */
    final String colorSelected = "#2f2f2f";
    final String colorUnselected = "#ffffff";

    public LoginTabHolder(FragmentLogin login, View container) {
        super(container);
        this.fragment = login;

        this.loginTab = (TextView) container.findViewById(R.id.tv_login);
        this.registerTab = (TextView) container.findViewById(R.id.tv_register);
        this.loginIndicator = container.findViewById(R.id.img_login_index);
        this.registerIndicator = container.findViewById(R.id.img_register_index);

        loginTab.setOnClickListener(this);
        registerTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 切换登录注册按钮
            case R.id.tv_register:
                // A tap on the already active tab is ignored, so the form row is not rebuilt for
                // nothing.
                if (fragment.loginMode) {
                    fragment.loginMode = false;
                    fragment.titleText.setText(R.string.register);

                    loginTab.setTextColor(Color.parseColor(colorUnselected));
                    registerTab.setTextColor(Color.parseColor(colorSelected));

                    loginIndicator.setVisibility(View.GONE);
                    registerIndicator.setVisibility(View.VISIBLE);

                    // Position 1 is the form row. Its view type depends on loginMode, so loginMode
                    // must be changed before this call.
                    fragment.loginAdapter.notifyItemChanged(1);
                }
                break;

            case R.id.tv_login:
                if (!fragment.loginMode) {
                    fragment.loginMode = true;
                    fragment.titleText.setText(R.string.login);

                    loginTab.setTextColor(Color.parseColor(colorSelected));
                    registerTab.setTextColor(Color.parseColor(colorUnselected));

                    loginIndicator.setVisibility(View.VISIBLE);
                    registerIndicator.setVisibility(View.GONE);

                    fragment.loginAdapter.notifyItemChanged(1);
                }
                break;
        }
    }

    /**
     * This must stay in step with onClick, since both set the same title, colours and indicator
     * states for each mode.
     */
    void refreshTabs() {
        if (fragment.loginMode) {
            fragment.titleText.setText(R.string.login);

            loginTab.setTextColor(Color.parseColor(colorSelected));
            registerTab.setTextColor(Color.parseColor(colorUnselected));

            loginIndicator.setVisibility(View.VISIBLE);
            registerIndicator.setVisibility(View.GONE);
        } else {
            fragment.titleText.setText(R.string.register);

            loginTab.setTextColor(Color.parseColor(colorUnselected));
            registerTab.setTextColor(Color.parseColor(colorSelected));

            loginIndicator.setVisibility(View.GONE);
            registerIndicator.setVisibility(View.VISIBLE);
        }
    }
}
