/*
 * Holds one payload as a two-branch tree of Serializable beans: a Contactrrj branch with a Weixin
 * entry and a cooperation entry, and an info branch of profile and tally strings. Nothing here
 * sets a field except its setter, so every field starts null. Getters hand back the stored object,
 * so a caller reading a nested value must null-check each level. For example,
 * getContactrrj().getWeixin().getQrcode() throws NullPointerException if either parent is unset.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and so must each nested bean it holds. Default Java serialization walks
 * the contactrrj and info fields, and a non-null field whose class was not Serializable would make
 * writeObject throw NotSerializableException. No serialVersionUID is declared, so the JVM computes
 * one from the class shape. Adding or renaming a field changes that value and makes earlier
 * serialized copies unreadable.
 */
public class LecturerCenterBean implements Serializable {
    private ContactrrjBean contactrrj;
    private InfoBean info;

    public ContactrrjBean getContactrrj() {
        return contactrrj;
    }

    public void setContactrrj(ContactrrjBean contactrrj) {
        this.contactrrj = contactrrj;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Groups two sub-beans that are independent of each other; either may be null, since nothing
     * here creates them.
     */
    public static class ContactrrjBean implements Serializable {
        private WeixinBean weixin;
        private CooperationBean cooperation;

        public WeixinBean getWeixin() {
            return weixin;
        }

        public void setWeixin(WeixinBean weixin) {
            this.weixin = weixin;
        }

        public CooperationBean getCooperation() {
            return cooperation;
        }

        public void setCooperation(CooperationBean cooperation) {
            this.cooperation = cooperation;
        }

        /**
         * Holds three strings, label, info and qrcode. Its label and info share their names with
         * CooperationBean's fields, but the two classes are unrelated types, so one cannot be
         * passed where the other is expected.
         */
        public static class WeixinBean implements Serializable {
            private String label;
            private String info;
            private String qrcode;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

        }

        public static class CooperationBean implements Serializable {
            private String label;
            private String info;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

        }
    }

    /**
     * Every tally here, incomes and counts alike, is a String rather than a number. A caller doing
     * arithmetic must parse it, for example Integer.parseInt(getFans_count()), and handle null and
     * non-numeric text itself. This class is separate from the String info fields of WeixinBean
     * and CooperationBean, which share only the name.
     */
    public static class InfoBean implements Serializable {
        private String avatar;
        private String total_income;
        private String today_income;
        private String money_income;
        private String activities_count;
        private String fans_count;
        private String columns_count;
        private String nickname;
        private String guide;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public String getToday_income() {
            return today_income;
        }

        public void setToday_income(String today_income) {
            this.today_income = today_income;
        }

        public String getMoney_income() {
            return money_income;
        }

        public void setMoney_income(String money_income) {
            this.money_income = money_income;
        }

        public String getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(String activities_count) {
            this.activities_count = activities_count;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getColumns_count() {
            return columns_count;
        }

        public void setColumns_count(String columns_count) {
            this.columns_count = columns_count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGuide() {
            return guide;
        }

        public void setGuide(String guide) {
            this.guide = guide;
        }

    }
}
