/*
 * Holds data for a list screen in two roles within one serializable class. As a container,
 * MealListBean carries three lists of nested beans: services, activities and columns. As a single
 * row, it carries an item type plus at most one nested bean of each kind, for a multi-type list
 * adapter to render. Each nested static class only holds fields behind getters and setters, so
 * values pass through unchanged from whoever fills them to whoever reads them. No method checks or
 * links fields, so which fields are filled, and whether they match the item type, is up to
 * callers.
 */
package com.mellavio.renrenjiang.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the library's MultiItemEntity so a multi-type adapter can ask each element for its
 * view type, and Serializable so a whole bean graph can be written as one object stream. No
 * serialVersionUID is declared here or in any nested class, so Java derives one from each class's
 * structure. Adding, removing or retyping a field or method changes that value, and reading an
 * instance written before such a change fails with InvalidClassException.
 */
public class MealListBean implements MultiItemEntity, Serializable {
    /**
     * The adapter calls this for each element to decide which row layout to use. It returns the
     * value fixed by the constructor, since the class has no setter for itemType. A bean built
     * with the no-argument constructor reports 0, which matches none of the four TYPE_ constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
    /**
     * Row type codes 1 through 4, each distinct and none equal to 0, the default of an unset int.
     * Nothing in this class ties a code to a particular nested bean: a TYPE_COLUMN row with only
     * servicesBean set is accepted as is. Changing a value here changes it for rows built
     * afterwards, but rows already serialized keep the old number.
     */
    public static final int TYPE_COLUMN = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_SERVE = 3;
    public static final int TYPE_LINE = 4;
    /**
     * Written only by the constructors, so a row's type cannot change after creation. It survives
     * serialization as a plain number, so codes written earlier must stay meaningful to whatever
     * reads them back.
     */
    private int itemType;
    /**
     * Display flag kept beside the data; it starts false and only setShowItem changes it. The
     * field is named isShowItem while the accessor pair is isShowItem/setShowItem, so JavaBeans
     * introspection sees a property called showItem, whereas tools that read fields directly see
     * isShowItem.
     */
    private boolean isShowItem;
    public boolean isShowItem() {
        return isShowItem;
    }
    /**
     * Writes the flag only; no list or bean field is touched, so toggling visibility never resets
     * the row's payload.
     */
    public void setShowItem(boolean showItem) {
        isShowItem = showItem;
    }
    /**
     * Single-bean slots for the row role; each starts null and stays null unless its setter is
     * called. A renderer reading the slot that does not match the row's type therefore gets null.
     * Setting one slot does not clear the others, so all three can be filled at once.
     */
    private ActivitiesBean activitiesBean;
    private ColumnsBean columnsBean;
    private ServicesBean servicesBean;
    /**
     * List slots for the container role, each null until its setter runs, so a reader must handle
     * null separately from an empty list. When the bean is serialized, the list's runtime class
     * must itself be serializable. An ArrayList qualifies, a subList view of one does not, and
     * writing a bean that holds such a view throws NotSerializableException.
     */
    private List<ActivitiesBean> activities;

    /**
     * Fixes the row type and leaves every other field at its default: references null, numbers 0,
     * flags false. A row is therefore built in two steps, for example new MealListBean(TYPE_SERVE)
     * followed by setServicesBean(service). Between those steps the row reports type 3 with no
     * payload.
     */
    public MealListBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding to or removing from the returned
     * list changes this bean's contents. Returns null if setActivities was never called.
     */
    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    /**
     * Keeps the caller's list as is: later changes the caller makes to that list show up here, and
     * passing null empties the slot back to its initial state.
     */
    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * Same null-until-set and shared-reference behavior as the activities list; it is not
     * connected to the single columnsBean slot.
     */
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    /**
     * The passed list is stored without copying, so two beans given the same list share one set of
     * elements.
     */
    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * Holds many ServicesBean elements, whereas servicesBean holds one. The two are not linked, so
     * setting either leaves the other unchanged.
     */
    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    /**
     * Returns the single-slot activity, or null for any row whose activity was never set, whatever
     * its itemType.
     */
    public ActivitiesBean getActivitiesBean() {
        return activitiesBean;
    }

