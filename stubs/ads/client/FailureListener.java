// Stand-in for the consent SDK's failure callback: logs the error.
package ads.client;

import android.util.Log;

import sdk.ConsentError;

public final class FailureListener {
    public void onFailure(ConsentError error) {
        Log.w("FailureListener", error.code + ": " + error.message);
    }
}
