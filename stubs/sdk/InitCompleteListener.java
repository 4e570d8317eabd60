// Stand-in for the ads SDK's initialisation callback.
package sdk;

public interface InitCompleteListener {
    void onInitializationComplete();
}
