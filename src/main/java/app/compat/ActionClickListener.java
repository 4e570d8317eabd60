package app.compat;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c3_2;

import com.google.android.material.datepicker.k_2;

import menu.ExpandableMenuItem;

/**
 * target must have the type that actionType expects, or onClick throws ClassCastException: 0 needs
 * PickerDialog, 1 needs Toolbar, and any other value needs k_2.
 */
public final class ActionClickListener implements View.OnClickListener {

  // actionType selects which kind of target handles the click
  public final int actionType;
  public final Object target;
  
  public ActionClickListener(int actionType, Object target) {
    this.actionType = actionType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    final int type = this.actionType;
    Object trgt = this.target;
    switch (type) {
      case 0: {
        PickerDialog s = (PickerDialog) trgt;
        Button button1 = s.firstButton;
        Button button2 = s.secondButton;
        Button button3 = s.thirdButton;
        s.handler.obtainMessage(1, s.dialog).sendToTarget();
        break;
      }
      case 1: {
        Toolbar s = (Toolbar) trgt;
        c3_2 menuHost = s.N;
        // Either N or its d may be null; then the click does nothing.
        ExpandableMenuItem menuItem = menuHost == null ? null : menuHost.d;
        if(menuItem != null) menuItem.collapseActionView();
        break;
      }
      default: {
        k_2 kDay = (k_2) trgt;
        int selector = kDay.Z;
        // A Z of 2 calls I(1) and a Z of 1 calls I(2); any other value does nothing.
        if(selector == 2) {
          kDay.I(1);
        } else if(selector == 1) {
          kDay.I(2);
        }
        break;
      }
    }
  }
}
