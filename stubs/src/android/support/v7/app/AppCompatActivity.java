/* Stand-in for appcompat-v7's AppCompatActivity (Google Maven only): the app uses only the v4 FragmentActivity API on it. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Like the library class, this extends FragmentActivity, but it adds none of the action-bar or
 * theme support.
 */
public class AppCompatActivity extends FragmentActivity {
}
