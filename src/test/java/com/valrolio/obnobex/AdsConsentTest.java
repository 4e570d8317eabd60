/*
 * Robolectric tests of ads and consent. An app-open ad is requested when an activity comes forward
 * without one, and a loaded ad holds the splash until dismissed. The banner follows the main
 * screen's lifecycle, and the consent form loads, shows once, records an answer and reports its
 * errors. Tests check log lines through ShadowLog, drive the WebView client by hand, and idle the
 * main looper so posted work has run.
 */
package com.valrolio.obnobex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.webkit.WebView;

import ads.AppOpenAd;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.obnobex.audio.ConsentLoadListener;

import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import sdk.ConsentComponents;
import sdk.ConsentState;
import sdk.FormHost;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private EarTunCle app;

    /**
     * Zeroing the started count before each test makes the next activity start count as coming to
     * the foreground, whatever earlier tests left behind.
     */
    @Before
    public void noActivityStarted() {
        app = (EarTunCle) RuntimeEnvironment.getApplication();
        ProcessLifecycleOwner.get().started = 0;
    }

    /**
     * True when any log line under the tag contains the text.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void comingToTheForegroundWithoutAnAdRequestsOne() {
        // With no ad loaded, AdManager completes at once and requests a new one, which the test
        // environment answers with no fill.
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        assertSame(abb, app.currentActivity);
        assertTrue(logged("Ads", "App-open ad request: no fill"));
    }

    @Test
    public void aLoadedAdShowsUntilDismissedThenTheListenerRuns() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // An ad placed before the splash's five seconds run out is shown instead of the main
        // screen opening at once.
        app.adManager.ad = new AppOpenAd();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(app.adManager.showing);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Opening another activity while the ad shows must neither replace currentActivity nor let
        // the splash move on.
        Robolectric.buildActivity(Abb.class).setup();
        assertSame(splash, app.currentActivity);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Dismissing runs the show callback: showing is cleared and SplashAdCallback starts the
        // main screen.
        ad.dismiss();
        shadowOf(getMainLooper()).idle();
        assertFalse(app.adManager.showing);
        assertEquals(ObnoBex.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerLandsInItsContainerAndFollowsTheScreen() {
        // The controller drives pause, resume and destroy, so the banner manager's state can be
        // checked after each step.
        ActivityController<ObnoBex> controller = Robolectric.buildActivity(ObnoBex.class).setup();
        ObnoBex tune = controller.get();
        shadowOf(getMainLooper()).idle();
        // The banner holder must be the container's first child once posted work has run.
        assertSame(tune.playerHolder, tune.adContainer.getChildAt(0));
        controller.pause();
        assertEquals("paused", tune.playerHolder.client.manager.state);
        controller.resume();
        assertEquals("resumed", tune.playerHolder.client.manager.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", tune.playerHolder.client.manager.state);
    }

    /** Opens the main screen and lets its consent request and what it posts run. */
    ObnoBex openAfterConsentRequest() throws Exception {
        ObnoBex tune = Robolectric.buildActivity(ObnoBex.class).setup().get();
        ((ExecutorService) tune.config.requestRunner.executor).submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        return tune;
    }

    static FormHost host() {
        // Reads the loader's current form host on every call, so comparing calls shows whether a
        // new host was built.
        return ConsentComponents.from(RuntimeEnvironment.getApplication()).formLoader.get().host;
    }

    static void pageLoaded(FormHost host) {
        // Finishing the page load at the form's address is what makes its dialog appear in these
        // tests.
        shadowOf((WebView) host.webView).getWebViewClient().onPageFinished(host.webView, "consent://form/");
    }

    @Test
    public void theFormLoadsShowsOnceAndAnAnswerEndsIt() throws Exception {
        ObnoBex tune = openAfterConsentRequest();
        SharedPreferences prefs = tune.config.store.preferences;
        // The request must leave consent_status at 2 before any answer is given.
        assertEquals(2, prefs.getInt("consent_status", 0));
        FormHost host = host();
        assertTrue(shadowOf((WebView) host.webView).getLastLoadDataWithBaseURL().data.contains("consent://accept"));
        pageLoaded(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Loading the form a second time must not show it again: the show-once error is logged and
        // a new host is built.
        new ConsentLoadListener(tune).onFormLoaded(host.form);
        assertTrue(logged("Consent", "ConsentForm#show can only be invoked once."));
        FormHost retry = host();
        assertNotSame(host, retry);
        // Following the accept link answers the form: the status becomes 3, the dialog closes and
        // another host is prepared.
        shadowOf((WebView) host.webView).getWebViewClient().shouldOverrideUrlLoading(host.webView, "consent://accept");
        assertEquals(3, prefs.getInt("consent_status", 0));
        assertFalse(dialog.isShowing());
        FormHost again = host();
        assertNotSame(retry, again);
        // A page load on the fresh host must open no new dialog, and its form holds none.
        pageLoaded(again);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(null, again.form.dialog);
    }

    @Test
    public void withoutAFormOrAPageTheErrorsAreReported() throws Exception {
        ConsentState state = ConsentComponents.from(app).consentInformation.get();
        // With status 3 stored, the request builds no form and logs that.
        state.store.preferences.edit().putInt("consent_status", 3).commit();
        ObnoBex tune = openAfterConsentRequest();
        assertTrue(logged("Consent", "No available form can be built."));
        state.store.preferences.edit().putInt("consent_status", 2).commit();
        // With status 2 back and a pending form whose first field is null, showForm's page never
        // finishes, so after ten seconds the web view timeout is logged.
        ConsentComponents.from(app).formLoader.get().pendingForm.set(new sdk.FormData(null, "<p/>"));
        tune.showForm();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(logged("FailureListener", "Web view timed out."));
    }
}
