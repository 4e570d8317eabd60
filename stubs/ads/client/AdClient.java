// Stand-in for the ads SDK's banner client: manager is the banner's remote ad.
package ads.client;

public final class AdClient {
    public RemoteAd manager;
}
