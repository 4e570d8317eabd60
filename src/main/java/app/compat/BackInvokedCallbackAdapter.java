package app.compat;

import android.window.OnBackInvokedCallback;

/**
 * The platform's back callback, handing each back invocation to a BackEventHandler.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {

  public final BackEventHandler handler;

  public BackInvokedCallbackAdapter(BackEventHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onBackInvoked() {
    handler.onBackInvoked();
  }
}
