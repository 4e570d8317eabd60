// Stand-in for the ads SDK's app-open ad. There is no ad server here: load() comes back unfilled
// (null); only a test's own call hands a loaded ad in. show() puts the ad on screen in a dialog and
// runs onDismissed when it is closed.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;

public class AppOpenAd {
    public static AppOpenAd load() {
        Log.i("Ads", "App-open ad request: no fill");
        return null;
    }

    public void show(Activity activity, Runnable onDismissed) {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Ad");
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
    }
}
