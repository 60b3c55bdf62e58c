/*
 * Carries an upgrade check result: a result flag, a theme_version string and, under newest, the
 * version, url, notice text and name of the newest build. Both levels are Serializable field
 * holders with only getters and setters. No method here compares versions.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class AppUpgradeBean implements Serializable {
    /**
     * This is null when never set, so check it before reading version or url.
     */
    private NewestBean newest;
    /**
     * A boolean read through an is-prefixed getter; it is false when never set.
     */
    private boolean result;
    private String theme_version;

    public NewestBean getNewest() {
        return newest;
    }

    public void setNewest(NewestBean newest) {
        this.newest = newest;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getTheme_version() {
        return theme_version;
    }

    public void setTheme_version(String theme_version) {
        this.theme_version = theme_version;
    }

    public static class NewestBean implements Serializable {
        /**
         * The version is kept as text, and nothing here parses or orders it.
         */
        private String version;
        private String url;
        private String update_notice_text;
        private String name;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUpdate_notice_text() {
            return update_notice_text;
        }

        public void setUpdate_notice_text(String update_notice_text) {
            this.update_notice_text = update_notice_text;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
