/*
 * Carries a result string and one nested camp record as plain fields with getters and setters.
 * Nothing is computed or checked, so each getter returns exactly what its setter last stored, or
 * the field's default (null, 0 or 0L) if no setter ran. Both classes implement Serializable, so a
 * GidBean and its camp can be written together with Java serialization.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class GidBean implements Serializable {

    /**
     * camp : {"id":95,"column_id":58,"camp":409689,"start_at":null,"stop_at":null,"qr_url":null,"created_at":1489049066,"updated_at":1489049066,"gid":5947355}
     * result : success
     */

    private CampBean camp;
    /**
     * result is kept as raw text; nothing here limits it to the sample's success value.
     */
    private String result;

    public CampBean getCamp() {
        return camp;
    }

    public String getResult() {
        return result;
    }

    public void setCamp(CampBean camp) {
        this.camp = camp;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * CampBean must itself be Serializable, because writing a GidBean also writes its camp field;
     * a non-serializable class there would make that write throw NotSerializableException.
     */
    public static class CampBean implements Serializable{
        /**
         * id : 95
         * column_id : 58
         * camp : 409689
         * start_at : null
         * stop_at : null
         * qr_url : null
         * created_at : 1489049066
         * updated_at : 1489049066
         * gid : 5947355
         */

        private int id;
        private int column_id;
        private int camp;
        /**
         * start_at, stop_at and qr_url are typed Object because the sample shows them only as
         * null. A caller must check the runtime type before casting. Whatever they hold must be
         * serializable when the outer bean is written.
         */
        private Object start_at;
        private Object stop_at;
        private Object qr_url;
        private long created_at;
        private long updated_at;
        private int gid;

        public int getId() {
            return id;
        }

        public int getColumn_id() {
            return column_id;
        }

        public int getCamp() {
            return camp;
        }

        public Object getStart_at() {
            return start_at;
        }

        public Object getStop_at() {
            return stop_at;
        }

        public Object getQr_url() {
            return qr_url;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getGid() {
            return gid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public void setStart_at(Object start_at) {
            this.start_at = start_at;
        }

        public void setStop_at(Object stop_at) {
            this.stop_at = stop_at;
        }

        public void setQr_url(Object qr_url) {
            this.qr_url = qr_url;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }
    }
}
