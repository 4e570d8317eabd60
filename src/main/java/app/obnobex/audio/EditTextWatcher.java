package app.obnobex.audio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valrolio.obnobex.ObnoBex;
import com.valrolio.obnobex.R;

/**
 * Une classe d'écoute pour gérer les modifications du texte dans le champ d'entrée de la fréquence.
 */
public final class EditTextWatcher implements TextWatcher {
    public final ObnoBex tune;

    /**
     * Constructeur de {@link EditTextWatcher}.
     *
     * @param tune L'instance principale de l'application.
     */
    public EditTextWatcher(ObnoBex tune) {
        this.tune = tune;
    }

    /**
     * Appelé avant que le texte ne change.
     * Aucune action spécifique n'est prise avant le changement de texte.
     *
     * @param s      Le texte avant les modifications.
     * @param start  La position de départ de la modification.
     * @param count  La quantité de texte remplacé.
     * @param after  La quantité de texte ajoutée.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Aucun traitement spécifique n'est nécessaire ici.
    }

    /**
     * Appelé pendant que le texte est en cours de modification.
     * Si le champ de texte est vide, le bouton de sauvegarde est désactivé.
     *
     * @param s      Le nouveau texte après les modifications.
     * @param start  La position de départ de la modification.
     * @param before La quantité de texte remplacé.
     * @param count  La quantité de texte ajoutée.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so the save control always follows the field. Empty text disables it
        // and shows msavek as its disabled look; any character re-enables it with msave.
        if (s.length() == 0) {
            // Si le champ de texte est vide, désactivez le bouton "Sauvegarder".
            tune.saveLayout.setEnabled(false);
            tune.saveLayout.setBackgroundResource(R.drawable.msavek);
        } else {
            // Si le champ de texte n'est pas vide, activez le bouton "Sauvegarder".
            tune.saveLayout.setEnabled(true);
            tune.saveLayout.setBackgroundResource(R.drawable.msave);
        }
    }

    /**
     * Appelé après que le texte a été modifié.
     * Met à jour la variable "tune.frequencyInput" avec le nouveau texte saisi.
     *
     * @param s Le nouveau texte après les modifications.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // Stores the whole text on each change. ControlTouchListener saves this value in the Name
        // column, and FrequencyDialogListener overwrites the same field.
        tune.frequencyInput = s.toString();
    }
}
