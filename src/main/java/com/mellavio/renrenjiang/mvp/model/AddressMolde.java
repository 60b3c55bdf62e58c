package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class AddressMolde {

    /**
     * 修改收货地址
     *
     * @param callback
     * @param province
     * @param city
     * @param district
     * @param realname
     * @param phoneNumber
     * @param mailingAddress
     */
    public void updateAddress(Callback<String> callback, String province, String city, String district,
                              String realname, String phoneNumber, String mailingAddress) {
        // Arguments are reordered to match updateContact, where mailingAddress comes before
        // phoneNumber and realname.
        RetrofitManager.getInstance().create(ApiAddressServicee.class)
                .updateContact(province, city, district, mailingAddress, phoneNumber, realname).enqueue(callback);
    }

}
