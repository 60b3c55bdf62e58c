/*
 * Holds one detail response with no logic of its own: a top-level result string, an already_assist
 * flag, a surplus_assist count and an untyped members list, plus two nested records, HaggleBean
 * and ColumnBean, the latter with its own CreatorBean. Every getter returns the field as last set,
 * or null, 0 or false if it was never set, and the field names match the JSON keys shown in the
 * sample comments. All four classes implement Serializable so the whole tree can be written with
 * Java serialization. That write succeeds only if the Object- and List-typed fields also hold
 * serializable values.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HaggleDetail implements Serializable {

    /**
     * members : []
     * result : success
     * already_assist : false
     * surplus_assist : 2
     */

    private HaggleBean haggle;
    private String result;
    /**
     * column and the haggle field above it are absent from the sample, so they stay null when a
     * response omits them; callers must null-check before reading nested fields.
     */
    private ColumnBean column;
    private boolean already_assist;
    /**
     * A primitive int cannot tell an absent surplus_assist from a real 0, since both read back as
     * 0.
     */
    private int surplus_assist;
    /**
     * members is a wildcard list, so its elements can only be read as Object, and only null can be
     * added through this type; the sample shows it empty.
     */
    private List<?> members;

    /**
     * Returns the stored reference rather than a copy, so edits to the returned HaggleBean change
     * this detail too.
     */
    public HaggleBean getHaggle() {
        return haggle;
    }

    public String getResult() {
        return result;
    }

    public ColumnBean getColumn() {
        return column;
    }

    /**
     * False is also what an unset field reads, so an absent flag and a false one look the same.
     */
    public boolean isAlready_assist() {
        return already_assist;
    }

    public int getSurplus_assist() {
        return surplus_assist;
    }

    /**
     * Returns the same list object that setMembers stored, or null if it was never set.
     */
    public List<?> getMembers() {
        return members;
    }

    public void setHaggle(HaggleBean haggle) {
        this.haggle = haggle;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public void setAlready_assist(boolean already_assist) {
        this.already_assist = already_assist;
    }

    public void setSurplus_assist(int surplus_assist) {
        this.surplus_assist = surplus_assist;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getMembers.
     */
    public void setMembers(List<?> members) {
        this.members = members;
    }

    /**
     * HaggleBean must be Serializable because the outer haggle field is written along with
     * HaggleDetail; otherwise that write throws NotSerializableException.
     */
    public static class HaggleBean implements Serializable{
        /**
         * id : 19
         * product_id : 62
         * user_id : 213
         * deadline : 1495975960
         * haggle_price : 0
         * initial_price : null
         * sponsor_price : 80
         * product_title : null
         * status : 2
         * created_at : 1495630362
         * updated_at : 1495630362
         * member_count : null
         * product_background : null
         */

        private int id;
        private int product_id;
        private int user_id;
        /**
         * deadline is held as a long. The sample's created_at and updated_at keys have no matching
         * field in this class, so those values are not kept.
         */
        private long deadline;
        private int haggle_price;
        /**
         * initial_price, product_title, member_count and product_background are typed Object
         * because the sample shows them only as null. Their runtime type depends on whatever fills
         * them, so check it before casting.
         */
        private Object initial_price;
        /**
         * sponsor_price is stored as an int, but getSponsor_price returns it widened to float.
         */
        private int sponsor_price;
        private Object product_title;
        private int status;
        /**
         * nickname and avatar do not appear in the sample, so they are null unless the response
         * includes them.
         */
        private String nickname;
        private String avatar;
        private Object member_count;
        private Object product_background;

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Returns the stored long unchanged; the class does not compare it with any current time.
         */
        public long getDeadline() {
            return deadline;
        }

        /**
         * The sample shows 0, which is also the unset default, so a real 0 and a missing value
         * cannot be told apart.
         */
        public int getHaggle_price() {
            return haggle_price;
        }

        public Object getInitial_price() {
            return initial_price;
        }

        /**
         * The int field is widened to float on return, so 80 comes back as 80.0f. Ints above
         * 16777216 in magnitude may round, since a float keeps 24 bits of precision.
         */
        public float getSponsor_price() {
            return sponsor_price;
        }

        public Object getProduct_title() {
            return product_title;
        }

        /**
         * status is a raw int; no constants here name its values.
         */
        public int getStatus() {
            return status;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public Object getMember_count() {
            return member_count;
        }

        public Object getProduct_background() {
            return product_background;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setHaggle_price(int haggle_price) {
            this.haggle_price = haggle_price;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        /**
         * The setter takes an int while the getter returns a float, so a value read back must be
         * cast to int before it is passed here.
         */
        public void setSponsor_price(int sponsor_price) {
            this.sponsor_price = sponsor_price;
        }

        public void setProduct_title(Object product_title) {
            this.product_title = product_title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMember_count(Object member_count) {
            this.member_count = member_count;
        }

        public void setProduct_background(Object product_background) {
            this.product_background = product_background;
        }
    }

    /**
     * ColumnBean is the second nested record and is Serializable for the same reason as
     * HaggleBean. It holds many flat fields plus one nested CreatorBean.
     */
    public static class ColumnBean implements Serializable{
        /**
         * id : 62
         * ctype : 5
         * user_id : 218
         * title : 参与式讨论课程
         * subhead : null
         * period : 1
         * position : 1
         * visible : true
         * fenqi : 0
         * share_scale : 65
         * invitescale_switch : true
         * qr_url : null
         * share_url : null
         * promotion : null
         * status : 1
         * price : 19800
         * subscriptions : 1
         * max_subscription : 100
         * started_at : 1475715937
         * stopped_at : null
         * subscribe_end_at : null
         * video_stream_url : null
         * video_watch_count : 0
         * preview_video_addr : null
         * description : null
         * notes : null
         * activity_allow_buy : false
         * activity_sort : asc
         * order_no : null
         * reprint_user_id : null
         * reprinted_switch : false
         * last_activity : null
         * popularity : null
         * estimated_activities : 0
         * activities_count : 0
         * crowd : 讨论课
         * last_watch_activity : null
         * learned_count : 0
         * lecturer : []
         * member_status : null
         * icon_flag : null
         * icon_flag_url : null
         * group_path : null
         * group_intro_path : null
         * initial_price : null
         */

        private int id;
        private int ctype;
        private int user_id;
        private String title;
        /**
         * subhead, like most fields shown null in the sample, is typed Object, so its getter
         * returns an untyped value that callers must check before casting.
         */
        private Object subhead;
        private int period;
        private int position;
        private boolean visible;
        private int fenqi;
        private int share_scale;
        private boolean invitescale_switch;
        /**
         * background is not in the sample but is a String, so it reads as null when a response
         * omits it.
         */
        private String background;
        private Object qr_url;
        private Object share_url;
        private Object promotion;
        private int status;
        /**
         * price is an int with no fractional part; the class does no unit conversion, so any
         * scaling is up to the caller.
         */
        private int price;
        private int subscriptions;
        /**
         * No check ties subscriptions to max_subscription; nothing here stops subscriptions from
         * exceeding it.
         */
        private int max_subscription;
        /**
         * started_at is an int, unlike HaggleBean.deadline, which is a long, so it holds values
         * only up to 2147483647.
         */
        private int started_at;
        private Object stopped_at;
        private Object subscribe_end_at;
        private Object video_stream_url;
        private int video_watch_count;
        private Object preview_video_addr;
        private Object description;
        private Object notes;

        private boolean activity_allow_buy;
        /**
         * activity_sort is free text; the sample shows asc, but nothing restricts it to a fixed
         * set of values.
         */
        private String activity_sort;
        private Object order_no;
        private Object reprint_user_id;
        private boolean reprinted_switch;
        private Object last_activity;
        private Object popularity;
        private int estimated_activities;
        private int activities_count;
        private String crowd;
        private Object last_watch_activity;
        /**
         * learned_count is Object although the sample shows 0, and lecturer is Object although the
         * sample shows an empty list. Neither can be assumed to be a number or a List without an
         * instanceof check.
         */
        private Object learned_count;
        private Object lecturer;
        private Object member_status;
        private Object icon_flag;
        private Object icon_flag_url;
        private Object group_path;
        private Object group_intro_path;

        /**
         * creator is the only nested object in ColumnBean and is absent from the sample, so it
         * stays null unless the response supplies it.
         */
        private CreatorBean creator;
        /**
         * ColumnBean and HaggleBean each carry their own initial_price field; nothing keeps the
         * two in step.
         */
        private Object initial_price;



        public int getId() {
            return id;
        }

        public int getCtype() {
            return ctype;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public Object getSubhead() {
            return subhead;
        }

        public int getPeriod() {
            return period;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Boolean getters use the is prefix, which follows the JavaBeans naming rule for boolean
         * properties.
         */
        public boolean isVisible() {
            return visible;
        }

        public int getFenqi() {
            return fenqi;
        }

        /**
         * share_scale is returned as stored; no range is enforced on it.
         */
        public int getShare_scale() {
            return share_scale;
        }

        public boolean isInvitescale_switch() {
            return invitescale_switch;
        }

        public String getBackground() {
            return background;
        }

        public Object getQr_url() {
            return qr_url;
        }

        public Object getShare_url() {
            return share_url;
        }

        public Object getPromotion() {
            return promotion;
        }

        public int getStatus() {
            return status;
        }

        public int getPrice() {
            return price;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public int getMax_subscription() {
            return max_subscription;
        }

        /**
         * Returns the int as stored. Widen it to long before multiplying, for example by 1000, or
         * the product can overflow int.
         */
        public int getStarted_at() {
            return started_at;
        }

        public Object getStopped_at() {
            return stopped_at;
        }

        public Object getSubscribe_end_at() {
            return subscribe_end_at;
        }

        public Object getVideo_stream_url() {
            return video_stream_url;
        }

        /**
         * video_watch_count reads 0 both when the response gives 0 and when it omits the key.
         */
        public int getVideo_watch_count() {
            return video_watch_count;
        }

        public Object getPreview_video_addr() {
            return preview_video_addr;
        }

        public Object getDescription() {
            return description;
        }

        public Object getNotes() {
            return notes;
        }

        public boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public String getActivity_sort() {
            return activity_sort;
        }

        public Object getOrder_no() {
            return order_no;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public Object getLast_activity() {
            return last_activity;
        }

        public Object getPopularity() {
            return popularity;
        }

        public int getEstimated_activities() {
            return estimated_activities;
        }

        /**
         * activities_count and estimated_activities are separate ints; nothing here derives one
         * from the other.
         */
        public int getActivities_count() {
            return activities_count;
        }

        public String getCrowd() {
            return crowd;
        }

        public Object getLast_watch_activity() {
            return last_watch_activity;
        }

        public Object getLearned_count() {
            return learned_count;
        }

        /**
         * Returns the untyped value; with the sample's empty list, a caller would test instanceof
         * List before iterating.
         */
        public Object getLecturer() {
            return lecturer;
        }

        public Object getMember_status() {
            return member_status;
        }

        public Object getIcon_flag() {
            return icon_flag;
        }

        public Object getIcon_flag_url() {
            return icon_flag_url;
        }

        public Object getGroup_path() {
            return group_path;
        }

        public Object getGroup_intro_path() {
            return group_intro_path;
        }

        /**
         * Returns null when no creator was set, so a chained call like getCreator().getNickname()
         * needs a null check first.
         */
        public CreatorBean getCreator() {
            return creator;
        }

        /**
         * Returns null unless a value was set, as in the sample, where initial_price is null.
         */
        public Object getInitial_price() {
            return initial_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubhead(Object subhead) {
            this.subhead = subhead;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setFenqi(int fenqi) {
            this.fenqi = fenqi;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public void setInvitescale_switch(boolean invitescale_switch) {
            this.invitescale_switch = invitescale_switch;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setQr_url(Object qr_url) {
            this.qr_url = qr_url;
        }

        public void setShare_url(Object share_url) {
            this.share_url = share_url;
        }

        public void setPromotion(Object promotion) {
            this.promotion = promotion;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public void setMax_subscription(int max_subscription) {
            this.max_subscription = max_subscription;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public void setSubscribe_end_at(Object subscribe_end_at) {
            this.subscribe_end_at = subscribe_end_at;
        }

        public void setVideo_stream_url(Object video_stream_url) {
            this.video_stream_url = video_stream_url;
        }

        public void setVideo_watch_count(int video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        public void setPreview_video_addr(Object preview_video_addr) {
            this.preview_video_addr = preview_video_addr;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        public void setActivity_allow_buy(boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public void setActivity_sort(String activity_sort) {
            this.activity_sort = activity_sort;
        }

        public void setOrder_no(Object order_no) {
            this.order_no = order_no;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public void setReprinted_switch(boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setLast_activity(Object last_activity) {
            this.last_activity = last_activity;
        }

        public void setPopularity(Object popularity) {
            this.popularity = popularity;
        }

        public void setEstimated_activities(int estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public void setLast_watch_activity(Object last_watch_activity) {
            this.last_watch_activity = last_watch_activity;
        }

        public void setLearned_count(Object learned_count) {
            this.learned_count = learned_count;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public void setMember_status(Object member_status) {
            this.member_status = member_status;
        }

        public void setIcon_flag(Object icon_flag) {
            this.icon_flag = icon_flag;
        }

        public void setIcon_flag_url(Object icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public void setGroup_path(Object group_path) {
            this.group_path = group_path;
        }

        public void setGroup_intro_path(Object group_intro_path) {
            this.group_intro_path = group_intro_path;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        /**
         * CreatorBean nests inside ColumnBean and is Serializable so the creator is written along
         * with its column.
         */
        public static class CreatorBean implements Serializable{
            /**
             * user_id : 218
             * fans_count : 3
             * channel_id : 0
             * channel_name :
             * is_followed : null
             * description :
             * displayname : null
             * user_level : 4
             * user_status : 1
             * proposal_status : 0
             */

            private int user_id;
            private String nickname;
            /**
             * uid is a String while user_id is an int; the two are separate fields and nothing
             * here keeps them consistent.
             */
            private String uid;
            private int fans_count;
            private int channel_id;
            private String channel_name;
            /**
             * is_followed is Object because the sample shows null; check its runtime type before
             * treating it as a boolean.
             */
            private Object is_followed;
            private String description;
            private String avatar;
            private Object displayname;
            private int user_level;
            /**
             * nickname, uid, avatar and background are not in the sample, so they read null unless
             * the response includes them. This background is separate from ColumnBean.background.
             */
            private String background;
            private int user_status;
            private int proposal_status;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }

            /**
             * fans_count is an int and reads 0 when absent.
             */
            public int getFans_count() {
                return fans_count;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public Object getIs_followed() {
                return is_followed;
            }

            public String getDescription() {
                return description;
            }

            public String getAvatar() {
                return avatar;
            }

            public Object getDisplayname() {
                return displayname;
            }

            /**
             * user_level is returned as stored; no range check applies.
             */
            public int getUser_level() {
                return user_level;
            }

            public String getBackground() {
                return background;
            }

            public int getUser_status() {
                return user_status;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            /**
             * Accepts any Object, so a non-serializable value here would make serializing the
             * whole HaggleDetail fail.
             */
            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            /**
             * Setters here accept any value, negative ones included, with no validation.
             */
            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }
        }
    }
}
