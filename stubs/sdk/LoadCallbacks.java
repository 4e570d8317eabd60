// Stand-in for the consent SDK's pair of form load callbacks.
package sdk;

import ads.client.FailureListener;

public final class LoadCallbacks {
    public final t3.c_2 success;
    public final FailureListener failure;

    public LoadCallbacks(t3.c_2 success, FailureListener failure) {
        this.success = success;
        this.failure = failure;
    }
}
