/*
 * Static helpers for predictive-back handling: one gets an activity's back dispatcher, and the
 * other two register or unregister callbacks on a dispatcher passed as Object and cast to
 * OnBackInvokedDispatcher.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackInvokedCallbacks;

public abstract class BackDispatcherCompat {
  public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
    return activity.getOnBackInvokedDispatcher();
  }

  public static OnBackInvokedCallback registerCallback(Object dispatcher, BackEventHandler callback) {
    // A null handler fails here with NullPointerException, before any adapter is built or
    // registered.
    if (callback == null) throw new NullPointerException();
    BackInvokedCallbackAdapter backCallback = new BackInvokedCallbackAdapter(callback);
    BackInvokedCallbacks.register((OnBackInvokedDispatcher) dispatcher, backCallback);
    // Returns the wrapping adapter, which is the object actually handed to register, not the
    // caller's handler.
    return backCallback;
  }

  public static void unregisterCallback(Object dispatcher, Object callback) {
    OnBackInvokedCallback registered = BackInvokedCallbacks.asCallback(callback);
    ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(registered);
  }
}
