// Stand-in for the consent SDK's callback for a successful consent information update.
package sdk;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
