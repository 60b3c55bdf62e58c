/*
 * Stores the hardware-encoding support check in hardwareEncode; the publish thread reads that flag
 * to pick its header encoder.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$2
  implements Executable<Boolean>
{
  final RecordActivity activity;

  RecordActivity$2(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(Boolean supported)
  {
    this.activity.hardwareEncode = supported.booleanValue();
  }
}
