/*
 * Robolectric tests that drive the ObnoBex main screen the way a user would, with touch events on
 * the frequency bar, taps on the button layouts and the edit dialog, and then check the shown
 * text, the bar's state, the "FrequencyPrefs" preferences and the samples written to audio. Each
 * test gets a fresh activity from open(). AudioTrackShadow records audio output in a static list,
 * which open() empties first. Tests that tap more than once wait in awaitGuard until the
 * activity's updating flag is false before the next tap.
 */
package com.valrolio.obnobex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.obnobex.audio.ToneGenerator;
import app.obnobex.audio.ToneHelper;
import app.obnobex.audio.ToneRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import reflect.Util;
import sorting.RowComparator;

/**
 * AudioTrackShadow takes the place of the platform audio track, so tones written during a test can
 * be read back through awaitPeriod and the recorded volumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTrackShadow.class)
public class MainScreenTest {
    private ActivityController<ObnoBex> controller;
    private ObnoBex tune;

    @Before
    public void open() {
        // The written list is static and outlives each test, so without this an awaitPeriod call
        // could match audio from an earlier test.
        AudioTrackShadow.written.clear();
        controller = Robolectric.buildActivity(ObnoBex.class).setup();
        tune = controller.get();
        // Runs whatever setup posted to the main looper, so views and saved values are in place
        // before the test body starts.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Builds an event with down and event time 0, y fixed at 10 and no meta state; only the action
     * and x vary.
     */
    static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    /**
     * A down then an up at x = 1, which the views under test take as a tap.
     */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 1);
        touch(view, MotionEvent.ACTION_UP, 1);
    }

    /** Waits for the thread that setFrequency starts to clear the guard. */
    void awaitGuard() throws InterruptedException {
        // Polls at most 40 times, 50 ms apart, so a guard still set after about 2 s fails the
        // assertion below.
        for (int i = 0; i < 40 && tune.updating; i++) {
            Thread.sleep(50);
        }
        assertFalse(tune.updating);
    }

    String text(int id) {
        return ((TextView) tune.findViewById(id)).getText().toString();
    }

    SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the name must match the file the activity writes, or every read
        // below gives the default 0.
        return tune.getSharedPreferences("FrequencyPrefs", 0);
    }

    @Test
    public void touchingTheBarSetsPlaysAndSavesTheFrequency() throws Exception {
        int width = tune.frequencyBar.getWidth();
        // Half the bar's width maps to 12000 Hz; 0.3 of it maps to 8000 Hz, the same scale
        // theBarMapsBandEdgesBothWays checks at width 1000.
        touch(tune.frequencyBar, MotionEvent.ACTION_DOWN, width * 0.5f);
        assertEquals("12000 Hz", text(R.id.frequencyTextView));
        assertEquals("Under 50", text(R.id.txtvage));
        assertEquals(12000, tune.frequencyBar.frequency);
        assertEquals(12000, prefs().getInt("saved_frequency", 0));
        assertTrue(tune.signalView.running);
        // 44100 / 12000 = 3.675, which rounds to a 4-sample period.
        assertNotNull(AudioTrackShadow.awaitPeriod(Math.round(44100f / 12000)));
        // Waits until updating is false before the move gesture below.
        awaitGuard();
        touch(tune.frequencyBar, MotionEvent.ACTION_MOVE, width * 0.3f);
        assertEquals("8000 Hz", text(R.id.frequencyTextView));
        assertEquals(8000, prefs().getInt("saved_frequency", 0));
    }

    @Test
    public void playPlaysTheCurrentFrequency() throws Exception {
        // Set directly on the activity, bypassing the bar, so play must read this field; 44100 /
        // 4410 gives a period of exactly 10.
        tune.frequency = 4410;
        tap(tune.layPlay);
        assertNotNull(AudioTrackShadow.awaitPeriod(10));
        assertTrue(tune.signalView.running);
    }

    @Test
    public void nextSetsTheRightLimitAndPreviousTheLeft() throws Exception {
        // The frequency starts at 2000, so next gives 2001 and also moves the right limit there.
        tap(tune.layNext);
        assertEquals(2001, tune.frequencyBar.frequency);
        assertEquals("2001 Hz", text(R.id.frequencyTextView));
        assertEquals(2001, tune.frequencyBar.rightLimit);
        assertEquals(2001, prefs().getInt("saved_limit_right", 0));
        awaitGuard();
        // The second next gives 2002; previous then steps back to 2001 and pins the left limit,
        // while the right limit stays at 2002.
        tap(tune.layNext);
        awaitGuard();
        tap(tune.layPrv);
        assertEquals(2001, tune.frequencyBar.frequency);
        assertEquals(2001, tune.frequencyBar.leftLimit);
        assertEquals(2001, prefs().getInt("saved_limit_left", 0));
        assertEquals(2002, tune.rightLimit);
    }

    @Test
    public void atTheBandEdgesTheFrequencyStaysAndTheLimitIsWritten() throws Exception {
        // Already at the lower edge, previous keeps 2000 but still writes the left limit.
        tap(tune.layPrv);
        assertEquals(2000, tune.frequencyBar.frequency);
        assertEquals(2000, prefs().getInt("saved_limit_left", 0));
        // x equal to the full width reaches 20000, so the next tap tests the upper edge.
        touch(tune.frequencyBar, MotionEvent.ACTION_DOWN, tune.frequencyBar.getWidth());
        awaitGuard();
        tap(tune.layNext);
        assertEquals(20000, tune.frequencyBar.frequency);
        assertEquals(20000, prefs().getInt("saved_limit_right", 0));
    }

    /**
     * Opens the edit dialog, checks it comes prefilled with the current frequency, types the value
     * and presses its button; the dialog is returned so the caller can see whether it closed.
     */
    Dialog typeFrequency(String value) {
        tap(tune.layEdt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView input = dialog.findViewById(R.id.dialog_input);
        assertEquals(String.valueOf(tune.frequency), input.getText().toString());
        input.setText(value);
        dialog.findViewById(R.id.dialog_button).performClick();
        return dialog;
    }

    @Test
    public void editSetsTheTypedFrequency() {
        Dialog dialog = typeFrequency("15000");
        assertFalse(dialog.isShowing());
        assertEquals(15000, tune.frequencyBar.frequency);
        assertEquals("15000 Hz", text(R.id.frequencyTextView));
        // Empty input leaves the dialog open and the frequency unchanged.
        dialog = typeFrequency("");
        assertTrue(dialog.isShowing());
        assertEquals(15000, tune.frequencyBar.frequency);
    }

    @Test
    public void editOutsideTheBandShowsItsEdge() {
        // Values outside 2000 to 20000 are shown as the nearest edge.
        typeFrequency("1500");
        assertEquals("2000 Hz", text(R.id.frequencyTextView));
        typeFrequency("25000");
        assertEquals("20000 Hz", text(R.id.frequencyTextView));
        assertEquals(20000, tune.frequencyBar.frequency);
    }

    @Test
    public void addOpensThePanelAndSaveWaitsForAName() {
        tap(tune.layAdd);
        assertEquals(View.VISIBLE, tune.layvOptions.getVisibility());
        // Save is disabled until a name is typed; the tap below must add no row.
        assertFalse(tune.saveLayout.isEnabled());
        tap(tune.saveLayout);
        assertEquals(0, tune.freqList.getCount());
        tune.nameEdit.setText("Left ear");
        assertTrue(tune.saveLayout.isEnabled());
        tap(tune.laybk);
        assertEquals(View.INVISIBLE, tune.layvOptions.getVisibility());
        assertEquals(0, tune.freqList.getCount());
    }

    /**
     * Sets the frequency field directly, then fills the name and saves through the panel.
     */
    void save(String name, int frequency) {
        tune.frequency = frequency;
        tap(tune.layAdd);
        tune.nameEdit.setText(name);
        tap(tune.saveLayout);
    }

    String row(int position, int id) {
        ListView list = tune.freqList;
        // Builds the row view straight from the adapter, so no layout pass of the list is needed.
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void saveStoresARowAndTheListShowsThemByFrequency() {
        save("High", 15000);
        assertEquals(View.INVISIBLE, tune.layvOptions.getVisibility());
        assertEquals("", tune.nameEdit.getText().toString());
        // Low (9000) is saved second but is expected in row 0, because rows are ordered by
        // frequency, not by save order.
        save("Low", 9000);
        assertEquals(2, tune.freqList.getCount());
        assertEquals("Low", row(0, R.id.txtvlstname));
        assertEquals("High", row(1, R.id.txtvlstname));
        assertEquals("[2000  - ", row(0, R.id.txtvlstlmtlft));
        assertEquals("20000]", row(0, R.id.txtvlstlmtrt));
        // The date column is expected as hh:mm:ss.
        assertTrue(row(0, R.id.txtvdate).matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void tappingASavedRowRestoresIt() {
        // The limits are set before saving and the right limit and frequency are changed
        // afterwards, so the assertions show the values came from the row.
        tune.rightLimit = 16000;
        tune.leftLimit = 3000;
        save("Test", 12345);
        tune.rightLimit = 20000;
        tune.frequency = 2000;
        tune.freqList.performItemClick(null, 0, 0);
        assertEquals(12345, tune.frequencyBar.frequency);
        assertEquals(16000, tune.frequencyBar.rightLimit);
        assertEquals(3000, tune.frequencyBar.leftLimit);
        assertEquals("12345 Hz", text(R.id.frequencyTextView));
        assertEquals("Test", text(R.id.txtvname));
        assertEquals(12345, prefs().getInt("saved_frequency", 0));
    }

    @Test
    public void aNewScreenRestoresTheSavedValuesAndRows() {
        save("Kept", 9000);
        // Writes values straight to preferences so the new activity below must load them at
        // creation.
        prefs().edit().putInt("saved_frequency", 9000).putInt("saved_limit_left", 4000).commit();
        controller.pause().stop().destroy();
        tune = Robolectric.buildActivity(ObnoBex.class).setup().get();
        assertEquals("9000 Hz", text(R.id.frequencyTextView));
        // 9000 falls in the 8001 to 10000 band, which ageForFrequency maps to "Under 60".
        assertEquals("Under 60", text(R.id.txtvage));
        assertEquals(4000, tune.frequencyBar.leftLimit);
        // The row saved before destroy is still listed, so rows outlive the activity.
        assertEquals(1, tune.freqList.getCount());
    }

    @Test
    public void theToneIsClampedAndPlaysWholePeriodsWithItsFades() throws Exception {
        // 1500 is below the band; a 22-sample period is 44100 / 2000 = 22.05 rounded, so the tone
        // is played at 2000.
        new ToneHelper().playTone(1500);
        short[] wave = AudioTrackShadow.awaitPeriod(22);
        assertNotNull(wave);
        for (int i = 0; i < 22; i++) {
            // Each sample is expected within 1 of a full-scale sine.
            assertEquals(Math.sin(2 * Math.PI * i / 22) * Short.MAX_VALUE, wave[i], 1);
        }
        ToneGenerator tone = new ToneGenerator(14000, new ToneHelper());
        new ToneRunnable(tone, System.nanoTime()).run();
        // 44100 / 14000 = 3.15 rounds to 3 samples; sin(2π/3) × 32767 gives 28377.
        wave = AudioTrackShadow.awaitPeriod(3);
        assertNotNull(wave);
        assertArrayEquals(new short[] {0, 28377, -28377}, Arrays.copyOf(wave, 3));
        // Shadow.extract gives the shadow for the tone's own track, whose recorded volume changes
        // show a fade from 0 up to 1, a level of 0.8 and a fade back to 0.
        List<Float> volumes = ((AudioTrackShadow) Shadow.extract(tone.track)).volumes;
        assertEquals(0f, volumes.get(0), 0f);
        assertTrue(volumes.contains(1f));
        assertTrue(volumes.contains(0.8f));
        assertEquals(0f, volumes.get(volumes.size() - 1), 0f);
    }

    @Test
    public void backSendsTheTaskToTheBackground() {
        // Back is expected to move the task to the back, checked below through the activity's
        // shadow.
        tune.onBackPressed();
        assertTrue(shadowOf(tune).isTaskMovedToBack());
    }

    @Test
    public void theBarMapsBandEdgesBothWays() {
        int[] frequencies = {2000, 8000, 12000, 15000, 20000};
        // On a 1000 px bar these x positions pair with the frequencies above; the scale is not
        // linear, as 500 px gives 12000, not 11000.
        float[] xs = {0, 300, 500, 650, 1000};
        FrequencyProgressBar bar = new FrequencyProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.layout(0, 0, 1000, 100);
        for (int i = 0; i < xs.length; i++) {
            assertEquals(xs[i], FrequencyProgressBar.frequencyToX(frequencies[i], 1000), 0.01f);
            touch(bar, MotionEvent.ACTION_DOWN, xs[i]);
            assertEquals(frequencies[i], bar.getFrequency());
        }
        // x beyond either end clamps to the band edge, and on the real screen the label follows.
        touch(bar, MotionEvent.ACTION_DOWN, -20);
        assertEquals(2000, bar.getFrequency());
        touch(tune.frequencyBar, MotionEvent.ACTION_DOWN, tune.frequencyBar.getWidth() + 20);
        assertEquals(20000, tune.frequencyBar.getFrequency());
        assertEquals("20000 Hz", text(R.id.frequencyTextView));
    }

    @Test
    public void ageForFrequencyTakesTheFirstRowAtOrAbove() {
        // Values on each side of each boundary: 8000 gives "All ages", 8001 already "Under 60",
        // 10000 still "Under 60" and 10001 "Under 50".
        int[] frequencies = {8000, 8001, 10000, 10001, 12001, 15001, 16001, 17400, 17401, 19000, 19001};
        String[] ages = {"All ages", "Under 60", "Under 60", "Under 50", "Under 40", "Under 30",
                "Under 24", "Under 24", "Under 20", "Under 20", "Under 18"};
        for (int i = 0; i < ages.length; i++) {
            assertEquals(ages[i], Util.ageForFrequency(frequencies[i]));
        }
    }

    @Test
    public void rowsSortByFrequencyAsNumbers() {
        List<HashMap> rows = new ArrayList<>();
        // As text, "10000" would sort before "9000"; the expected order 2000, 9000 shows the
        // comparator compares numbers.
        for (String frequency : new String[] {"10000", "9000", "2000"}) {
            HashMap row = new HashMap();
            row.put("Freq", frequency);
            rows.add(row);
        }
        rows.sort(new RowComparator(2, tune.dbHelper));
        assertEquals("2000", rows.get(0).get("Freq"));
        assertEquals("9000", rows.get(1).get("Freq"));
    }
}
