/*
 * Carries one order's data as private fields: buyer, vendor, product, quantities, money, status
 * and evaluations. Each field has a getter and a setter, with all getters declared first and all
 * setters after. Nothing is derived: total_amount is not recomputed from amount and number, and
 * order_status is not checked against the listed codes. Fields typed Object stay null until set,
 * and the caller must cast them to whatever type was stored.
 */
package com.mellavio.renrenjiang.model.bean;

public class OrderDetailsBean {

    /**
     * Declared as Object, so the field can hold a value of any type. A caller needs an instanceof
     * check before casting, since a wrong cast throws ClassCastException.
     */
    private Object vender_evaluation_level;
    private Object mailing_address;
    /**
     * The amount and total_amount fields are both doubles with no link in code. With amount 9.9
     * and number 3, total_amount still reads 0.0 until setTotal_amount is called.
     */
    private double amount;
    private Object paid_at;
    private String vender_avatar;
    private int id;
    /**
     * The spec_detail_ids field is a single String, not a list, and sku_id is a separate int. The
     * class neither parses the string nor checks it against sku_id.
     */
    private String spec_detail_ids;
    private int sku_id;
    private String target_title;
    private Object vender_evaluation;
    private String target_background;
    private Object pay_channel;
    private int user_id;
    private Object notes;
    private int vender_id;
    /**
     * Because created_at is an int, it holds at most 2147483647; the bean gives it no unit.
     */
    private int created_at;
    private Object contact_wx;
    /**
     * Any int is accepted. A value such as 25, which matches none of the listed codes, is stored
     * and returned unchanged.
     */
    private int order_status;
    private String user_avatar;
    private int number;
    private double total_amount;
    private String vender_name;
    private String spec_detail_info;
    private int target_id;
    /**
     * Defaults to false when never set.
     */
    private boolean auto_confirm;
    private String order_no;
    private Object buyer_evaluation_level;
    private String user_nickname;
    private String subject;
    private Object contact_name;
    private Object buyer_evaluation;
    private String vender_phone;
    private Object contact_phone;
    private String body;
    private String target_type;
//#amount:商品单价
//#body:商品的描述
//#id:商户订单id
//#order_no:商户订单单号
//#number:商品的数量
//#order_status:商品订单的状体：
//10：待付款，
//20：已付款待发货，
//30：已发货待收货，
//40：已收货待评价，
//50：完成交易
//60：主动取消订单
//70：买家超时未付款，系统自动取消

//#paid_at:商品的付款成功的时间
//#sku_id:商品的规格详情的ID
//@spec_detail_info:商品的规格详情信息
//#subject:商品的标题
//#total_amount:商品的总金额
//@mailing_address:商品的地址
    //@vender_evaluation_level  商户评价等级
    //@vender_evaluation  商户评价内容
    //@user_id 买家id
    //@user_nickname 买家昵称
    //@user_avatar 买家头像
    //@buyer_evaluation_level  买家评价等级
    //@buyer_evaluation      买家评价内容
    //@target_title  , 商品的title
    //@target_type: 商品的type
    //@target_id： 商品的id
    //@target_background 商品 = 的背景图

    public Object getVender_evaluation_level() {
        // Returns null when no level was set, as every Object-typed getter here does.
        return vender_evaluation_level;
    }

