package app.obnobex.audio;

/**
 * Une classe d'écoute pour les gestion des réponses au formulaire de consentement.
 */
public final class ConsentFallback implements sdk.DismissListener {
    public final ConsentLoadListener owner;

    /**
     * Constructeur de {@link ConsentFallback}.
     *
     * @param owner L'écouteur de chargement du formulaire de consentement.
     */
    public ConsentFallback(ConsentLoadListener owner) {
        this.owner = owner;
    }

    /**
     * Rappelle l'affichage du formulaire.
     */
    @Override
    public final void checkConsentStatus() {
        // Runs after the consent form fails to show, and asks the activity to show the form again.
        owner.tune.showForm();
    }
}
