/*
 * Forwards each JSON message received on the subscribed channel to the activity's
 * onChannelMessage.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;

import org.json.JSONObject;

class RecordActivity$33
  implements Channel.OnMessageReceivedListener
{
  final RecordActivity activity;

  RecordActivity$33(RecordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMessageReceived(JSONObject message)
  {
    this.activity.onChannelMessage(message);
  }
}
