/*
 * Holds one short-video record as mutable state: media and cover URLs, author fields, counters,
 * series and activity links, a list of CommentInfo and a Course. It implements Serializable and
 * has no logic beyond field-backed getters and setters. The one exception is that height and width
 * each have two setters, one taking float and one taking int, and both store into the same float
 * field. Unset fields read as Java defaults, so counts come back 0, booleans false, and strings,
 * lists and Object fields null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the fields,
 * and changing the field list breaks reading instances serialized before the change. Serialization
 * also follows every non-null reference. The list, its CommentInfo elements, the Course and any
 * value held in an Object field must therefore be serializable at run time, or writeObject throws
 * NotSerializableException.
 */
public class ShortVideoBean implements Serializable {

    /**
     * activity and the other Object-typed fields keep whatever value they are given, so readers
     * must check the runtime type before casting.
     */
    private Object activity;
    private int activity_id;
    private String activity_title;
    private String animated_gif;
    private String animated_webp;
    private String avatar;
    private String background;
    private String column;
    private int column_id;
    private String column_title;
    private int comment_count;
    private String cover_status;
    private String cover_url;
    /**
     * created_at and updated_at are longs stored as given; nothing here orders them or converts
     * their unit.
     */
    private long created_at;
    private String description;
    private Object destroy_at;
    /**
     * Stored as an int with no unit fixed by this class and no conversion.
     */
    private int duration;
    private String exercise_content;
    private int exercise_finished_count;
    private int exercise_id;
    /**
     * fans_count is a String, while comment_count, praise_count and watch_count are ints. It
     * therefore needs parsing before any arithmetic and can hold text that is not a number.
     */
    private String fans_count;
    private String file_id;
    /**
     * height and width are floats; the int overloads of their setters widen whole-number sizes
     * into them.
     */
    private float height;
    /**
     * The id is a String, unlike the int ids used for users, tags and series, so compare it with
     * equals rather than ==.
     */
    private String id;
    private Object login_submission_id;
    private Object login_submission_time;
    private String media_url;
    private Object mounting;
    private String nickname;
    private int praise_count;
    private int publicity;
    private int rank;
    /**
     * recommend_series is an Object kept beside a separate int id, a title and a type string.
     * Nothing keeps these four in agreement, so a reader should not assume the object matches
     * recommend_series_id.
     */
    private Object recommend_series;
    private int recommend_series_id;
    private String recommend_series_title;
    private String recommend_series_type;
    private Object round;
    private Object round_position;
    private boolean round_submit;
    /**
     * series, series_position and series_round are Object-typed, sitting next to an int series_id
     * and a String series_title, and none of them is cross-checked.
     */
    private Object series;
    private int series_id;
    private Object series_position;
    private Object series_round;
    private String series_title;
    private String share_cover;
    private String share_url;
    /**
     * The share and shop links are plain strings with no format check.
     */
    private String shop_link;
    private int special_feature;
    private int status;
    private String subtitle;
    private int tag_id;
    private String tag_name;
    private String title;
    private long updated_at;
    /**
     * Another count held as a String, like fans_count.
     */
    private String user_exercise_count;
    private int user_id;
    private int watch_count;
    private String weight_title;
    private float width;
    /**
     * These flags start false. horizontal is stored as given and is not worked out from width and
     * height.
     */
    private boolean followed;
    private boolean horizontal;
    private boolean is_praise;
    /**
     * Only setmType writes this field, and its accessors use the getmType and setmType spelling.
     */
    private int mType;
    /**
     * Holds the list reference handed to setRefer_comment_list without copying, so later changes
     * to that list show through getRefer_comment_list.
     */
    private List<CommentInfo> refer_comment_list;
    private Course course;

