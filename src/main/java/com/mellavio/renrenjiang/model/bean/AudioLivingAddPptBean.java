/*
 * Wraps a single list of strings, audiolivingaddppt; the getter hands back the stored list itself,
 * and the setter replaces it.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class AudioLivingAddPptBean {
    /**
     * audiolivingaddppt : []
     */

    private List<String> audiolivingaddppt;

    public List<String> getAudiolivingaddppt() {
        return audiolivingaddppt;
    }

    public void setAudiolivingaddppt(List<String> audiolivingaddppt) {
        this.audiolivingaddppt = audiolivingaddppt;
    }
}
