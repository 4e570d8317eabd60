// Stand-in for the ads SDK's start: there is nothing to set up here, so it is ready at once and
// calls the listener on the main thread.
package sdk;

import android.content.Context;

public final class Startup {
    public static void initialize(Context context, InitCompleteListener listener) {
        MainThread.handler.post(listener::onInitializationComplete);
    }
}