    public Object getActivity() {
        return activity;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public String getAnimated_gif() {
        return animated_gif;
    }

    public String getAnimated_webp() {
        return animated_webp;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getColumn() {
        return column;
    }

    public int getColumn_id() {
        return column_id;
    }

    public String getColumn_title() {
        return column_title;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCover_status() {
        return cover_status;
    }

    public String getCover_url() {
        return cover_url;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public Object getDestroy_at() {
        return destroy_at;
    }

    public int getDuration() {
        return duration;
    }

    public String getExercise_content() {
        return exercise_content;
    }

    public int getExercise_finished_count() {
        return exercise_finished_count;
    }

    public int getExercise_id() {
        return exercise_id;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFile_id() {
        return file_id;
    }

    public float getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public Object getLogin_submission_id() {
        return login_submission_id;
    }

    public Object getLogin_submission_time() {
        return login_submission_time;
    }

    public String getMedia_url() {
        return media_url;
    }

    public Object getMounting() {
        return mounting;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPublicity() {
        return publicity;
    }

    public int getRank() {
        return rank;
    }

    public Object getRecommend_series() {
        return recommend_series;
    }

    public int getRecommend_series_id() {
        return recommend_series_id;
    }

    public String getRecommend_series_title() {
        return recommend_series_title;
    }

    public String getRecommend_series_type() {
        return recommend_series_type;
    }

    public Object getRound() {
        return round;
    }

    public Object getRound_position() {
        return round_position;
    }

    public boolean isRound_submit() {
        return round_submit;
    }

    public Object getSeries() {
        return series;
    }

    public int getSeries_id() {
        return series_id;
    }

    public Object getSeries_position() {
        return series_position;
    }

    public Object getSeries_round() {
        return series_round;
    }

    public String getSeries_title() {
        return series_title;
    }

    public String getShare_cover() {
        return share_cover;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShop_link() {
        return shop_link;
    }

    public int getSpecial_feature() {
        return special_feature;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUser_exercise_count() {
        return user_exercise_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWatch_count() {
        return watch_count;
    }

    public String getWeight_title() {
        return weight_title;
    }

    public float getWidth() {
        return width;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * The field name already starts with is, so the boolean getter reads isIs_praise.
     */
    public boolean isIs_praise() {
        return is_praise;
    }

    public int getmType() {
        return mType;
    }

    public void setActivity(Object activity) {
        this.activity = activity;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setAnimated_gif(String animated_gif) {
        this.animated_gif = animated_gif;
    }

    public void setAnimated_webp(String animated_webp) {
        this.animated_webp = animated_webp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public void setColumn_title(String column_title) {
        this.column_title = column_title;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCover_status(String cover_status) {
        this.cover_status = cover_status;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestroy_at(Object destroy_at) {
        this.destroy_at = destroy_at;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExercise_content(String exercise_content) {
        this.exercise_content = exercise_content;
    }

    public void setExercise_finished_count(int exercise_finished_count) {
        this.exercise_finished_count = exercise_finished_count;
    }

    public void setExercise_id(int exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    /**
     * Both setHeight overloads write the same float field, and a call with an int argument picks
     * the int version, which widens to float. Ints above 16777216 lose precision this way, so
     * 16777217 is stored as 16777216.0.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * setHeight(720) and setHeight(720f) leave the same value, 720.0.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogin_submission_id(Object login_submission_id) {
        this.login_submission_id = login_submission_id;
    }

    public void setLogin_submission_time(Object login_submission_time) {
        this.login_submission_time = login_submission_time;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setMounting(Object mounting) {
        this.mounting = mounting;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPublicity(int publicity) {
        this.publicity = publicity;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecommend_series(Object recommend_series) {
        this.recommend_series = recommend_series;
    }

    public void setRecommend_series_id(int recommend_series_id) {
        this.recommend_series_id = recommend_series_id;
    }

    public void setRecommend_series_title(String recommend_series_title) {
        this.recommend_series_title = recommend_series_title;
    }

    public void setRecommend_series_type(String recommend_series_type) {
        this.recommend_series_type = recommend_series_type;
    }

    public void setRound(Object round) {
        this.round = round;
    }

    public void setRound_position(Object round_position) {
        this.round_position = round_position;
    }

    public void setRound_submit(boolean round_submit) {
        this.round_submit = round_submit;
    }

    public void setSeries(Object series) {
        this.series = series;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public void setSeries_position(Object series_position) {
        this.series_position = series_position;
    }

    public void setSeries_round(Object series_round) {
        this.series_round = series_round;
    }

    public void setSeries_title(String series_title) {
        this.series_title = series_title;
    }

    public void setShare_cover(String share_cover) {
        this.share_cover = share_cover;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShop_link(String shop_link) {
        this.shop_link = shop_link;
    }

    public void setSpecial_feature(int special_feature) {
        this.special_feature = special_feature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_exercise_count(String user_exercise_count) {
        this.user_exercise_count = user_exercise_count;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWatch_count(int watch_count) {
        this.watch_count = watch_count;
    }

    public void setWeight_title(String weight_title) {
        this.weight_title = weight_title;
    }

    /**
     * The same pair as setHeight: both overloads store into the float width.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Widens the int to float, so a width of 1080 reads back from getWidth as 1080.0.
     */
    public void setWidth( int width) {
        this.width = width;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public List<CommentInfo> getRefer_comment_list() {
        return refer_comment_list;
    }

    /**
     * Keeps the caller's list itself; passing null makes getRefer_comment_list return null.
     */
    public void setRefer_comment_list(List<CommentInfo> refer_comment_list) {
        this.refer_comment_list = refer_comment_list;
    }

    public Course getCourse() {
        return course;
    }

    /**
     * Stores the Course reference as given; nothing here links it to column_id, series_id or the
     * other id fields.
     */
    public void setCourse(Course course) {
        this.course = course;
    }
}
