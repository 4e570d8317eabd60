package app.obnobex.audio;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrolio.obnobex.ObnoBex;

/**
 * Classe d'écoute pour la boîte de dialogue de modification de la fréquence.
 */
public final class FrequencyDialogListener implements View.OnClickListener {
    public final ObnoBex tune;
    public final EditText input;
    public final Dialog dialog;

    /**
     * Constructeur de FrequencyDialogListener.
     *
     * @param tune  Instance principale de l'application ObnoBex.
     * @param input Champ de saisie de la fréquence.
     * @param dialog Boîte de dialogue.
     */
    public FrequencyDialogListener(ObnoBex tune, EditText input, Dialog dialog) {
        this.tune = tune;
        this.input = input;
        this.dialog = dialog;
    }

    /**
     * Cette méthode est appelée lorsque l'utilisateur clique sur le bouton de validation
     * de la nouvelle fréquence dans la boîte de dialogue.
     *
     * @param view Vue du bouton.
     */
    @Override
    public final void onClick(View view) {
        // Récupère la nouvelle fréquence saisie par l'utilisateur.
        tune.frequencyInput = input.getText().toString();
        // Empty, decimal or non-numeric text (or more than an int holds) sets no frequency and
        // leaves the dialog open, so the entry can be corrected.
        try {
            tune.frequency = Integer.parseInt(tune.frequencyInput);
        } catch (NumberFormatException e) {
            return;
        }

        // Vérifie si la nouvelle fréquence est en dehors de la plage autorisée.
        if (tune.frequency < 2000) {
            tune.frequencyBar.setFrequency(2000); // Définissez à la valeur minimale.
            tune.frequencyText.setText("2000 Hz"); // Affiche "2000 Hz".
        } else if (tune.frequency > 20000) {
            tune.frequencyBar.setFrequency(20000); // Définissez à la valeur maximale.
            tune.frequencyText.setText("20000 Hz"); // Affiche "20000 Hz".
        } else {
            tune.frequencyBar.setFrequency(tune.frequency); // Définissez à la nouvelle valeur.
            tune.frequencyText.setText(tune.frequency + " Hz"); // Affiche la nouvelle valeur.
        }

        dialog.dismiss(); // Ferme la boîte de dialogue.
    }
}
