/*
 * Robolectric tests of the About screen. Tapping the main screen's about layout starts Abb, which
 * shows its version and finishes on back. Each of Abb's five layouts starts the intent
 * AboutTouchListener builds for it. MainScreenTest.tap sends the touches, and
 * getNextStartedActivity reads the recorded intents.
 */
package com.valrolio.obnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutOpensTheVersionScreenAndBackClosesIt() {
        ObnoBex tune = Robolectric.buildActivity(ObnoBex.class).setup().get();
        MainScreenTest.tap(tune.layabb);
        // Robolectric records the intent instead of launching it, so Abb is built from that intent
        // by hand.
        Intent intent = shadowOf(tune).getNextStartedActivity();
        assertEquals(Abb.class.getName(), intent.getComponent().getClassName());
        Abb abb = Robolectric.buildActivity(Abb.class, intent).setup().get();
        assertEquals("V 1.0", ((TextView) abb.findViewById(R.id.txtvers)).getText().toString());
        // Back must finish the activity.
        abb.onBackPressed();
        assertTrue(abb.isFinishing());
    }

    @Test
    public void eachTargetStartsItsIntentOnRelease() {
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        MainScreenTest.tap(abb.webLayout);
        // Each tap is checked right away, so each getNextStartedActivity call reads only that
        // tap's intent.
        assertEquals(abb.getString(R.string.strweb), shadowOf(abb).getNextStartedActivity().getDataString());
        MainScreenTest.tap(abb.adsLayout);
        // The store link names a package other than this app's, while the share text below ends
        // with this app's own package.
        assertEquals("market://details?id=com.valrolio.eartunepro", shadowOf(abb).getNextStartedActivity().getDataString());
        MainScreenTest.tap(abb.tubeLayout);
        assertEquals(abb.getString(R.string.strtub), shadowOf(abb).getNextStartedActivity().getDataString());
        MainScreenTest.tap(abb.shareLayout);
        Intent chooser = shadowOf(abb).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valrolio.obnobex"));
        MainScreenTest.tap(abb.mailLayout);
        Intent mail = shadowOf(abb).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent's data is mailto: followed by the strmail string, with nothing added.
        assertEquals("mailto:" + abb.getString(R.string.strmail), mail.getDataString());
    }
}
