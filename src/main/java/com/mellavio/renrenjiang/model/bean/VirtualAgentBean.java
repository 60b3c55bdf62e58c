/*
 * Holds a list of per-user records. Each record has a distributor id, a nested distributor profile
 * of avatar and nickname, total sales and income as strings, and a long update time. The classes
 * only store values, so the list, each nested profile and each string stay null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualAgentBean implements Serializable {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean implements Serializable {
        private DistributorBean distributor;
        /**
         * updated_at is a long, so values beyond 2,147,483,647 fit; the unit is not fixed here.
         */
        private long updated_at;
        /**
         * total_sales and distributor_income are Strings, so adding "12.5" and "7.5" to get 20.0
         * needs Double.parseDouble or BigDecimal on each first.
         */
        private String total_sales;
        private String distributor_income;
        /**
         * distributor_id is separate from the nested distributor object, and nothing keeps the two
         * in step.
         */
        private int distributor_id;

        public DistributorBean getDistributor() {
            return distributor;
        }

        public void setDistributor(DistributorBean distributor) {
            this.distributor = distributor;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public String getTotal_sales() {
            return total_sales;
        }

        public void setTotal_sales(String total_sales) {
            this.total_sales = total_sales;
        }

        public String getDistributor_income() {
            return distributor_income;
        }

        public void setDistributor_income(String distributor_income) {
            this.distributor_income = distributor_income;
        }

        public int getDistributor_id() {
            return distributor_id;
        }

        public void setDistributor_id(int distributor_id) {
            this.distributor_id = distributor_id;
        }

        public static class DistributorBean implements Serializable {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }
    }
}
