package app.compat;

import app.obnobex.audio.AdManager;

/**
 * Called when an app-open ad has finished showing; actionType names the caller, target its object.
 */
public final class ActionCallback implements AdManager.OnShowAdCompleteListener {

  public final int actionType;
  public final Object target;

  public ActionCallback(int actionType, Object target) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onShowAdComplete() {
    // 23 (the ad manager): the user is back in the app, so there is nothing more to do.
  }
}
