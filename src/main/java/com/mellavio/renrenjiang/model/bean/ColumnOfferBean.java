/*
 * Holds a page of offers: a total count plus a list of OfferBean. Each OfferBean links to its own
 * ColumnBean, and through it to a CreatorBean. Every class here extends ItemBean and implements
 * Serializable, so each instance is also an ItemBean, and code that accepts ItemBean can take any
 * of them.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the fields declared in ItemBean only if ItemBean itself implements
 * Serializable. Otherwise those fields are rebuilt through ItemBean's no-arg constructor when
 * reading.
 */
public class ColumnOfferBean extends ItemBean implements Serializable {

    private List<OfferBean> list;
    /**
     * Set separately from list: list may hold 10 entries while total is 57, and nothing here
     * reconciles them.
     */
    private int total;

    public List<OfferBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<OfferBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class OfferBean extends ItemBean implements Serializable {

        private ColumnBean column;
        private int column_id;
        /**
         * deadline and started_at are longs, while ListBean.started_at in ClassificationList is an
         * int.
         */
        private long deadline;
        private int id;
        /**
         * initial_price and promotion_price are doubles, so decimal amounts are binary
         * approximations. For example, 0.1 + 0.2 yields 0.30000000000000004, so exact equality
         * checks on prices can fail.
         */
        private double initial_price;
        /**
         * Primitive int with 0 as its default, so an unset phase reads as 0.
         */
        private int phase;
        private double promotion_price;
        private long started_at;

        public ColumnBean getColumn() {
            return column;
        }

        public int getColumn_id() {
            return column_id;
        }

        public long getDeadline() {
            return deadline;
        }

        public int getId() {
            return id;
        }

        public double getInitial_price() {
            return initial_price;
        }

        public int getPhase() {
            return phase;
        }

        public double getPromotion_price() {
            return promotion_price;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitial_price(double initial_price) {
            this.initial_price = initial_price;
        }

        public void setPhase(int phase) {
            this.phase = phase;
        }

        public void setPromotion_price(double promotion_price) {
            this.promotion_price = promotion_price;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }


        /**
         * A different class from ClassificationList.ListBean.ColumnBean despite the shared name.
         * Here ctype and id are ints, while there ctype and column_id are Strings, so neither can
         * be assigned to the other.
         */
        public static class ColumnBean extends ItemBean implements Serializable{

            private String background;
            private CreatorBean creator;
            private int ctype;
            private String description;
            /**
             * Stored and returned as given; nothing here resolves or checks it.
             */
            private String group_intro_path;
            private int id;
            private String share_url;
            private String title;

            public String getBackground() {
                return background;
            }

            public CreatorBean getCreator() {
                return creator;
            }

            public int getCtype() {
                return ctype;
            }

            public String getDescription() {
                return description;
            }

            public String getGroup_intro_path() {
                return group_intro_path;
            }

            public int getId() {
                return id;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getTitle() {
                return title;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setCreator(CreatorBean creator) {
                this.creator = creator;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGroup_intro_path(String group_intro_path) {
                this.group_intro_path = group_intro_path;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Distinct from ClassificationList.ListBean.CreatorBean; apart from whatever ItemBean
             * provides, it holds only a nickname.
             */
            public static class CreatorBean extends ItemBean implements Serializable{

                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
