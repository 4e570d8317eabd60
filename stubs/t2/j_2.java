// Stand-in for the consent SDK's loaded form: a the application, b.a the activity showing it,
// f its dialog, g its page, h whether it was shown, j the dismissed listener, k the lifecycle
// callbacks that dismiss it with its activity.
package t2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import sdk.DismissListener;
import sdk.FormWebView;

public final class j_2 {
    public static final class ActivityHolder {
        public Activity a;
    }

    public final Application a;
    public final ActivityHolder b = new ActivityHolder();
    public Dialog f;
    public final FormWebView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<DismissListener> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Application a, FormWebView g) {
        this.a = a;
        this.g = g;
    }

    public void dismiss() {
        if (f != null) {
            f.dismiss();
        }
        h_2 callbacks = k.getAndSet(null);
        if (callbacks != null) {
            a.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
