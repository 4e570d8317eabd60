/*
 * Application that subscribes to both its own activity callbacks and the process-wide lifecycle.
 * Activity starts keep currentActivity up to date, and the process-level onStart, which fires when
 * the app comes to the foreground, passes that activity to AdManager.showIfAvailable.
 */
package com.valrolio.obnobex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.compat.ActionCallback;

import sdk.Startup;

import app.obnobex.audio.AdManager;
import app.obnobex.audio.InitListener;

/**
 * Application that records the started activity and, in onStart(), asks adManager to show using
 * that activity.
 */
public class EarTunCle extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set only in onActivityStarted, and left unchanged while adManager.showing is true, so
     * activities started while an ad shows are not recorded.
     */
    public Activity currentActivity;
    public AdManager adManager;
    @Override
    public final void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        Startup.initialize(EarTunCle.this, new InitListener(0));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created after the observer is added; adding an observer during Application.onCreate only
        // brings it to CREATED, so onStart, which reads this field, comes later.
        this.adManager = new AdManager();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Stops observing when the observed lifecycle is destroyed.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // currentActivity is still null if no activity has started; the ActionCallback with code
        // 23 is bound to the same manager.
        adManager.showIfAvailable(currentActivity, new ActionCallback(23, adManager));
    }
    

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.adManager.showing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        
    }
}
