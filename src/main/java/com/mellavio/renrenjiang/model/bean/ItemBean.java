/*
 * Holds one item's fields and reads them from JSON in two passes through ResultReader. Gson first
 * fills the ordinary fields reflectively into a Parsed instance. ResultReader then copies the six
 * transient fields from the same JSON object by hand, skipping keys that are missing or null. The
 * result key is kept only when it holds a primitive, and then as its string form. The getters and
 * setters are plain accessors with no checks.
 */
package com.mellavio.renrenjiang.model.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The annotation sends Gson's reading of ItemBean to ResultReader, which hands back a Parsed
 * instance rather than a plain ItemBean.
 */
@JsonAdapter(ItemBean.ResultReader.class)
public class ItemBean implements Serializable {
    // transient: subclasses declare these fields again, and gson refuses a name declared twice
    private transient String title;
    /**
     * Being transient also keeps these six fields out of Java serialization, so an ItemBean sent
     * through Serializable comes back with them null or zero.
     */
    private transient long stopTime;
    private transient int columns_count;
    /**
     * Set only from a primitive JSON value, turned into its string: "result": 1 gives "1" and true
     * gives "true", while an object, an array or null leaves it null.
     */
    private transient String result;
    /**
     * message and the fields below it are not transient, so Gson's reflective pass over Parsed
     * fills them by their field names.
     */
    private String message;
    private transient PrivateteachBean privateteach;
    private long promotion_deadline;
    private String promotion_type;
    /**
     * Transient, unlike promotion_deadline and promotion_type, so it is the one promotion field
     * that ResultReader sets by hand.
     */
    private transient double promotion_price;
    private String background_url;
    private String teach_channel;
    private String shipinhaoBackground1;
    private String shipinhaoBackground2;
    private String shipinhaoBackground3;
    private int teach_mode;
    private String shipinhaoBackground1_url;
    private boolean isShipinhaoUpload1;
    private String shipinhaoBackground2_url;
    private boolean isShipinhaoUpload2;
    private String shipinhaoBackground3_url;
    private boolean isShipinhaoUpload3;
    private boolean addActSp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public int getColumns_count() {
        return columns_count;
    }

