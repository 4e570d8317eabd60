// Stand-in for a library's small ads task: 19 puts a banner into ObnoBex's ad container and
// requests an ad; 14 is a consent form's load timeout.
package androidx.activity;

import ads.BannerView;
import com.valrolio.obnobex.ObnoBex;
import sdk.ConsentError;
import sdk.FormHost;

public final class AdTask implements Runnable {
    public final int actionType;
    public final Object target;

    public AdTask(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void run() {
        if (actionType == 19) {
            ObnoBex tune = (ObnoBex) target;
            BannerView banner = new BannerView(tune);
            tune.adContainer.addView(banner);
            tune.playerHolder = banner;
            banner.loadAd();
            return;
        }
        FormHost host = (FormHost) target;
        if (!host.loaded) {
            host.callbacks.get().failure.onFailure(new ConsentError("Web view timed out.", 4));
        }
    }
}
