/*
 * Splash screen activity that shows the splash layout and starts a SplashCountdownTimer bound to
 * itself.
 */
package com.valrolio.obnobex;

import android.os.Bundle;
import android.widget.ProgressBar;

import app.compat.BaseActivity;

import app.obnobex.audio.SplashCountdownTimer;

public class Splash extends BaseActivity
{
    public static final int START_OFFSET = 0;

    public int progress = 0;

    public ProgressBar loadingBar;

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        SplashCountdownTimer timer = new SplashCountdownTimer(this, 5000L);
        timer.start();

        // findViewById needs the layout set by setContentView above; loadingBar is assigned only
        // after the timer has started, so it is still null during start.
        loadingBar = findViewById(R.id.prgLoading);
    }
}
