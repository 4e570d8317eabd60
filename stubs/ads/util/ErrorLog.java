// Stand-in for the ads SDK's error log.
package ads.util;

import android.util.Log;

public final class ErrorLog {
    public static void log(Throwable error) {
        Log.e("Ads", "Ad error", error);
    }
}
