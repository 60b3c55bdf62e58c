/*
 * Wraps one account record under user_money_account, with two string values, wx_realname and
 * pub_openid. Both levels are Serializable and have only getters and setters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ApplycashBingBean implements Serializable {
    /**
     * This is null until set, so getUser_money_account can return null and must be checked before
     * either string is read.
     */
    private User_money_accountBean user_money_account;

    public User_money_accountBean getUser_money_account() {
        return user_money_account;
    }

    public void setUser_money_account(User_money_accountBean user_money_account) {
        this.user_money_account = user_money_account;
    }

    public static class User_money_accountBean implements Serializable {
        private String wx_realname;
        private String pub_openid;

        public String getWx_realname() {
            return wx_realname;
        }

        public void setWx_realname(String wx_realname) {
            this.wx_realname = wx_realname;
        }

        public String getPub_openid() {
            return pub_openid;
        }

        public void setPub_openid(String pub_openid) {
            this.pub_openid = pub_openid;
        }

    }
}
