// Stand-in for the consent SDK's loaded form: the application, the activity showing it, its
// dialog, its page, whether it was shown, the dismissed listener, and the lifecycle callbacks that
// dismiss it with its activity.
package sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm {
    public static final class ActivityHolder {
        public Activity activity;
    }

    public final Application application;
    public final ActivityHolder owner = new ActivityHolder();
    public Dialog dialog;
    public final FormWebView webView;
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<DismissListener> dismissListener = new AtomicReference<>();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();

    public ConsentForm(Application application, FormWebView webView) {
        this.application = application;
        this.webView = webView;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
