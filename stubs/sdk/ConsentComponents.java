// Stand-in for the consent SDK's components, one set per application.
package sdk;

import android.app.Application;
import android.content.Context;

public final class ConsentComponents {
    public static ConsentComponents instance;

    public final Application application;
    public final LazyValue<ConsentState> consentInformation;
    public final LazyValue<FormLoader> formLoader;

    public ConsentComponents(Application application) {
        this.application = application;
        consentInformation = new LazyValue<>(() -> new ConsentState(application));
        formLoader = new LazyValue<>(() -> new FormLoader(this));
    }

    public static synchronized ConsentComponents from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
