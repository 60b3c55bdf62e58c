/*
 * Holds a titled list of entries plus a gotopage string, and each entry is a ListBean with its own
 * CreatorBean. The outer setter and getter store and return the same List reference, so a caller
 * that edits the returned list edits this bean's contents. All fields start null or 0 until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {
    private List<ListBean> list;
    private String title;
    private String gotopage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGotopage() {
        return gotopage;
    }

    public void setGotopage(String gotopage) {
        this.gotopage = gotopage;
    }

    /**
     * LiveListBean.ListBean is a distinct type from the ListBean classes nested in the lottery,
     * member and sales-shop beans, so code that uses more than one must qualify the name. Its id
     * is a String, while video_status and price are ints and popularity is a double, so comparing
     * id with an int id needs a conversion.
     */
    public static class ListBean implements Serializable {
        private int video_status;
        private String background;
        private CreatorBean creator;
        private String title;
        private double popularity;
        private String group;
        private int price;
        private String id;

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPopularity() {
            return popularity;
        }

        public void setPopularity(double popularity) {
            this.popularity = popularity;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Holds only avatar and nickname. RankItemBean.CreatorBean in LiveRankBean shares the name
         * but adds is_followed, and the two classes are not interchangeable.
         */
        public static class CreatorBean implements Serializable {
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
