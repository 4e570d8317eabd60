// Stand-in for the consent SDK's request parameters.
package sdk.request;

public final class RequestParams {
    public boolean underAgeOfConsent;

    public RequestParams() {
    }

    public RequestParams(RequestParams builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}
