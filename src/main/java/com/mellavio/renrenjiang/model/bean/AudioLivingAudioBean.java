/*
 * Wraps one list of strings, audiolivingdata, which stays null until setAudiolivingdata stores a
 * list reference.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class AudioLivingAudioBean {
    /**
     * audiolivingdata : []
     */

    private List<String> audiolivingdata;

    public List<String> getAudiolivingdata() {
        return audiolivingdata;
    }

    public void setAudiolivingdata(List<String> audiolivingdata) {
        this.audiolivingdata = audiolivingdata;
    }
}
