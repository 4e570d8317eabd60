// Stand-in for a library's task that hands a font request's failure code to its callback.
package tasks;

import app.compat.FontResultCallback;

public final class FontResultTask implements Runnable {
    public final int result;
    public final int mode;
    public final FontResultCallback callback;

    public FontResultTask(int result, int mode, FontResultCallback callback) {
        this.result = result;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailureCode(result);
    }
}
