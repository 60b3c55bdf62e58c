// Stand-in for Easemob's EMCmdMessageBody (the fitting Easemob SDK is not served): a command.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
