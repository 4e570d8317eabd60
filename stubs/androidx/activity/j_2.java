// Stand-in for a library's small task class: 19 puts a banner into ObnoBex's ad container and
// requests an ad; 14 is a consent form's load timeout.
package androidx.activity;

import ads.BannerView;
import com.valrolio.obnobex.ObnoBex;
import sdk.ConsentError;
import sdk.FormHost;

public final class j_2 implements Runnable {
    public final int a;
    public final Object b;

    public j_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (a == 19) {
            ObnoBex tune = (ObnoBex) b;
            BannerView banner = new BannerView(tune);
            tune.adContainer.addView(banner);
            tune.playerHolder = banner;
            banner.loadAd();
            return;
        }
        FormHost host = (FormHost) b;
        if (!host.loaded) {
            host.callbacks.get().failure.onFailure(new ConsentError("Web view timed out.", 4));
        }
    }
}
