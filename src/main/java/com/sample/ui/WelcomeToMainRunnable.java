/*
 * Starts the main page activity and finishes the welcome activity.
 */
package com.sample.ui;

import android.content.Intent;

class WelcomeToMainRunnable implements Runnable {

    final Activity_Welcome activity;

    WelcomeToMainRunnable(Activity_Welcome activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ActivityMainPage.class);
        activity.startActivity(intent);
        // Finishing removes the welcome screen, so back does not return to it.
        activity.finish();
    }
}
