// Stand-in for the consent SDK's form web view: sendEvent sends an event into the page.
package sdk;

import android.content.Context;
import android.webkit.WebView;

public final class FormWebView extends WebView {
    public final FormHost host;

    public FormWebView(Context context, FormHost host) {
        super(context);
        this.host = host;
    }

    public void sendEvent(String event, String args) {
        evaluateJavascript("dispatchEvent(new CustomEvent('" + event + "', {detail: '" + args + "'}))", null);
    }
}
