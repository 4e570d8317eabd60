// Stand-in for the consent SDK's error: toError reports it in the log and gives it back.
package sdk;

import android.util.Log;

public class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError toError() {
        Log.w("Consent", code + ": " + message);
        return this;
    }
}
