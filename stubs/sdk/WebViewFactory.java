// Stand-in for the consent SDK's web view source.
package sdk;

import android.content.Context;

public final class WebViewFactory {
    public final Context context;
    public final FormHost host;

    public WebViewFactory(Context context, FormHost host) {
        this.context = context;
        this.host = host;
    }

    public FormWebView create() {
        return new FormWebView(context, host);
    }
}
