/*
 * Holds a result string and two separate lists of LoginfoBean.UserBean, users and list, each with
 * its own accessors.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ChannelTeachersResult {


    /**
     * users : [{...}]
     * result : success
     */

    private String result;
    private List<LoginfoBean.UserBean> users;
    /**
     * list is independent of users: setting one leaves the other unchanged, and either is null
     * until its setter runs.
     */
    private List<LoginfoBean.UserBean> list;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<LoginfoBean.UserBean> getList() {
        return list;
    }

    public void setList(List<LoginfoBean.UserBean> list) {
        this.list = list;
    }

    public List<LoginfoBean.UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<LoginfoBean.UserBean> users) {
        this.users = users;
    }

}
