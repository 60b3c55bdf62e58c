/*
 * Starts recording only when the readiness callback delivers true; a null Boolean would throw on
 * unboxing.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Executable;

class RecordActivity$13
  implements Executable<Boolean>
{
  final RecordActivity activity;

  RecordActivity$13(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void execute(Boolean ready)
  {
    if (ready.booleanValue())
      this.activity.startRecording();
  }
}
