// Stand-in for the consent SDK's callback for a dismissed form.
package sdk;

public interface DismissListener {
    void checkConsentStatus();
}
