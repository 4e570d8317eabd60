/*
 * Applies a tapped saved row to the main screen. It parses the row's string columns as integers,
 * stores them in the ObnoBex fields, pushes them to the frequency bar and text views, and writes
 * them to the shared preferences.
 */
package ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valrolio.obnobex.ObnoBex;

import java.util.HashMap;

import reflect.Util;

/**
 * Restores a saved row when it is tapped: its frequency and limits go onto the bar, the screen
 * and the saved preferences, and its name is shown.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final ObnoBex tune;
    public final int mode;

    public ListItemClickListener(ObnoBex tune, int mode) {
        this.tune = tune;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap row = (HashMap) parent.getItemAtPosition(position);
        // A non-numeric Freq throws NumberFormatException before anything changes, but a bad
        // Limlft throws after rightLimit has already been overwritten.
        int frequency = Integer.parseInt((String) row.get("Freq"));
        tune.rightLimit = Integer.parseInt((String) row.get("Limrt"));
        tune.leftLimit = Integer.parseInt((String) row.get("Limlft"));
        tune.frequency = frequency;
        // lastFrequency is set as well, so it matches the restored value.
        tune.lastFrequency = frequency;
        tune.frequencyBar.setFrequency(frequency);
        tune.frequencyBar.setRightLimit(tune.rightLimit);
        tune.frequencyBar.setLeftLimit(tune.leftLimit);
        tune.frequencyText.setText(frequency + " Hz");
        // For example, 15000 Hz passes 10000 and 12000 and stops at 15000, the third table entry,
        // which gives "Under 40".
        tune.ageText.setText(Util.ageForFrequency(frequency));
        tune.nameText.setText((String) row.get("Name"));
        SharedPreferences.Editor editor = tune.prefs.edit();
        editor.putInt("saved_frequency", frequency);
        editor.putInt("saved_limit_right", tune.rightLimit);
        editor.putInt("saved_limit_left", tune.leftLimit);
        // apply saves the three keys in the background, so a later read of these preferences sees
        // the restored row.
        editor.apply();
    }
}
