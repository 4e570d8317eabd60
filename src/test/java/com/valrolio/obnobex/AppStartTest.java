/*
 * Robolectric test of the start path. The splash advances its loading bar, gets no ad fill,
 * finishes, and starts the main screen, which then shows 2000 Hz.
 */
package com.valrolio.obnobex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theSplashOpensTheMainScreenAfterAnUnfilledAd() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Five seconds of main-looper time let the splash countdown end and the ad attempt finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.loadingBar.getProgress() > 0);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("no fill")));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ObnoBex.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the recorded intent, so it starts as it would after the
        // splash.
        ObnoBex main = Robolectric.buildActivity(ObnoBex.class, next).setup().get();
        // 2000 Hz is the expected first frequency when nothing has been saved.
        assertEquals("2000 Hz", ((TextView) main.findViewById(R.id.frequencyTextView)).getText().toString());
    }
}
