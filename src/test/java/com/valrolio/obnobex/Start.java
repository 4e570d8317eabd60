package com.valrolio.obnobex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the Android host would: EarTunCle from the manifest, then the launcher
 * activity; lets the splash's 5 s run out, opens what it starts, and prints the main screen.
 * Run with mvn test -Dtest=Start (kept out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launching: " + launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + ", opening " + next.getComponent().getClassName());
        ObnoBex main = Robolectric.buildActivity(ObnoBex.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Frequency: " + ((TextView) main.findViewById(R.id.frequencyTextView)).getText());
        System.out.println("Age: " + ((TextView) main.findViewById(R.id.txtvage)).getText());
        ListView list = main.findViewById(R.id.lstvfreq);
        System.out.println("Saved rows: " + list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