    /**
     * Replaces the slot without checking itemType or touching the activities list.
     */
    public void setActivitiesBean(ActivitiesBean activitiesBean) {
        this.activitiesBean = activitiesBean;
    }

    public ColumnsBean getColumnsBean() {
        return columnsBean;
    }

    public void setColumnsBean(ColumnsBean columnsBean) {
        this.columnsBean = columnsBean;
    }

    /**
     * Returns null until setServicesBean is called; the result is independent of getServices.
     */
    public ServicesBean getServicesBean() {
        return servicesBean;
    }

    public void setServicesBean(ServicesBean servicesBean) {
        this.servicesBean = servicesBean;
    }
    /**
     * Nested static class, so new MealListBean.ServicesBean() works without an outer instance, and
     * serializing it does not pull in a MealListBean. Every field is private with a plain accessor
     * pair. Numbers start at 0, references at null, and no method computes or checks anything.
     */
    public static class ServicesBean implements Serializable {
        private String background;
        /**
         * An int cannot be null, so a count that was never set and a real count of 0 both read as
         * 0.
         */
        private int count;
        /**
         * Creator type specific to this class. CreatorBeanX and CreatorBean declare the same
         * fourteen fields, but none of the three types is assignable to another, so moving creator
         * data between them means copying field by field.
         */
        private CreatorBeanXX creator;
        private String description;
        private int  id;
        private int item_number;
        /**
         * Declared as Object, so it accepts a value of any class, and callers must test and cast
         * what they read back. Serializing a ServicesBean whose Object fields hold a
         * non-serializable value throws NotSerializableException; the same holds for skus and
         * specs.
         */
        private Object lecturer;
        private int once_duration;
        private int period;
        private String place;
        /**
         * Stored as a double, so it carries fractional amounts but not exact decimal ones: 19.9
         * minus 10 evaluates to 9.899999999999999, so displayed results need formatting. The
         * neighbouring price_promotion is an int, and mixing the two in one expression promotes
         * the int to double.
         */
        private double price;
        private int  price_promotion;
        /**
         * Plain text kept exactly as given; an unset notice is null rather than an empty string,
         * so readers must handle both.
         */
        private String notice;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        /**
         * Integer code stored without interpretation; this class declares no constants for its
         * values, so any meaning is assigned where it is read.
         */
        private int service_mode;
        private int  share_scale;
        /**
         * Kept as given and never parsed or checked here, so a malformed value surfaces only where
         * a caller uses it.
         */
        private String share_url;
        private Object skus;
        /**
         * sold_number and total_number are independent ints, and nothing here keeps sold_number at
         * or below total_number. A remaining count computed as total 10 minus sold 12 gives -2
         * unless the reader clamps it.
         */
        private int sold_number;
        private Object specs;
        /**
         * An int here, while ActivitiesBean.status is a String. Same name, different types, so
         * code shared across the two classes cannot compare them the same way.
         */
        private int status;
        /**
         * Time kept as a String and never parsed here, so format errors appear only where a caller
         * converts it.
         */
        private String time_at;
        private String title;
        private int total_number;
        private String unit;
        private int user_id;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public CreatorBeanXX getCreator() {
            return creator;
        }

