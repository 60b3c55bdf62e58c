// Stand-in for Easemob's EMMessageBody (the fitting Easemob SDK is not served): a message's content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
