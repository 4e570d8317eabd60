package app.compat;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarMenuHost;

import com.google.android.material.datepicker.DatePicker;

import menu.ExpandableMenuItem;

/**
 * target must have the type that actionType expects, or onClick throws ClassCastException: 0 needs
 * PickerDialog, 1 needs Toolbar, and any other value needs DatePicker.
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
    switch (actionType) {
      case 0: {
        PickerDialog picker = (PickerDialog) target;
        picker.handler.obtainMessage(1, picker.dialog).sendToTarget();
        break;
      }
      case 1: {
        Toolbar toolbar = (Toolbar) target;
        ToolbarMenuHost menuHost = toolbar.menuHost;
        // Either the menu host or its expanded item may be null; then the click does nothing.
        ExpandableMenuItem menuItem = menuHost == null ? null : menuHost.expandedItem;
        if(menuItem != null) menuItem.collapseActionView();
        break;
      }
      default: {
        DatePicker picker = (DatePicker) target;
        int selector = picker.selector;
        // A selector of 2 switches to 1 and a selector of 1 to 2; any other value does nothing.
        if(selector == 2) {
          picker.setSelector(1);
        } else if(selector == 1) {
          picker.setSelector(2);
        }
        break;
      }
    }
  }
}
