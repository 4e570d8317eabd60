package app.compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A dialog and the handler that carries out its messages: message 1 with a dialog dismisses that
 * dialog.
 */
public class PickerDialog {

  public final DialogInterface dialog;
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        ((DialogInterface) msg.obj).dismiss();
      }
    }
  };

  public PickerDialog(DialogInterface dialog) {
    this.dialog = dialog;
  }
}