    public void setColumns_count(int columns_count) {
        this.columns_count = columns_count;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PrivateteachBean getPrivateteach() {
        return privateteach;
    }

    public void setPrivateteach(PrivateteachBean privateteach) {
        this.privateteach = privateteach;
    }

    public long getPromotion_deadline() {
        return promotion_deadline;
    }

    public void setPromotion_deadline(long promotion_deadline) {
        this.promotion_deadline = promotion_deadline;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public double getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public String getTeach_channel() {
        return teach_channel;
    }

    public void setTeach_channel(String teach_channel) {
        this.teach_channel = teach_channel;
    }

    public String getShipinhaoBackground1() {
        return shipinhaoBackground1;
    }

    public void setShipinhaoBackground1(String shipinhaoBackground1) {
        this.shipinhaoBackground1 = shipinhaoBackground1;
    }

    public String getShipinhaoBackground2() {
        return shipinhaoBackground2;
    }

    public void setShipinhaoBackground2(String shipinhaoBackground2) {
        this.shipinhaoBackground2 = shipinhaoBackground2;
    }

    public String getShipinhaoBackground3() {
        return shipinhaoBackground3;
    }

    public void setShipinhaoBackground3(String shipinhaoBackground3) {
        this.shipinhaoBackground3 = shipinhaoBackground3;
    }

    public int getTeach_mode() {
        return teach_mode;
    }

    public void setTeach_mode(int teach_mode) {
        this.teach_mode = teach_mode;
    }

    public String getShipinhaoBackground1_url() {
        return shipinhaoBackground1_url;
    }

    public void setShipinhaoBackground1_url(String shipinhaoBackground1_url) {
        this.shipinhaoBackground1_url = shipinhaoBackground1_url;
    }

    public boolean IsShipinhaoUpload1() {
        return isShipinhaoUpload1;
    }

    public void setIsShipinhaoUpload1(boolean isShipinhaoUpload1) {
        this.isShipinhaoUpload1 = isShipinhaoUpload1;
    }

    public String getShipinhaoBackground2_url() {
        return shipinhaoBackground2_url;
    }

    public void setShipinhaoBackground2_url(String shipinhaoBackground2_url) {
        this.shipinhaoBackground2_url = shipinhaoBackground2_url;
    }

    public boolean IsShipinhaoUpload2() {
        return isShipinhaoUpload2;
    }

    public void setIsShipinhaoUpload2(boolean isShipinhaoUpload2) {
        this.isShipinhaoUpload2 = isShipinhaoUpload2;
    }

    public String getShipinhaoBackground3_url() {
        return shipinhaoBackground3_url;
    }

    public void setShipinhaoBackground3_url(String shipinhaoBackground3_url) {
        this.shipinhaoBackground3_url = shipinhaoBackground3_url;
    }

    public boolean IsShipinhaoUpload3() {
        return isShipinhaoUpload3;
    }

    public void setIsShipinhaoUpload3(boolean isShipinhaoUpload3) {
        this.isShipinhaoUpload3 = isShipinhaoUpload3;
    }

    public boolean isAddActSp() {
        return addActSp;
    }

    public void setAddActSp(boolean addActSp) {
        this.addActSp = addActSp;
    }

    /**
     * Read by ResultReader through its own context.deserialize call, because the privateteach
     * field is transient and the reflective pass skips it.
     */
    public static class PrivateteachBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /** Gson reads the transient fields for an ItemBean itself (the annotation is not inherited by the subclasses). */
    static class ResultReader implements JsonDeserializer<ItemBean> {
        /**
         * Runs the reflective pass first, then sets the transient fields one key at a time. For
         * example, {"title":"A","stopTime":null} sets title to "A" and keeps stopTime at 0.
         */
        public ItemBean deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Deserializing as Parsed, which carries no adapter annotation of its own, makes Gson
            // use its reflective reader here instead of calling ResultReader again, which would
            // recurse without end.
            ItemBean bean = context.deserialize(json, Parsed.class);
            // result is tested apart from has(): isJsonPrimitive already rejects a JSON null, and
            // the null test covers a missing key.
            JsonElement result = json.isJsonObject() ? json.getAsJsonObject().get("result") : null;
            if (result != null && result.isJsonPrimitive()) bean.result = result.getAsString();
            // A JSON value that is not an object gets an empty JsonObject here, so every has()
            // test below fails and the transient fields keep their defaults.
            JsonObject o = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            if (has(o, "title")) bean.title = context.deserialize(o.get("title"), String.class);
            // For a JSON null, context.deserialize returns null, and unboxing that into the long
            // field would throw a NullPointerException; the has() check prevents this.
            if (has(o, "stopTime")) bean.stopTime = context.<Long>deserialize(o.get("stopTime"), long.class);
            if (has(o, "columns_count")) bean.columns_count = context.<Integer>deserialize(o.get("columns_count"), int.class);
            if (has(o, "privateteach")) bean.privateteach = context.deserialize(o.get("privateteach"), PrivateteachBean.class);
            // A quoted number such as "9.9" is also read by Gson's double reader, while a
            // non-numeric string makes this call throw.
            if (has(o, "promotion_price")) bean.promotion_price = context.<Double>deserialize(o.get("promotion_price"), double.class);
            return bean;
        }

        /**
         * True only for a key that is present with a non-null value, so {"title": null} counts as
         * absent.
         */
        private static boolean has(JsonObject o, String name) {
            return o.has(name) && !o.get(name).isJsonNull();
        }
    }

    /**
     * An empty subclass used as a target type without the adapter annotation. ResultReader's
     * results are instances of it, so a getClass() comparison against ItemBean does not match.
     */
    static class Parsed extends ItemBean {
    }
}
