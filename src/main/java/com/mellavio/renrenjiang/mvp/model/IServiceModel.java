/*
 * Service contract covering keyword search, paged loading, creation and editing with optional
 * cover file paths, and publish status updates. Each operation reports to a dedicated listener.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnServiceEditListener;
import com.mellavio.renrenjiang.mvp.listener.OnServiceListListener;
import com.mellavio.renrenjiang.mvp.listener.OnServicePublishStatusListener;

public interface IServiceModel {

    /**
     * Pass one of these as loadServicePage's loadType; as interface fields they are implicitly
     * public static final ints.
     */
    interface LOADTYPE {
        int REFRESH = 0;
        int LOAD_MORE = 1;
    }

    void loadServicesByKeyword(String keyword, OnServiceListListener listener);

    void loadServicePage(int pageIndex, int loadType, OnServiceListListener listener);

    String getServiceKey();

    void createService(ServiceBean service,OnServiceEditListener listener,String... pathCovers);

    void loadServiceForEdit(int id, OnServiceEditListener listener);

    void saveService(ServiceBean service,OnServiceEditListener listener,String... pathCovers);

    void updatePublishStatus(int id, OnServicePublishStatusListener listener);
}
