// Stand-in for the consent SDK's consent information: store.preferences keeps consent_status
// (2 required, 3 obtained); requestRunner runs consent requests in the background.
package sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executors;

import tasks.ExecutorHolder;

public final class ConsentState {
    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public final Store store;
    public final ExecutorHolder requestRunner = new ExecutorHolder(Executors.newSingleThreadExecutor());

    public ConsentState(Context context) {
        store = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }
}
