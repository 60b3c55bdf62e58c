/*
 * Reloads the audience list each time the bottom slide panel expands, with retry enabled;
 * collapsing the panel does nothing.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.ui.myview.SlideBottomPanel;

class RecordActivity$11
  implements SlideBottomPanel.onPanelStateChangedListener
{
  final RecordActivity activity;

  RecordActivity$11(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPanelStateChanged(boolean expanded)
  {
    if (expanded)
      this.activity.loadAudience(true);
  }
}
