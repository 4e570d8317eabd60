package app.obnobex.audio;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.obnobex.ObnoBex;

import sdk.ConsentForm;
import sdk.FormLifecycleCallbacks;
import sdk.FormShowError;

/**
 * Une classe d'écoute pour les gestion des réponses au formulaire de consentement.
 */
public final class ConsentLoadListener implements sdk.FormLoadListener, sdk.ConsentUpdateListener {
    public final ObnoBex tune;
    /**
     * Constructeur de {@link ConsentLoadListener}.
     *
     * @param tune L'instance principale de l'application.
     */
    public ConsentLoadListener(ObnoBex tune) {
        this.tune = tune;
    }

    // La mise à jour de l'état du consentement a réussi : le formulaire est demandé.
    @Override
    public final void onConsentInfoUpdateSuccess() {
        tune.showForm();
    }

    // Gérer l'affichage du formulaire en fonction du résultat de la requête de consentement
    @Override
    public final void onFormLoaded(ConsentForm form) {
        // Only a stored consent_status of 2 leads to showing the form. Any other value, including
        // the default 0 when the key is absent, does nothing.
        int consentStatus = tune.config.store.preferences.getInt("consent_status", 0);
        if (consentStatus == 2) {
            ConsentFallback fallback = new ConsentFallback(ConsentLoadListener.this);
            // Must run on the main thread; otherwise IllegalStateException is thrown before any
            // form state changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            FormShowError error;
            // The flag flips once per form, so a second call takes the error path instead of
            // showing again.
            if (!form.shown.compareAndSet(false, true)) {
                error = new FormShowError("ConsentForm#show can only be invoked once.", 3);
            }
            else {
                FormLifecycleCallbacks callbacks =
                    new FormLifecycleCallbacks(form, tune);
                form.application.registerActivityLifecycleCallbacks(callbacks);
                form.lifecycleCallbacks.set(callbacks);
                form.owner.activity = tune;
                final Dialog dialog =
                    new Dialog(tune, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.webView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) error = new FormShowError("Activity with null windows is passed in.", 3);
                else {window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.dismissListener.set(fallback);
                    dialog.show();
                    form.dialog = dialog;
                    form.webView.sendEvent("UMP_messagePresented", "");
                    // Success returns here, so the lines below run only after one of the two
                    // failures.
                    return;}
            }
            // On either failure, error.report() runs and then the fallback asks for the form again.
            error.report();
            fallback.checkConsentStatus();
        }
    }
}
