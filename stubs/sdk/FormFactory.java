// Stand-in for the consent SDK's form factory: host gives the host that loads this form.
package sdk;

public final class FormFactory {
    public final LazyValue<FormHost> host;

    public FormFactory(ConsentComponents components, FormData formData) {
        host = new LazyValue<>(() -> new FormHost(components, formData));
    }
}
