// Stand-in for a library's back-dispatch helper: registers and hands back platform back callbacks.
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class o_2 {
    public static void g(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static OnBackInvokedCallback b(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
