package app.compat;

import android.app.Activity;

import androidx.lifecycle.f0_2;

/**
 * Base of the app's activities: reports each start and stop to the process lifecycle, which tells
 * its observers when the app comes to the foreground.
 */
public class BaseActivity extends Activity {

  @Override
  protected void onStart() {
    super.onStart();
    f0_2.k.activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    f0_2.k.activityStopped();
  }
}
