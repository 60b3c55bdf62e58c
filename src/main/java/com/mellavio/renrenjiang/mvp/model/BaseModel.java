/*
 * Contract for models that free the resources they hold through release.
 */
package com.mellavio.renrenjiang.mvp.model;

public interface BaseModel {

    /**
     * 释放
     */
    void release();
}
