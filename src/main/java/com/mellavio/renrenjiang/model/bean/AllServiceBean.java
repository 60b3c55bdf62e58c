/*
 * Carries a result string, a list of ServiceBean entries and a count through plain getters and
 * setters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class AllServiceBean {

    private String result;
        private List<ServiceBean> services;
        /**
         * count has package access, so same-package code can write it directly; nothing ties it to
         * services.size().
         */
        int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<ServiceBean> getServices() {
            return services;
        }

        public void setServices(List<ServiceBean> services) {
            this.services = services;
        }




}
