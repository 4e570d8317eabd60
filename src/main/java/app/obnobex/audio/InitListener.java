package app.obnobex.audio;

import sdk.InitCompleteListener;

/**
 * Rappel de fin d'initialisation du SDK publicitaire : 0 pour EarTunCle, 1 pour ObnoBex.
 */
public final class InitListener implements InitCompleteListener {
    public final int caller;

    public InitListener(int caller) {
        this.caller = caller;
    }

    @Override
    public final void onInitializationComplete() {
        // Neither caller needs anything more once the SDK is ready.
    }
}
