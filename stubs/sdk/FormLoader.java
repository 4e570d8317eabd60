// Stand-in for the consent SDK's form loader: pendingForm is the form to show while consent is
// required; host is the form host loading now, which the renderer reports to.
package sdk;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {
    public final AtomicReference<FormData> pendingForm = new AtomicReference<>();
    public final Supplier<FormBuilder> builderProvider;
    public FormHost host;

    public FormLoader(ConsentComponents components) {
        builderProvider = () -> new FormBuilder(components);
    }
}
