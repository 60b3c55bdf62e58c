/*
 * Holds a summary of income, sales and order totals together with one nested distributor profile,
 * as plain state set through setters and read through getters with no checks or derived values.
 * The outer bean and its nested DistributorBean both implement Serializable, so a whole instance,
 * profile included, can go through Java serialization. Neither declares a serialVersionUID, so the
 * runtime derives one from the class shape, and adding or renaming a field changes it.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualAgentHeadBean implements Serializable {

    /**
     * The three money fields are doubles that default to 0.0, and total_orders defaults to 0,
     * until a setter runs. Nothing relates them to each other, so total_sales is not computed from
     * the orders.
     */
    private double distributor_income;
    private double today_income;
    private double total_sales;
    private int total_orders;
    /**
     * Null until setDistributor is called; getDistributor then returns that same reference, so
     * edits made through it show in this bean.
     */
    private DistributorBean distributor;

    public DistributorBean getDistributor() {
        return distributor;
    }

    public double getDistributor_income() {
        return distributor_income;
    }

    public double getToday_income() {
        return today_income;
    }

    public int getTotal_orders() {
        return total_orders;
    }

    public double getTotal_sales() {
        return total_sales;
    }

    public void setDistributor(DistributorBean distributor) {
        this.distributor = distributor;
    }

    public void setDistributor_income(double distributor_income) {
        this.distributor_income = distributor_income;
    }

    public void setToday_income(double today_income) {
        this.today_income = today_income;
    }

    public void setTotal_orders(int total_orders) {
        this.total_orders = total_orders;
    }

    public void setTotal_sales(double total_sales) {
        this.total_sales = total_sales;
    }

    @Override
    public String toString() {
        // String concatenation calls DistributorBean.toString for the nested profile, and prints
        // the word null when no profile was set.
        return "VirtualAgentHeadBean{" +
                "distributor_income=" + distributor_income +
                ", today_income=" + today_income +
                ", total_sales=" + total_sales +
                ", total_orders=" + total_orders +
                ", distributor=" + distributor +
                '}';
    }

    /**
     * A static nested class, so it can be built without an outer instance; each field is
     * independent and defaults to 0 or null.
     */
    public static class DistributorBean implements Serializable {

        private int user_id;
        private String nickname;
        private String description;
        private String avatar;
        private int user_level;
        private int proposal_status;

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getNickname() {
            return nickname;
        }

        public int getProposal_status() {
            return proposal_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProposal_status(int proposal_status) {
            this.proposal_status = proposal_status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        @Override
        public String toString() {
            return "DistributorBean{" +
                    "user_id=" + user_id +
                    ", nickname='" + nickname + '\'' +
                    ", description='" + description + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", user_level=" + user_level +
                    ", proposal_status=" + proposal_status +
                    '}';
        }
    }
}
