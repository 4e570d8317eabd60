package app.compat;

/**
 * Handles a back invocation registered through BackDispatcherCompat.
 */
public interface BackEventHandler {
  void onBackInvoked();
}
