package com.sample.ui;

import android.content.Intent;

class WelcomeToMainRunnable implements Runnable {

    final Activity_Welcome activity;

    WelcomeToMainRunnable(Activity_Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, ActivityMainPage.class);
        activity.startActivity(i);
        activity.finish();
    }
}
