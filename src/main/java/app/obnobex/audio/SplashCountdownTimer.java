package app.obnobex.audio;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.obnobex.EarTunCle;
import com.valrolio.obnobex.ObnoBex;
import com.valrolio.obnobex.Splash;

import app.compat.SplashAdCallback;

/**
 * Minuteur de l'écran de démarrage.
 */
public final class SplashCountdownTimer extends CountDownTimer {
    public final Splash splash;

    /**
     * Initialise le minuteur.
     *
     * @param splash     l'écran de démarrage
     * @param splashTime temps d'affichage de l'écran de démarrage
     */
    public SplashCountdownTimer(Splash splash, long splashTime) {
        // Ticks every 1000 ms until splashTime milliseconds have passed.
        super(splashTime, 1000);
        this.splash = splash;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // One progress step per tick, so a 5000 ms timer adds about five steps.
        splash.loadingBar.setProgress(++splash.progress);
    }

    @Override
    public final void onFinish() {
        Application app = splash.getApplication();
        // Without EarTunCle as the application, the ad step is skipped and ObnoBex opens directly.
        if (!(app instanceof EarTunCle)) {
            // Sans l'application attendue, on ouvre directement l'activité principale
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, ObnoBex.class));
            return;
        }
        // Confier la suite au gestionnaire de publicités de l'application
        EarTunCle application = (EarTunCle) app;
        // The callback is given this timer so the ad manager can continue the splash flow.
        SplashAdCallback callback = new SplashAdCallback(SplashCountdownTimer.this);
        application.adManager.showAd(splash, callback);
    }
}
