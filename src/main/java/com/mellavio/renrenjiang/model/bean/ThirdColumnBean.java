/*
 * Holds a result, a message and one ThirdColumnDataBean, which in turn nests a
 * ThirdColumnDesInfoBean with a description and an image list. The data bean mixes setter-filled
 * fields with three numbered slots, each made of a background string, an upload flag and a url
 * string, all starting as empty strings or false. Every accessor reads or overwrites one field and
 * none computes or checks anything, so callers keep related fields consistent. All three classes
 * are Serializable, so the whole tree serializes together as long as the lists it holds are
 * serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ThirdColumnBean implements Serializable{

    /**
     * Null until setData, so calling data.getStatus() on a fresh bean throws NullPointerException.
     */
    private ThirdColumnDataBean data;
    private String result;
    private String message;

    public ThirdColumnDataBean getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setData(ThirdColumnDataBean data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ThirdColumnDataBean implements Serializable{

        private String status;
        /**
         * product_id, min_price and ea_count are held as text, so numeric use needs parsing. For
         * example, Double.parseDouble on min_price throws NumberFormatException for non-numeric
         * text and NullPointerException when the field is unset.
         */
        private String product_id;
        private String product_name;
        private String shelf_status;
        private String min_price;
        /**
         * target_id, the three fan counts, stream_count, teach_mode and xhs_shop are ints that
         * stay 0 when never set.
         */
        private int target_id;
        /**
         * Null until setDesc_info, so getDesc_info().getImgs() needs a null check first.
         */
        private ThirdColumnDesInfoBean desc_info;
        private String wx_account;
        private String tt_account;
        private String xhs_account;
        private int wx_fans;
        private int tt_fans;
        private int xhs_fans;
        private String ea_count;
        private int stream_count;
        private String account_no;
        private String teach_channel;
        private int teach_mode;
        private int xhs_shop;
        private String shop_id;
        /**
         * These six strings start as "" rather than null, so methods such as isEmpty() can be
         * called on them before any setter runs. A setter given null replaces that default with
         * null.
         */
        private String shipinhaoBackground1 = "";
        private String shipinhaoBackground2 = "";
        private String shipinhaoBackground3 = "";
        /**
         * Upload flags start false. Slot n is shared by shipinhaoBackgroundn, isShipinhaoUploadn
         * and shipinhaoBackgroundn_url, but each setter changes only its own field. Marking slot 2
         * uploaded therefore leaves shipinhaoBackground2_url as "" until
         * setShipinhaoBackground2_url is also called.
         */
        private boolean isShipinhaoUpload1 = false;
        private boolean isShipinhaoUpload2 = false;
        private boolean isShipinhaoUpload3 = false;

        private String shipinhaoBackground1_url = "";
        private String shipinhaoBackground2_url = "";
        private String shipinhaoBackground3_url = "";

        /**
         * head_img and qua_img have no initializer and stay null until set. Their getters return
         * the stored list itself, not a copy.
         */
        private List<String> head_img;
        private List<String> qua_img;

        public String getStatus() {
            return status;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getShelf_status() {
            return shelf_status;
        }

        public String getMin_price() {
            return min_price;
        }

        public int getTarget_id() {
            return target_id;
        }

        public ThirdColumnDesInfoBean getDesc_info() {
            return desc_info;
        }

        public String getWx_account() {
            return wx_account;
        }

        public String getTt_account() {
            return tt_account;
        }

        public String getXhs_account() {
            return xhs_account;
        }

        public int getWx_fans() {
            return wx_fans;
        }

        public int getTt_fans() {
            return tt_fans;
        }

        public int getXhs_fans() {
            return xhs_fans;
        }

        public String getEa_count() {
            return ea_count;
        }

        public int getStream_count() {
            return stream_count;
        }

        public String getAccount_no() {
            return account_no;
        }

        public String getTeach_channel() {
            return teach_channel;
        }

        public int getTeach_mode() {
            return teach_mode;
        }

        public int getXhs_shop() {
            return xhs_shop;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShipinhaoBackground1() {
            return shipinhaoBackground1;
        }

        public String getShipinhaoBackground2() {
            return shipinhaoBackground2;
        }

        public String getShipinhaoBackground3() {
            return shipinhaoBackground3;
        }

        /**
         * The accessors isShipinhaoUploadN and setShipinhaoUploadN make bean introspection see
         * properties named shipinhaoUploadN, not the field names.
         */
        public boolean isShipinhaoUpload1() {
            return isShipinhaoUpload1;
        }

        public boolean isShipinhaoUpload2() {
            return isShipinhaoUpload2;
        }

        public boolean isShipinhaoUpload3() {
            return isShipinhaoUpload3;
        }

        public String getShipinhaoBackground1_url() {
            return shipinhaoBackground1_url;
        }

        public String getShipinhaoBackground2_url() {
            return shipinhaoBackground2_url;
        }

        public String getShipinhaoBackground3_url() {
            return shipinhaoBackground3_url;
        }

        public List<String> getHead_img() {
            return head_img;
        }

        public List<String> getQua_img() {
            return qua_img;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setShelf_status(String shelf_status) {
            this.shelf_status = shelf_status;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setDesc_info(ThirdColumnDesInfoBean desc_info) {
            this.desc_info = desc_info;
        }

        public void setWx_account(String wx_account) {
            this.wx_account = wx_account;
        }

        public void setTt_account(String tt_account) {
            this.tt_account = tt_account;
        }

        public void setXhs_account(String xhs_account) {
            this.xhs_account = xhs_account;
        }

        public void setWx_fans(int wx_fans) {
            this.wx_fans = wx_fans;
        }

        public void setTt_fans(int tt_fans) {
            this.tt_fans = tt_fans;
        }

        public void setXhs_fans(int xhs_fans) {
            this.xhs_fans = xhs_fans;
        }

        public void setEa_count(String ea_count) {
            this.ea_count = ea_count;
        }

        public void setStream_count(int stream_count) {
            this.stream_count = stream_count;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public void setTeach_channel(String teach_channel) {
            this.teach_channel = teach_channel;
        }

        public void setTeach_mode(int teach_mode) {
            this.teach_mode = teach_mode;
        }

        public void setXhs_shop(int xhs_shop) {
            this.xhs_shop = xhs_shop;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setShipinhaoBackground1(String shipinhaoBackground1) {
            this.shipinhaoBackground1 = shipinhaoBackground1;
        }

        public void setShipinhaoBackground2(String shipinhaoBackground2) {
            this.shipinhaoBackground2 = shipinhaoBackground2;
        }

        public void setShipinhaoBackground3(String shipinhaoBackground3) {
            this.shipinhaoBackground3 = shipinhaoBackground3;
        }

        /**
         * Assigns without this. because the parameter name differs from the field name
         * isShipinhaoUpload1, so nothing is shadowed.
         */
        public void setShipinhaoUpload1(boolean shipinhaoUpload1) {
            isShipinhaoUpload1 = shipinhaoUpload1;
        }

        public void setShipinhaoUpload2(boolean shipinhaoUpload2) {
            isShipinhaoUpload2 = shipinhaoUpload2;
        }

        public void setShipinhaoUpload3(boolean shipinhaoUpload3) {
            isShipinhaoUpload3 = shipinhaoUpload3;
        }

        public void setShipinhaoBackground1_url(String shipinhaoBackground1_url) {
            this.shipinhaoBackground1_url = shipinhaoBackground1_url;
        }

        public void setShipinhaoBackground2_url(String shipinhaoBackground2_url) {
            this.shipinhaoBackground2_url = shipinhaoBackground2_url;
        }

        public void setShipinhaoBackground3_url(String shipinhaoBackground3_url) {
            this.shipinhaoBackground3_url = shipinhaoBackground3_url;
        }

        public void setHead_img(List<String> head_img) {
            this.head_img = head_img;
        }

        public void setQua_img(List<String> qua_img) {
            this.qua_img = qua_img;
        }

        /**
         * Static nested inside the data bean, so it carries no reference to an enclosing instance
         * and can be serialized alone.
         */
        public static class ThirdColumnDesInfoBean implements Serializable{

            private String desc;
            /**
             * Null until set, and stored by reference.
             */
            private List<String> imgs;

            public String getDesc() {
                return desc;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