    public Object getMailing_address() {
        return mailing_address;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * The paid_at field is an Object while created_at is an int. The two times cannot be compared
     * until the caller converts paid_at.
     */
    public Object getPaid_at() {
        return paid_at;
    }

    public String getVender_avatar() {
        return vender_avatar;
    }

    public int getId() {
        return id;
    }

    public String getSpec_detail_ids() {
        return spec_detail_ids;
    }

    public int getSku_id() {
        return sku_id;
    }

    public String getTarget_title() {
        return target_title;
    }

    public Object getVender_evaluation() {
        return vender_evaluation;
    }

    public String getTarget_background() {
        return target_background;
    }

    /**
     * Null until setPay_channel is called; the type of the stored value is up to the caller.
     */
    public Object getPay_channel() {
        return pay_channel;
    }

    public int getUser_id() {
        return user_id;
    }

    public Object getNotes() {
        return notes;
    }

    public int getVender_id() {
        return vender_id;
    }

    public int getCreated_at() {
        return created_at;
    }

    public Object getContact_wx() {
        return contact_wx;
    }

    /**
     * Returns the raw stored code; no mapping to a name is done here.
     */
    public int getOrder_status() {
        return order_status;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Returns only the stored value; this method does not multiply amount by number.
     */
    public double getTotal_amount() {
        return total_amount;
    }

    public String getVender_name() {
        return vender_name;
    }

    public String getSpec_detail_info() {
        return spec_detail_info;
    }

    public int getTarget_id() {
        return target_id;
    }

    /**
     * The boolean getter uses the is prefix, unlike the other getters, so callers look for
     * isAuto_confirm rather than a get method.
     */
    public boolean isAuto_confirm() {
        return auto_confirm;
    }

    public String getOrder_no() {
        return order_no;
    }

    public Object getBuyer_evaluation_level() {
        return buyer_evaluation_level;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getSubject() {
        return subject;
    }

    public Object getContact_name() {
        return contact_name;
    }

    public Object getBuyer_evaluation() {
        return buyer_evaluation;
    }

    public String getVender_phone() {
        return vender_phone;
    }

    public Object getContact_phone() {
        return contact_phone;
    }

    public String getBody() {
        return body;
    }

    public String getTarget_type() {
        return target_type;
    }

    /**
     * Setters accept any value, including null for the Object fields, and overwrite without
     * comparing to the old value. No setter reads another field, so the order of calls does not
     * matter.
     */
    public void setVender_evaluation_level(Object vender_evaluation_level) {
        this.vender_evaluation_level = vender_evaluation_level;
    }

    public void setMailing_address(Object mailing_address) {
        this.mailing_address = mailing_address;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPaid_at(Object paid_at) {
        this.paid_at = paid_at;
    }

    public void setVender_avatar(String vender_avatar) {
        this.vender_avatar = vender_avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpec_detail_ids(String spec_detail_ids) {
        this.spec_detail_ids = spec_detail_ids;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }

    public void setVender_evaluation(Object vender_evaluation) {
        this.vender_evaluation = vender_evaluation;
    }

    public void setTarget_background(String target_background) {
        this.target_background = target_background;
    }

    public void setPay_channel(Object pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public void setVender_id(int vender_id) {
        this.vender_id = vender_id;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setContact_wx(Object contact_wx) {
        this.contact_wx = contact_wx;
    }

    /**
     * There is no transition rule: moving from 50 back to 10 is accepted as readily as moving from
     * 10 to 20.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    /**
     * Any int, including 0 or a negative number, is stored without a check against amount or
     * total_amount.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Set independently of setAmount and setNumber; calling either of those later leaves this
     * value as it was.
     */
    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public void setVender_name(String vender_name) {
        this.vender_name = vender_name;
    }

    public void setSpec_detail_info(String spec_detail_info) {
        this.spec_detail_info = spec_detail_info;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setAuto_confirm(boolean auto_confirm) {
        this.auto_confirm = auto_confirm;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setBuyer_evaluation_level(Object buyer_evaluation_level) {
        this.buyer_evaluation_level = buyer_evaluation_level;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContact_name(Object contact_name) {
        this.contact_name = contact_name;
    }

    public void setBuyer_evaluation(Object buyer_evaluation) {
        this.buyer_evaluation = buyer_evaluation;
    }

    public void setVender_phone(String vender_phone) {
        this.vender_phone = vender_phone;
    }

    public void setContact_phone(Object contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The target_type, target_id and target_title fields are stored separately. Nothing checks
     * that the three describe the same item.
     */
    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }
}
