// Stand-in for the ads SDK's banner view. There is no ad server here: a request comes back
// unfilled, and the banner keeps its remote ad so that pause, resume and destroy reach it.
package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import ads.client.AdClient;
import ads.client.RemoteAd;

public class BaseBannerView extends View {
    public final AdClient client = new AdClient();

    public BaseBannerView(Context context) {
        super(context);
    }

    public void loadAd() {
        client.manager = new RemoteAd();
        Log.i("Ads", "Banner request: no fill");
    }
}
