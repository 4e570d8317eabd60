// Stand-in for the consent SDK's consent information request, run in the background: stores the
// status (2, required, until the form is answered), offers the form while consent is required,
// and tells the app on the main thread.
package work;

import android.app.Activity;
import android.content.SharedPreferences;

import ads.client.FailureListener;
import sdk.ConsentComponents;
import sdk.ConsentError;
import sdk.ConsentUpdateListener;
import sdk.FormData;
import sdk.MainThread;
import sdk.request.RequestParams;
import tasks.ExecutorHolder;

public final class ConsentRequestTask implements Runnable {
    public static final String FORM = "<html><body><p>May we use your data for ads?</p>"
            + "<a href=\"consent://accept\">Accept</a> <a href=\"consent://decline\">Decline</a></body></html>";

    public final ExecutorHolder runner;
    public final Activity activity;
    public final RequestParams params;
    public final ConsentUpdateListener listener;
    public final FailureListener failure;

    public ConsentRequestTask(ExecutorHolder runner, Activity activity, RequestParams params,
                              ConsentUpdateListener listener, FailureListener failure) {
        this.runner = runner;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            ConsentComponents components = ConsentComponents.from(activity);
            SharedPreferences prefs = components.consentInformation.get().store.preferences;
            boolean required = prefs.getInt("consent_status", 0) != 3;
            if (required) {
                prefs.edit().putInt("consent_status", 2).commit();
            }
            components.formLoader.get().pendingForm.set(required ? new FormData("consent://form/", FORM) : null);
            MainThread.handler.post(listener::onConsentInfoUpdateSuccess);
        } catch (RuntimeException e) {
            MainThread.handler.post(() -> failure.onFailure(new ConsentError(e.toString(), 1)));
        }
    }
}
