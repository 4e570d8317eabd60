// Stand-in for the consent SDK's form factory: e gives the host that loads this form.
package androidx.appcompat.widget;

import sdk.ConsentComponents;
import sdk.FormData;
import sdk.FormHost;
import sdk.LazyValue;

public final class l3_2 {
    public final LazyValue<FormHost> e;

    public l3_2(ConsentComponents components, FormData formData) {
        e = new LazyValue<>(() -> new FormHost(components, formData));
    }
}
