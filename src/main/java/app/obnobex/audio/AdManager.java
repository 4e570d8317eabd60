package app.obnobex.audio;

import android.app.Activity;

import ads.AppOpenAd;

/**
 * Gestionnaire des publicités à l'ouverture : montre l'annonce chargée, sinon en demande une.
 */
public final class AdManager {

    /** Appelé quand l'annonce a fini de s'afficher, ou tout de suite s'il n'y en avait pas. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public AppOpenAd ad;
    public boolean showing;

    public final void showIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (showing) {
            return;
        }
        if (ad == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        AppOpenAd current = ad;
        ad = null;
        showing = true;
        current.show(activity, () -> {
            showing = false;
            listener.onShowAdComplete();
            loadAd();
        });
    }

    public final void showAd(Activity activity, OnShowAdCompleteListener listener) {
        showIfAvailable(activity, listener);
    }

    public final void loadAd() {
        ad = AppOpenAd.load();
    }
}