        public void setCreator(CreatorBeanXX creator) {
            this.creator = creator;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItem_number() {
            return item_number;
        }

        public void setItem_number(int item_number) {
            this.item_number = item_number;
        }

        /**
         * Returns whatever object was stored; casting it to a type it does not have throws
         * ClassCastException at the caller.
         */
        public Object getLecturer() {
            return lecturer;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public int getOnce_duration() {
            return once_duration;
        }

        public void setOnce_duration(int once_duration) {
            this.once_duration = once_duration;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        /**
         * Returns the raw double without rounding, so any display precision has to be applied by
         * the caller.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPrice_promotion() {
            return price_promotion;
        }

        public void setPrice_promotion(int price_promotion) {
            this.price_promotion = price_promotion;
        }

        public int getService_mode() {
            return service_mode;
        }

        public void setService_mode(int service_mode) {
            this.service_mode = service_mode;
        }

        public int getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public Object getSkus() {
            return skus;
        }

        public void setSkus(Object skus) {
            this.skus = skus;
        }

        public int getSold_number() {
            return sold_number;
        }

        public void setSold_number(int sold_number) {
            this.sold_number = sold_number;
        }

        public Object getSpecs() {
            return specs;
        }

        public void setSpecs(Object specs) {
            this.specs = specs;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * The accessor pair appears before the field it uses; Java lets a method refer to a field
         * declared later in the class, so the order has no effect.
         */
        public boolean isShowServer() {
            return isShowServer;
        }

        public void setShowServer(boolean showServer) {
            isShowServer = showServer;
        }

        /**
         * Display flag, false by default and changed only through setShowServer. It is not
         * transient, so a deserialized copy comes back with the flag as it was when written.
         */
        private boolean isShowServer;
        /**
         * Creator record nested inside ServicesBean; being static, it holds no reference to the
         * enclosing ServicesBean and can be built alone. It does not override equals or hashCode,
         * so two instances with identical fields compare unequal and hash differently. This
         * matters if creators are used as map keys or deduplicated in sets, and the same is true
         * of every bean in this file.
         */
        public static class CreatorBeanXX implements Serializable {
            private String avatar;
            private String background;
            /**
             * channel_id is an Object while channel_name is a String, so the id comes back in
             * whatever form was stored and is not converted to a number or text here.
             */
            private Object channel_id;
            private String channel_name;
            private String description;
            private Object displayname;
            private int fans_count;
            private Object is_followed;
            private String nickname;
            private int proposal_status;
            /**
             * uid is text and user_id is an int; both are kept, and neither is derived from or
             * checked against the other.
             */
            private String uid;
            private int user_id;
            /**
             * No range checks: any int, including negatives, is accepted for user_level and
             * user_status.
             */
            private int user_level;
            private int user_status;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public Object getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(Object channel_id) {
                this.channel_id = channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Object getDisplayname() {
                return displayname;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public Object getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public int getUser_status() {
                return user_status;
            }

            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }
        }
    }

    /**
     * Activity record: nested static, serializable, with only getters and setters. It mixes typed
     * fields with many Object ones. It embeds a ColumnBean, a different type from ColumnsBean
     * despite overlapping field names, so an activity's column cannot go into MealListBean's
     * columns list without conversion.
     */
    public static class ActivitiesBean implements Serializable {

        private Object acm_id;
        private String background;
        /**
         * Booleans default to false, so an unset charge, locked or reservation flag reads the same
         * as an explicit false.
         */
        private boolean charge;
        /**
         * column and column_id are stored separately and not kept in step; setting one leaves the
         * other as it was.
         */
        private ColumnBean column;
        private Object column_id;
        private int count;
        private CreatorBeanX creator;
        private String description;
        private Object detail_name;
        private Object detail_nickname;
        private Object duration;
        private Object group;
        private int id;
        private Object invitecoupon_switch;
        private boolean is_subscribe;
        private boolean isinvited;
        private Object live_preview;
        private Object live_type;
        private boolean locked;
        private Object media_type;
        private Object password;
        private int popularity;
        private Object position;
        private Object preview_time;
        /**
         * Same double representation as ServicesBean.price, with the same decimal rounding
         * effects.
         */
        private double price;
        private Object pt_id;
        private Object replay;
        private Object reprint_user_id;
        private Object reprinted_switch;
        private boolean reservation;
        private int reservation_count;
        private Object rtype;
        private int share_amount;
        private int share_scale;
        private String share_url;
        /**
         * An int here but an Object in ColumnsBean; no unit conversion happens in this class, and
         * an unset value reads as 0.
         */
        private int started_at;
        /**
         * A String, so compare it with equals rather than ==. It is null until set, so calling
         * status.equals(...) on an unset bean throws NullPointerException, while
         * "literal".equals(status) returns false instead.
         */
        private String status;
        private Object stream_info;
        private Object task;
        private String title;
        private int user_id;
        private Object video_length;
        private int video_status;

        /**
         * Accessor pair placed ahead of its field; the field is declared a few members later,
         * which Java allows.
         */
        public boolean isShowActivity() {
            return isShowActivity;
        }

        public void setShowActivity(boolean showActivity) {
            isShowActivity = showActivity;
        }

        /**
         * Display flag, false by default; it is serialized along with the data fields.
         */
        private boolean isShowActivity;
        /**
         * A boolean here but an Object in ColumnsBean, so code reading visibility from both
         * classes must treat them differently.
         */
        private boolean visible;
        private Object wxtype;

        public Object getAcm_id() {
            return acm_id;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public boolean isCharge() {
            return charge;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public Object getColumn_id() {
            return column_id;
        }

        public void setColumn_id(Object column_id) {
            this.column_id = column_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public CreatorBeanX getCreator() {
            return creator;
        }

        public void setCreator(CreatorBeanX creator) {
            this.creator = creator;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(Object detail_name) {
            this.detail_name = detail_name;
        }

        public Object getDetail_nickname() {
            return detail_nickname;
        }

        public void setDetail_nickname(Object detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public Object getGroup() {
            return group;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(Object invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        /**
         * Boolean getters take "is" plus the property name, so this getter is isIs_subscribe, and
         * JavaBeans introspection reports a property named is_subscribe.
         */
        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        /**
         * Following the same rule, this getter maps to a property named isinvited.
         */
        public boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public Object getLive_preview() {
            return live_preview;
        }

        public void setLive_preview(Object live_preview) {
            this.live_preview = live_preview;
        }

        public Object getLive_type() {
            return live_type;
        }

        public void setLive_type(Object live_type) {
            this.live_type = live_type;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public Object getMedia_type() {
            return media_type;
        }

        public void setMedia_type(Object media_type) {
            this.media_type = media_type;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public Object getPreview_time() {
            return preview_time;
        }

        public void setPreview_time(Object preview_time) {
            this.preview_time = preview_time;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getPt_id() {
            return pt_id;
        }

        public void setPt_id(Object pt_id) {
            this.pt_id = pt_id;
        }

        public Object getReplay() {
            return replay;
        }

        public void setReplay(Object replay) {
            this.replay = replay;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public Object getReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(Object reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public boolean isReservation() {
            return reservation;
        }

        public void setReservation(boolean reservation) {
            this.reservation = reservation;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public Object getRtype() {
            return rtype;
        }

        public void setRtype(Object rtype) {
            this.rtype = rtype;
        }

        public int getShare_amount() {
            return share_amount;
        }

        public void setShare_amount(int share_amount) {
            this.share_amount = share_amount;
        }

        public int getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getStarted_at() {
            return started_at;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getStream_info() {
            return stream_info;
        }

        public void setStream_info(Object stream_info) {
            this.stream_info = stream_info;
        }

        public Object getTask() {
            return task;
        }

        public void setTask(Object task) {
            this.task = task;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getVideo_length() {
            return video_length;
        }

        public void setVideo_length(Object video_length) {
            this.video_length = video_length;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public Object getWxtype() {
            return wxtype;
        }

        public void setWxtype(Object wxtype) {
            this.wxtype = wxtype;
        }

        /**
         * Column summary carried inside an activity. Every field here is Object, so even
         * activities_count and price must be tested and cast by the reader. An Integer and a Long
         * are both accepted, and a cast to the wrong one throws ClassCastException.
         */
        public static class ColumnBean implements Serializable {
            private Object activities_count;
            private Object activity_allow_buy;
            private Object activity_sort;
            private Object background;
            private Object column_id;
            private Object ctype;
            private Object max_subscription;
            private Object price;
            private Object subscriptions;
            private Object title;

            public Object getActivities_count() {
                return activities_count;
            }

            public void setActivities_count(Object activities_count) {
                this.activities_count = activities_count;
            }

            public Object getActivity_allow_buy() {
                return activity_allow_buy;
            }

            public void setActivity_allow_buy(Object activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public Object getActivity_sort() {
                return activity_sort;
            }

            public void setActivity_sort(Object activity_sort) {
                this.activity_sort = activity_sort;
            }

            public Object getBackground() {
                return background;
            }

            public void setBackground(Object background) {
                this.background = background;
            }

            public Object getColumn_id() {
                return column_id;
            }

            public void setColumn_id(Object column_id) {
                this.column_id = column_id;
            }

            public Object getCtype() {
                return ctype;
            }

            public void setCtype(Object ctype) {
                this.ctype = ctype;
            }

            public Object getMax_subscription() {
                return max_subscription;
            }

            public void setMax_subscription(Object max_subscription) {
                this.max_subscription = max_subscription;
            }

            /**
             * Returns Object here, unlike ColumnsBean.getPrice, which returns a double, so the two
             * cannot be handled through one code path without a cast.
             */
            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(Object subscriptions) {
                this.subscriptions = subscriptions;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }
        }

        /**
         * Creator record for activities, with the same fourteen fields as the other two creator
         * types and no shared supertype apart from Object and Serializable.
         */
        public static class CreatorBeanX implements Serializable {
            private String avatar;
            private String background;
            private Object channel_id;
            private String channel_name;
            private String description;
            private Object displayname;
            private int fans_count;
            private Object is_followed;
            private String nickname;
            private int proposal_status;
            private String uid;
            private int user_id;
            private int user_level;
            private int user_status;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public Object getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(Object channel_id) {
                this.channel_id = channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Object getDisplayname() {
                return displayname;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public Object getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public int getUser_status() {
                return user_status;
            }

            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }
        }
    }

    /**
     * Column record used both as list elements and as the single columnsBean slot. It has many
     * fields, several typed Object, and like the others it only stores and returns values.
     */
    public static class ColumnsBean implements Serializable {

        /**
         * An int here but an Object in ActivitiesBean.ColumnBean; an unset value reads as 0.
         */
        private int activities_count;
        private Object activity_allow_buy;
        private Object activity_sort;
        private String background;
        /**
         * count and popularity are plain ints with no link between them; both start at 0.
         */
        private int count;
        private CreatorBean creator;
        private String crowd;
        private Object ctype;
        private Object description;
        private Object estimated_activities;
        private Object group_intro_path;
        private Object group_path;
        private Object icon_flag;
        private Object icon_flag_url;
        private int id;
        private Object initial_price;
        private Object invitescale_switch;
        private Object last_activity;
        private Object last_watch_activity;
        private Object learned_count;
        private Object lecturer;
        private Object max_subscription;
        private Object member_status;
        private Object notes;
        private Object order_no;
        private int period;
        private int popularity;
        private Object position;
        private Object preview_video_addr;
        /**
         * price is a double while initial_price is an Object, so comparing the two means casting
         * initial_price to a numeric type first.
         */
        private double price;
        private Object promotion;
        private Object qr_url;
        private Object reprint_user_id;
        private Object reprinted_switch;
        private int share_scale;
        private String share_url;
        /**
         * Display flag declared among the data fields, false by default and changed only through
         * setShowColumn.
         */
        private boolean isShowColumn;

        public boolean isShowColumn() {
            return isShowColumn;
        }

        public void setShowColumn(boolean showColumn) {
            isShowColumn = showColumn;
        }

        /**
         * started_at and stopped_at are Object values stored as given; nothing here parses them or
         * checks their order.
         */
        private Object started_at;
        private int status;
        private Object stopped_at;
        private Object subhead;
        private Object subscribe_end_at;
        /**
         * subscriptions is an int and max_subscription an Object; nothing keeps subscriptions
         * within any maximum.
         */
        private int subscriptions;
        private String title;
        private int user_id;
        private Object video_stream_url;
        private int video_watch_count;
        /**
         * Object here, so visibility may come back as a Boolean, a number, text or null, and the
         * reader decides how to interpret it.
         */
        private Object visible;

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public Object getActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(Object activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public Object getActivity_sort() {
            return activity_sort;
        }

        public void setActivity_sort(Object activity_sort) {
            this.activity_sort = activity_sort;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getCrowd() {
            return crowd;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public Object getCtype() {
            return ctype;
        }

        public void setCtype(Object ctype) {
            this.ctype = ctype;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getEstimated_activities() {
            return estimated_activities;
        }

        public void setEstimated_activities(Object estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public Object getGroup_intro_path() {
            return group_intro_path;
        }

        public void setGroup_intro_path(Object group_intro_path) {
            this.group_intro_path = group_intro_path;
        }

        public Object getGroup_path() {
            return group_path;
        }

        public void setGroup_path(Object group_path) {
            this.group_path = group_path;
        }

        public Object getIcon_flag() {
            return icon_flag;
        }

        public void setIcon_flag(Object icon_flag) {
            this.icon_flag = icon_flag;
        }

        public Object getIcon_flag_url() {
            return icon_flag_url;
        }

        public void setIcon_flag_url(Object icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getInitial_price() {
            return initial_price;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        public Object getInvitescale_switch() {
            return invitescale_switch;
        }

        public void setInvitescale_switch(Object invitescale_switch) {
            this.invitescale_switch = invitescale_switch;
        }

        public Object getLast_activity() {
            return last_activity;
        }

        public void setLast_activity(Object last_activity) {
            this.last_activity = last_activity;
        }

        public Object getLast_watch_activity() {
            return last_watch_activity;
        }

        public void setLast_watch_activity(Object last_watch_activity) {
            this.last_watch_activity = last_watch_activity;
        }

        public Object getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(Object learned_count) {
            this.learned_count = learned_count;
        }

        public Object getLecturer() {
            return lecturer;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public Object getMax_subscription() {
            return max_subscription;
        }

        public void setMax_subscription(Object max_subscription) {
            this.max_subscription = max_subscription;
        }

        public Object getMember_status() {
            return member_status;
        }

        public void setMember_status(Object member_status) {
            this.member_status = member_status;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        public Object getOrder_no() {
            return order_no;
        }

        public void setOrder_no(Object order_no) {
            this.order_no = order_no;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public Object getPreview_video_addr() {
            return preview_video_addr;
        }

        public void setPreview_video_addr(Object preview_video_addr) {
            this.preview_video_addr = preview_video_addr;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getPromotion() {
            return promotion;
        }

        public void setPromotion(Object promotion) {
            this.promotion = promotion;
        }

        public Object getQr_url() {
            return qr_url;
        }

        public void setQr_url(Object qr_url) {
            this.qr_url = qr_url;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public Object getReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(Object reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public int getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public Object getStarted_at() {
            return started_at;
        }

        public void setStarted_at(Object started_at) {
            this.started_at = started_at;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getStopped_at() {
            return stopped_at;
        }

        public void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public Object getSubhead() {
            return subhead;
        }

        public void setSubhead(Object subhead) {
            this.subhead = subhead;
        }

        public Object getSubscribe_end_at() {
            return subscribe_end_at;
        }

        public void setSubscribe_end_at(Object subscribe_end_at) {
            this.subscribe_end_at = subscribe_end_at;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getVideo_stream_url() {
            return video_stream_url;
        }

        public void setVideo_stream_url(Object video_stream_url) {
            this.video_stream_url = video_stream_url;
        }

        public int getVideo_watch_count() {
            return video_watch_count;
        }

        public void setVideo_watch_count(int video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        public Object getVisible() {
            return visible;
        }

        public void setVisible(Object visible) {
            this.visible = visible;
        }

        /**
         * Creator record for columns; the same fourteen fields as CreatorBeanX and CreatorBeanXX,
         * as a distinct, non-assignable type.
         */
        public static class CreatorBean implements Serializable {
            private String avatar;
            private String background;
            private Object channel_id;
            private String channel_name;
            private String description;
            private Object displayname;
            private int fans_count;
            private Object is_followed;
            private String nickname;
            private int proposal_status;
            private String uid;
            private int user_id;
            private int user_level;
            private int user_status;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public Object getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(Object channel_id) {
                this.channel_id = channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Object getDisplayname() {
                return displayname;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public Object getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public int getUser_status() {
                return user_status;
            }

            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }
        }
    }


    /**
     * Leaves itemType at 0, which matches no TYPE_ constant, and every other field at its default.
     * An instance built this way fits the container role, where only the list setters matter, but
     * reports type 0 if handed to the multi-type adapter.
     */
    public MealListBean() {
    }
}
