/*
 * Turns presses on the main screen's controls into actions on the shared ObnoBex activity. Each
 * listener is bound to one control id. On ACTION_DOWN it shows a pressed background, and on
 * ACTION_UP it restores the normal background and runs that control's action. The actions read and
 * write the activity's views and fields directly: editing the frequency in a dialog, showing or
 * hiding the options panel, saving the current frequency and limits as a database row, playing a
 * tone, stepping the frequency bar while moving a limit, and opening the Abb activity.
 */
package app.obnobex.audio;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valrolio.obnobex.Abb;
import com.valrolio.obnobex.ObnoBex;
import com.valrolio.obnobex.FrequencyProgressBar;
import com.valrolio.obnobex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Une classe d'écoute pour gérer les événements d'appui tactiles sur diverses commandes.
 */
public final class ControlTouchListener implements View.OnTouchListener {

    /**
     * Selects the branch in onTouch. Ids 0 to 6 each have their own case, and any other value
     * falls to the default case, which opens the frequency dialog.
     */
    public final int controlId; // Identifiant unique du contrôle
    public final ObnoBex tune; // Instance principale de l'application

    /**
     * Constructeur de {@link ControlTouchListener}.
     *
     * @param id    L'identifiant unique du contrôle.
     * @param tune L'instance principale de l'application.
     */
    public ControlTouchListener(ObnoBex tune, int id) {
        this.controlId = id;
        this.tune = tune;
    }

