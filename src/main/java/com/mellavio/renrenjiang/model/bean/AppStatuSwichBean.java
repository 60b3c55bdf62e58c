/*
 * Wraps one string with a getter and setter, and makes toString return that same string.
 */
package com.mellavio.renrenjiang.model.bean;

public class AppStatuSwichBean   {

    private String android_voice_interactive_switch;

    public String getAndroid_voice_interactive_switch() {
        return android_voice_interactive_switch;
    }

    public void setAndroid_voice_interactive_switch(String android_voice_interactive_switch) {
        this.android_voice_interactive_switch = android_voice_interactive_switch;
    }

    /**
     * Returns the field itself, which is null until the setter runs, so callers that use the
     * result as a String must handle null.
     */
    @Override
    public String toString() {
        return android_voice_interactive_switch;
    }
}
