/*
 * Base for font-loading callbacks: subclasses supply the begin, complete, failure and typeface
 * hooks, while deliverTypeface and deliverResult wrap the outcome in a task and post it to the
 * main looper, so those tasks run on the main thread.
 */
package app.compat;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import fonts.FontRequestHandle;
import support.FontCallbackBase;
import tasks.FontResultTask;

public abstract class FontResultCallback implements FontCallbackBase {

  public FontResultCallback() {}

  public FontResultCallback(Object ignored) {}

  public abstract void onFailureCode(int reason);
  public void onRequestCallback(FontRequestHandle request){}
  @Override
  public void onFontStarted() {}
  @Override
  public void onFontEnded() {}

  public final void deliverTypeface(Typeface typeface) {
    // A new main-looper Handler is made on each call; none is kept between deliveries.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new FontTypefaceTask(this, 1, typeface));
  }

  public final void deliverResult(int result) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new FontResultTask(result, 0, this));
  }

  public abstract void onBegin();

  public abstract void onComplete();

  public abstract void onTypefaceReady(Typeface typeface);
}