    /**
     * Gère les événements d'appui tactiles pour chaque contrôle.
     *
     * @param v        La vue du contrôle.
     * @param evenement L'événement d'appui.
     * @return true, car l'événement est géré.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent evenement) {
        // Java takes the default branch only when no case matches, so placing it first does not
        // change which ids reach it. Every branch returns true, including on ACTION_DOWN, which
        // keeps the rest of the gesture coming to this listener so that ACTION_UP arrives. Other
        // actions such as ACTION_MOVE change nothing.
        switch (controlId) {
            default:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.layEdt.setBackgroundResource(R.drawable.feditk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.layEdt.setBackgroundResource(R.drawable.fedit);
                    final Dialog dialog = new Dialog(tune);
                    dialog.setContentView(R.layout.dlgeditfreq);

                    TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
                    EditText dialogInput = dialog.findViewById(R.id.dialog_input);
                    Button dialogButton = dialog.findViewById(R.id.dialog_button);

                    // The dialog opens with the current frequency as decimal text, e.g. 4500 shows
                    // "4500". FrequencyDialogListener parses it back on the button click and
                    // dismisses the dialog only when the text is a valid integer.
                    dialogInput.setText(String.valueOf(tune.frequency));
                    dialogButton.setOnClickListener(new FrequencyDialogListener(tune, dialogInput, dialog));
                    dialog.show();
                }
                return true;
            case 5:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.laybk.setBackgroundResource(R.drawable.clrk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.laybk.setBackgroundResource(R.drawable.clr);
                    tune.layvOptions.setVisibility(View.INVISIBLE);
                }
                return true;
            case 0:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.saveLayout.setBackgroundResource(R.drawable.msavek);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.saveLayout.setBackgroundResource(R.drawable.msave);
                    // A writable handle is fetched on every save and stored in dbHelper.db,
                    // replacing the previous one.
                    tune.dbHelper.db = tune.dbHelper.openHelper.getWritableDatabase();
                    tune.record = new FrequencyRecord();
                    // The name comes from tune.frequencyInput. EditTextWatcher sets it to its
                    // field's text after each change, and FrequencyDialogListener also overwrites
                    // it, so the row stores whichever of the two wrote last.
                    tune.record.name = tune.frequencyInput;
                    tune.record.frequency = String.valueOf(tune.frequency);
                    tune.record.rightLimit = String.valueOf(tune.rightLimit);
                    tune.record.leftLimit = String.valueOf(tune.leftLimit);
                    Date currentDate = new Date();
                    // The pattern gives day, month and two-digit year joined by colons, so the
                    // stored date has no time part and no century.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yy", Locale.getDefault());
                    String dateString = sdf.format(currentDate);
                    tune.record.date = dateString;

                    ContentValues values = new ContentValues();
                    values.put("Name", tune.record.name);
                    values.put("Freq", tune.record.frequency);
                    values.put("Limrt", tune.record.rightLimit);
                    values.put("Limlft", tune.record.leftLimit);
                    values.put("Date", tune.record.date);

                    // ID is left out because the table assigns it through AUTOINCREMENT.
                    // loadFrequencies runs only after the insert, so the new row is already stored
                    // when it runs.
                    tune.dbHelper.db.insert("TblFreq", null, values);
                    tune.loadFrequencies();

                    // The keyboard is hidden using the touched view's window token, before the
                    // options panel is hidden and the name field is cleared for the next entry.
                    InputMethodManager imm = (InputMethodManager) tune.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (v != null)
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    tune.layvOptions.setVisibility(View.INVISIBLE);
                    tune.nameEdit.setText("");
                }
                return true;
            case 1:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.layAdd.setBackgroundResource(R.drawable.baddk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.layAdd.setBackgroundResource(R.drawable.badd);
                    tune.layvOptions.setVisibility(View.VISIBLE);
                }
                return true;
            case 2:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.layPlay.setBackgroundResource(R.drawable.plyk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.layPlay.setBackgroundResource(R.drawable.ply);
                    try {
                        // A new ToneHelper is made on every press. playTone clamps the frequency
                        // to 2000–20000 Hz (e.g. 1500 plays at 2000) and starts a ToneGenerator on
                        // its own thread. This handler therefore returns at once, and quick
                        // presses can play overlapping tones. If playTone throws, showSignal is
                        // skipped.
                        new ToneHelper().playTone(tune.frequency);
                        tune.signalView.showSignal(true);
                    } catch (Exception e) {
                    }
                }
                return true;
            case 3:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.layNext.setBackgroundResource(R.drawable.nxtk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.layNext.setBackgroundResource(R.drawable.nxt);
                    try {
                        tune.signalView.showSignal(true);
                        // Avance la barre d'un pas si le maximum n'est pas atteint.
                        FrequencyProgressBar bar = tune.frequencyBar;
                        // Example: with the bar at 5000 and maxFrequency at 20000, the bar moves
                        // to 5001 and its listener receives the value read back from the bar. At
                        // 20000 nothing moves, but the right limit below is still set.
                        int current = bar.frequency;
                        if (current < bar.maxFrequency) {
                            bar.setFrequency(current + 1);
                            if (bar.listener != null) {
                                bar.listener.setFrequency(bar.frequency);
                            }
                        }
                        // tune.lastFrequency is read after the listener call. It becomes the bar's
                        // right limit, is saved under "saved_limit_right" with apply(), and is
                        // copied into tune.rightLimit. An exception earlier in this try skips all
                        // three updates.
                        tune.frequencyBar.setRightLimit(tune.lastFrequency);
                        SharedPreferences.Editor editor = tune.prefs.edit();
                        editor.putInt("saved_limit_right", tune.lastFrequency);
                        editor.apply();
                        tune.rightLimit = tune.lastFrequency;
                    } catch (Exception e) {
                    }
                }
                return true;
            case 4:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.layPrv.setBackgroundResource(R.drawable.prevk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.layPrv.setBackgroundResource(R.drawable.prev);
                    try {
                        tune.signalView.showSignal(false);
                        // Recule la barre d'un pas si le minimum n'est pas atteint.
                        FrequencyProgressBar bar = tune.frequencyBar;
                        // Mirrors the next-step branch. Above minFrequency the bar steps down by
                        // one (e.g. 5000 to 4999); at the minimum it stays put and only the left
                        // limit changes.
                        int current = bar.frequency;
                        if (current > bar.minFrequency) {
                            current--;
                            bar.setFrequency(current);
                            if (bar.listener != null) {
                                bar.listener.setFrequency(bar.frequency);
                            }
                        }
                        // The bar's left limit, "saved_limit_left" and tune.leftLimit all take
                        // tune.lastFrequency, in the same order as the right-limit updates.
                        tune.frequencyBar.setLeftLimit(tune.lastFrequency);

                        SharedPreferences.Editor editor = tune.prefs.edit();
                        editor.putInt("saved_limit_left", tune.lastFrequency);
                        editor.apply();

                        tune.leftLimit = tune.lastFrequency;
                    } catch (Exception e) {
                    }
                }
                return true;
            case 6:
                if (evenement.getAction() == MotionEvent.ACTION_DOWN) {
                    tune.layabb.setBackgroundResource(R.drawable.abbk);
                } else if (evenement.getAction() == MotionEvent.ACTION_UP) {
                    tune.layabb.setBackgroundResource(R.drawable.abb);
                    // Uses the static ObnoBex.instance as the context, with request code 0.
                    Intent toAbout = new Intent(ObnoBex.instance, Abb.class);
                    tune.startActivityForResult(toAbout, 0);
                }
                return true;
        }
    }
}
