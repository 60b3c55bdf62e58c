/*
 * Serializable holder for four lists: columns, promotional packages, private teachers and
 * services. It only stores and returns the lists it is given, and each is null until set. Java
 * serialization of the object succeeds only if the list elements are Serializable too.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;

import java.io.Serializable;
import java.util.List;

public class ShopAddBean implements Serializable {
    private List<ColumnBean.ColumnsBean> columns;



    private List<PromotionalPackageBean.ListBean> promotionalPackages;



    private List<MyPrivateTeaBean.ListBean> privateTeachers;


    private List<ServiceBean> services;

    /**
     * Each getter returns the stored list itself, so changes a caller makes show up in this
     * object.
     */
    public List<ColumnBean.ColumnsBean> getColumns() {
        return columns;
    }

    public List<PromotionalPackageBean.ListBean> getPromotionalPackages() {
        return promotionalPackages;
    }

    public List<MyPrivateTeaBean.ListBean> getPrivateTeachers() {
        return privateTeachers;
    }

    public List<ServiceBean> getServices() {
        return services;
    }

    public void setColumns(List<ColumnBean.ColumnsBean> columns) {
        this.columns = columns;
    }

    public void setPromotionalPackages(List<PromotionalPackageBean.ListBean> promotionalPackages) {
        this.promotionalPackages = promotionalPackages;
    }

    public void setPrivateTeachers(List<MyPrivateTeaBean.ListBean> privateTeachers) {
        this.privateTeachers = privateTeachers;
    }

    public void setServices(List<ServiceBean> services) {
        this.services = services;
    }
}
