/*
 * Reports the SKU item chosen from a service's configuration.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;

public interface OnConfigurationClickListenner {
    void onSkuSelected(ServicesDetailsBean.SkusBean item);
}
