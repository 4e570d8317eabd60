package app.compat;

import android.content.Intent;

import com.valrolio.obnobex.ObnoBex;
import com.valrolio.obnobex.Splash;

import app.obnobex.audio.AdManager;
import app.obnobex.audio.SplashCountdownTimer;

/**
 * Once the splash's ad is over (or there was none), opens the main screen and ends the splash.
 */
public final class SplashAdCallback implements AdManager.OnShowAdCompleteListener {

  public final SplashCountdownTimer timer;

  public SplashAdCallback(SplashCountdownTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void onShowAdComplete() {
    Splash splash = timer.splash;
    splash.startActivity(new Intent(splash, ObnoBex.class));
    splash.finish();
  }
}
