// Stand-in for the consent SDK's callback for a loaded form.
package sdk;

public interface FormLoadListener {
    void onFormLoaded(ConsentForm form);
}
