/*
 * Forwards each keyboard show or hide event from the KeyboardLayout to the activity's inputHelper,
 * which is refreshed.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.ui.myview.KeyboardLayout;

class RecordActivity$10
  implements KeyboardLayout.onKybdsChangeListener
{
  final RecordActivity activity;

  RecordActivity$10(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onKeyboardStateChanged()
  {
    this.activity.inputHelper.refresh();
  }
}
