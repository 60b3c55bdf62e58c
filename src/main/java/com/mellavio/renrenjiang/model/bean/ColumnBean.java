/*
 * Parses column data from JSON and holds it as beans. parseColumnFromJson turns one object into a
 * ColumnsBean, and parseColumnListFromJson turns a wrapper object into a ColumnBean and returns
 * its columns list. Each parser tries fastjson first and, only if that throws, parses the same
 * text again with Gson. ColumnsBean carries one column's fields plus two extra flags, and nests
 * CreatorBean and LecturerBean, which setCreatorData and setLecturerBeanData fill in place,
 * creating them on first use. Every class here extends ItemBean and implements Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper whose only own state is the columns list; being an ItemBean, it can be passed wherever
 * an ItemBean is accepted.
 */
public class ColumnBean extends ItemBean implements Serializable {

    private List<ColumnsBean> columns;

    /**
     * Returns null for null or empty input without parsing; otherwise the first parser that
     * returns without throwing decides the result, so for {"id":5} fastjson yields a bean with id
     * 5 and Gson is never created.
     */
    public static ColumnsBean parseColumnFromJson(String jsonStr) {
        ColumnsBean columnsBean = null;
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                columnsBean = JSON.parseObject(jsonStr, ColumnsBean.class);
            } catch (Exception e) {
                Gson gson = new Gson();
                columnsBean = gson.fromJson(jsonStr, ColumnsBean.class);
            }

