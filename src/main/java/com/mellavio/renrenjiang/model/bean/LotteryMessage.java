/*
 * Carries one lottery message as a serializable holder: action and type strings, display text, a
 * list of member entries and integer counters. Values are stored and returned as given, with no
 * check linking join_count to the list size.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the list and every element in it, so the list implementation
 * and LiveLotteryMemberBean.ListBean must both be Serializable at runtime.
 */
public class LotteryMessage implements Serializable {
    private String act;
    private List<LiveLotteryMemberBean.ListBean> list;
    private String background;
    private String title;
    private String type;
    private int countdown;
    private int join_count;
    private int lottery_id;
    private int estimated_num;

    public int getEstimated_num() {
        return estimated_num;
    }

    public void setEstimated_num(int estimated_num) {
        this.estimated_num = estimated_num;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * message; returns null if the list was never set.
     */
    public List<LiveLotteryMemberBean.ListBean> getList() {
        return list;
    }

    public void setList(List<LiveLotteryMemberBean.ListBean> list) {
        this.list = list;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getJoin_count() {
        return join_count;
    }

    public void setJoin_count(int join_count) {
        this.join_count = join_count;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public void setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
    }
}
