// Stand-in for the consent SDK's pair of form load callbacks.
package sdk;

import ads.client.FailureListener;

public final class LoadCallbacks {
    public final FormLoadListener success;
    public final FailureListener failure;

    public LoadCallbacks(FormLoadListener success, FailureListener failure) {
        this.success = success;
        this.failure = failure;
    }
}
