/*
 * Wraps one data object that groups three string holders: weixin has only info, while cooperation
 * and contact each have a label and info. Every class is a plain Serializable holder with getters
 * and setters. Java serialization writes the nested holders because data refers to them. Nothing
 * is validated, so any level may be null until set.
 */
package com.mellavio.renrenjiang.model.bean.entity;

import java.io.Serializable;

public class Contacts implements Serializable {
    /**
     * data is null until setData runs, so a caller reading weixin, cooperation or contact has to
     * check this level first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each of the three holders is a separate type. CooperationBean and ContactBean have the
         * same two fields but are not interchangeable.
         */
        private WeixinBean weixin;
        private CooperationBean cooperation;
        private ContactBean contact;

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

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        /**
         * Unlike the other two holders, WeixinBean has no label, only info.
         */
        public static class WeixinBean implements Serializable {
            private String info;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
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

        public static class ContactBean implements Serializable {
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
}