            // Whichever parser ran, a null result falls through to the shared return null, so
            // callers get one null outcome for empty input and for a parse that yields nothing.
            if (columnsBean != null) {
                return columnsBean;
            }
        }
        return null;
    }
    /**
     * Reads the text as an object with a columns field: {"columns":[{"id":1},{"id":2}]} returns a
     * two-element list, while a wrapper lacking columns returns null from getColumns, so null can
     * mean empty input or a missing key.
     */
    public static List<ColumnsBean> parseColumnListFromJson(String jsonStr) {
        ColumnBean columnBean = null;
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                columnBean = JSON.parseObject(jsonStr, ColumnBean.class);
            } catch (Exception e) {
                Gson gson = new Gson();
                columnBean = gson.fromJson(jsonStr, ColumnBean.class);
            }
            if (columnBean != null) {
                return columnBean.getColumns();
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this bean.
     */
    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }


    @Override
    public String toString() {
        // Each element prints through ColumnsBean.toString, so the list shows that shorter format.
        return "ColumnBean{" +
                "columns=" + columns +
                '}';
    }

    /**
     * One column record; besides its data fields it keeps two flags, isupload and isBinding, that
     * start false on every new instance.
     */
    public static class ColumnsBean extends ItemBean implements Serializable{
        /**
         * Because the identifier is explicit, the serialized form keeps it when fields change;
         * changing this number makes earlier serialized instances unreadable.
         */
        private static final long serialVersionUID = -97071847103014674L;
        private int id; //id
        private String background; //背景
        private int activities_count; //上课数量
        private CreatorBean creator; //创建人
        private LecturerBean lecturer; //讲师
        /**
         * estimated_activities and price are Strings rather than numbers, so any arithmetic on
         * them needs parsing by the caller.
         */
        private String estimated_activities; //预计几次
        private String group_path;
        private String group_intro_path; //图文详情内容
        private String share_url; //分享链接
        private double share_scale;
        private String price; //价格
        private String title; //标题
        private String crowd;
        private int ctype;
        private int period;
        private int subscriptions; //订阅数量
        private int max_subscription;
        private String notes; //内容介绍
        private String description;
        /**
         * The three time fields are longs and stay 0 when never set.
         */
        private long started_at;
        private long subscribe_end_at;
        private long stopped_at;
        private boolean activity_allow_buy;
        private int status;
        private int item_type;
        /**
         * activities is a single String, while the count lives separately in activities_count;
         * nothing keeps the two consistent.
         */
        private String activities;
        private boolean icon_flag;
        private String icon_flag_url;


        /**
         * These initializers run when the object is constructed, before any parser or setter can
         * change the flags.
         */
        private boolean isupload = false;
        private boolean isBinding = false;

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        /**
         * Creates the CreatorBean on the first call and afterwards updates that same instance, so
         * a creator reference a caller already holds sees the new values; all four fields are
         * overwritten each time, including with null.
         */
        public void setCreatorData(int user_id, String nickname, String avatar, String description) {
            if (creator == null) {
                creator = new CreatorBean();
            }
            creator.setDescription(description);
            creator.setAvatar(avatar);
            creator.setUser_id(user_id);
            creator.setNickname(nickname);
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public LecturerBean getLecturer() {
            return lecturer;
        }

        /**
         * Same lazy pattern as setCreatorData: reuses an existing LecturerBean or makes one, then
         * overwrites user_id, nickname and invited_scale.
         */
        public void setLecturerBeanData(int user_id, String nickname, double invited_scale) {
            if (lecturer == null) {
                lecturer = new LecturerBean();
            }
            lecturer.setInvited_scale(invited_scale);
            lecturer.setUser_id(user_id);
            lecturer.setNickname(nickname);
        }

        public void setLecturer(LecturerBean lecturer) {
            this.lecturer = lecturer;
        }

        public String getEstimated_activities() {
            return estimated_activities;
        }

        public void setEstimated_activities(String estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public String getGroup_path() {
            return group_path;
        }

        public void setGroup_path(String group_path) {
            this.group_path = group_path;
        }

        public String getGroup_intro_path() {
            return group_intro_path;
        }

        public void setGroup_intro_path(String group_intro_path) {
            this.group_intro_path = group_intro_path;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }


        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCrowd() {
            return crowd;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public int getMax_subscription() {
            return max_subscription;
        }

        public void setMax_subscription(int max_subscription) {
            this.max_subscription = max_subscription;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public long getSubscribe_end_at() {
            return subscribe_end_at;
        }

        public void setSubscribe_end_at(long subscribe_end_at) {
            this.subscribe_end_at = subscribe_end_at;
        }

        public long getStopped_at() {
            return stopped_at;
        }

        public void setStopped_at(long stopped_at) {
            this.stopped_at = stopped_at;
        }

        public boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public String getActivities() {
            return activities;
        }

        public void setActivities(String activities) {
            this.activities = activities;
        }

        /**
         * A boolean getter with the get prefix is still a valid bean accessor, so property-based
         * mappers read it as icon_flag.
         */
        public boolean getIcon_flag() {
            return icon_flag;
        }

        public void setIcon_flag(boolean icon_flag) {
            this.icon_flag = icon_flag;
        }

        public String getIcon_flag_url() {
            return icon_flag_url;
        }

        public void setIcon_flag_url(String icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        /**
         * Accessor names derive the property isupload, which matches the field name.
         */
        public boolean isIsupload() {
            return isupload;
        }

        public void setIsupload(boolean isupload) {
            this.isupload = isupload;
        }

        /**
         * The accessors are named getBinding and setBinding while the field is isBinding, so a
         * property-based mapper such as fastjson sees binding, whereas field-based Gson sees
         * isBinding.
         */
        public boolean getBinding() {
            return isBinding;
        }

        public void setBinding(boolean binding) {
            isBinding = binding;
        }

        @Override
        public String toString() {
            // Prints only a subset of fields under the label ColumnsResult; lecturer, the time
            // fields, the URLs and the flags are left out.
            return "ColumnsResult{" +
                    "id=" + id +
                    ", background='" + background + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", notes='" + notes + '\'' +
                    ", crowd='" + crowd + '\'' +
                    ", subscriptions=" + subscriptions +
                    ", activities_count=" + activities_count +
                    ", status=" + status +
                    ", creator=" + creator +
                    ", price='" + price + '\'' +
                    ", period=" + period +
                    '}';
        }

        /**
         * Creator record that is filled either by the parsers or by setCreatorData on the
         * enclosing column.
         */
        public static class CreatorBean extends ItemBean implements Serializable {
            private static final long serialVersionUID = 9109343775243999047L;
            private String avatar;
            private String nickname;
            private int user_id;
            private String description;

            public String getAvatar() {
                return avatar;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Declares no serialVersionUID, so Java serialization computes one from the class
         * structure, and changing its members changes that identifier.
         */
        public static class LecturerBean extends ItemBean implements Serializable{
            private int user_id;
            private String nickname;
            private double invited_scale;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public double getInvited_scale() {
                return invited_scale;
            }

            public void setInvited_scale(double invited_scale) {
                this.invited_scale = invited_scale;
            }
        }
    }
}
