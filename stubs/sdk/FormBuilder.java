// Stand-in for the consent SDK's form builder: its components and the form data.
package sdk;

public final class FormBuilder {
    public final ConsentComponents components;
    public FormData formData;

    public FormBuilder(ConsentComponents components) {
        this.components = components;
    }
}
