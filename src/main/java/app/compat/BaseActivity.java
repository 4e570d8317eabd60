package app.compat;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Base of the app's activities: reports each start and stop to the process lifecycle, which tells
 * its observers when the app comes to the foreground.
 */
public class BaseActivity extends Activity {

  @Override
  protected void onStart() {
    super.onStart();
    ProcessLifecycleOwner.get().activityStarted();
  }

  @Override
  protected void onStop() {
    super.onStop();
    ProcessLifecycleOwner.get().activityStopped();
  }
}
