package app.compat;

import android.graphics.Typeface;

/**
 * Hands a loaded typeface to its callback; posted to the main thread by deliverTypeface.
 */
public final class FontTypefaceTask implements Runnable {

  public final FontResultCallback callback;
  public final int mode;
  public final Typeface typeface;

  public FontTypefaceTask(FontResultCallback callback, int mode, Typeface typeface) {
    this.callback = callback;
    this.mode = mode;
    this.typeface = typeface;
  }

  @Override
  public final void run() {
    callback.onTypefaceReady(typeface);
  }
}
