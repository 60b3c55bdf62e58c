/*
 * Combines a result string with seven nested banner holders: six carry a banner and an icon
 * string, and ConnBean carries only a banner. The nested classes are separate types, so one cannot
 * be passed where another is expected even when their fields match. All of them are static and
 * Serializable, so the whole object and every non-null part serialize as one graph.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ColumnHeaderBean implements Serializable {

    /**
     * Each nested field is null until its setter runs, so a call like getConn().getBanner() must
     * check the outer object first.
     */
    private ConnBean conn;
    private CostBean cost;
    private HaggleBean haggle;
    private LivePriceBean live_price;
    private MicroCourseBean micro_course;
    /**
     * Stored as given; nothing in this class reads it to decide whether the other fields are
     * filled.
     */
    private String result;
    private SpecialBean special;
    private TimelimitBean timelimit;

    public ConnBean getConn() {
        return conn;
    }

    public CostBean getCost() {
        return cost;
    }

    public HaggleBean getHaggle() {
        return haggle;
    }

    public LivePriceBean getLive_price() {
        return live_price;
    }

    public MicroCourseBean getMicro_course() {
        return micro_course;
    }

    public String getResult() {
        return result;
    }

    public SpecialBean getSpecial() {
        return special;
    }

    public TimelimitBean getTimelimit() {
        return timelimit;
    }

    public void setConn(ConnBean conn) {
        this.conn = conn;
    }

    public void setCost(CostBean cost) {
        this.cost = cost;
    }

    public void setHaggle(HaggleBean haggle) {
        this.haggle = haggle;
    }

    public void setLive_price(LivePriceBean live_price) {
        this.live_price = live_price;
    }

    public void setMicro_course(MicroCourseBean micro_course) {
        this.micro_course = micro_course;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSpecial(SpecialBean special) {
        this.special = special;
    }

    public void setTimelimit(TimelimitBean timelimit) {
        this.timelimit = timelimit;
    }

    /**
     * Static nested, so it carries no reference to an enclosing ColumnHeaderBean and can be
     * created on its own.
     */
    public static class TimelimitBean implements Serializable {

        private String banner;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class LivePriceBean implements Serializable {

        private String banner;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class HaggleBean implements Serializable {

        private String banner;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class CostBean implements Serializable {

        private String banner;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * The only nested class without an icon, so code that handles all seven holders the same way
     * has to treat this one differently.
     */
    public static class ConnBean implements Serializable {

        private String banner;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }

    public static class MicroCourseBean implements Serializable {

        private String banner;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Has the same two-string shape as TimelimitBean, yet no common supertype other than Object
     * and Serializable links them.
     */
    public static class SpecialBean implements Serializable {

        private String banner;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
