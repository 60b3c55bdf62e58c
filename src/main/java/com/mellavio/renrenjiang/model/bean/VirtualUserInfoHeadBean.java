/*
 * Holds order and sales totals, a flag and one nested invitation record, all as plain settable
 * state with no validation or derivation. Both the outer class and InvitationBean implement
 * Serializable, so a complete instance can be written and read with Java serialization. Neither
 * declares a serialVersionUID, so any change to the field list changes the computed one, and
 * earlier serialized forms can no longer be read. The flag is kept apart from the invitation
 * reference, so it can be true while invitation is null, or the reverse.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualUserInfoHeadBean implements Serializable {

    private InvitationBean invitation;
    private int total_orders;
    /**
     * Declared float, while VirtualAgentHeadBean uses double for its total_sales. A float keeps
     * roughly seven significant decimal digits, so 1234567.89 is stored as 1234567.875.
     */
    private float total_sales;
    private boolean isInvitation;

    public InvitationBean getInvitation() {
        return invitation;
    }

    public int getTotal_orders() {
        return total_orders;
    }

    public float getTotal_sales() {
        return total_sales;
    }

    /**
     * Under the JavaBeans naming pattern, the pair isIsInvitation and setIsInvitation describes a
     * property named isInvitation, the same as the field. Renaming either accessor changes that
     * property name.
     */
    public boolean isIsInvitation() {
        return isInvitation;
    }

    public void setInvitation(InvitationBean invitation) {
        this.invitation = invitation;
    }

    public void setIsInvitation(boolean isInvitation) {
        this.isInvitation = isInvitation;
    }

    public void setTotal_orders(int total_orders) {
        this.total_orders = total_orders;
    }

    public void setTotal_sales(float total_sales) {
        this.total_sales = total_sales;
    }

    public static class InvitationBean implements Serializable {

        private int inviter_id;
        private String invited_url;
        private int user_id;
        /**
         * created_at, updated_at and expires_at are long, while every other id or code here is
         * int, so only these three can hold values beyond 2147483647.
         */
        private long created_at;
        private long updated_at;
        /**
         * The three scale values are independent doubles that default to 0.0; nothing here checks
         * their range or that they add up to any total.
         */
        private double column_scale;
        private double activity_scale;
        private double service_scale;
        private int id;
        private int channel_id;
        private long expires_at;
        private int invite_type;
        private int period;
        private int status;

        public double getActivity_scale() {
            return activity_scale;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public double getColumn_scale() {
            return column_scale;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getExpires_at() {
            return expires_at;
        }

        public int getId() {
            return id;
        }

        public int getInvite_type() {
            return invite_type;
        }

        public String getInvited_url() {
            return invited_url;
        }

        public int getInviter_id() {
            return inviter_id;
        }

        public int getPeriod() {
            return period;
        }

        public double getService_scale() {
            return service_scale;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setActivity_scale(double activity_scale) {
            this.activity_scale = activity_scale;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setColumn_scale(double column_scale) {
            this.column_scale = column_scale;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setExpires_at(long expires_at) {
            this.expires_at = expires_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvite_type(int invite_type) {
            this.invite_type = invite_type;
        }

        public void setInvited_url(String invited_url) {
            this.invited_url = invited_url;
        }

        public void setInviter_id(int inviter_id) {
            this.inviter_id = inviter_id;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setService_scale(double service_scale) {
            this.service_scale = service_scale;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
