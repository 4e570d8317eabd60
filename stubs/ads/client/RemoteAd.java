// Stand-in for the ads SDK's remote banner ad: keeps the state its banner last gave it.
package ads.client;

import android.os.RemoteException;

public final class RemoteAd {
    public String state = "loaded";

    public void destroy() throws RemoteException {
        state = "destroyed";
    }

    public void pause() throws RemoteException {
        state = "paused";
    }

    public void resume() throws RemoteException {
        state = "resumed";
    }
}
