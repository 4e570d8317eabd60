// Stand-in for the consent SDK's form host: loads one form in its web view; once the page has
// loaded, hands the form to the success callback; a choice in the page answers it.
package sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class FormHost {
    public final ConsentComponents components;
    public final WebViewFactory webViewSource;
    public FormWebView webView;
    public final AtomicReference<LoadCallbacks> callbacks = new AtomicReference<>();
    public final FormData formData;
    public boolean loaded;
    public ConsentForm form;

    public FormHost(ConsentComponents components, FormData formData) {
        this.components = components;
        this.formData = formData;
        webViewSource = new WebViewFactory(components.application, this);
        components.formLoader.get().host = this;
    }

    public void onPageLoaded() {
        loaded = true;
        form = new ConsentForm(components.application, webView);
        callbacks.get().success.onFormLoaded(form);
    }

    public void onChoice() {
        components.consentInformation.get().store.preferences.edit().putInt("consent_status", 3).commit();
        form.dismiss();
        form.dismissListener.get().checkConsentStatus();
    }
}
