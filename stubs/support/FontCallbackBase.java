// Stand-in for a library's font callback.
package support;

public interface FontCallbackBase {
    void onFontStarted();

    void onFontEnded();
}
