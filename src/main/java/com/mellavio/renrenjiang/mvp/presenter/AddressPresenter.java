/*
 * Forwards an address update, with the gift name and book id string, to
 * AddressMolde.updateAddress. Both methods of the callback are empty, so the caller learns nothing
 * about success or failure.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.mvp.model.AddressMolde;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressPresenter {
    private AddressMolde addressModel;

    public AddressPresenter() {
        this.addressModel = new AddressMolde();
    }

    /**
     * Parameters are passed through in the same order, after the callback, and nothing is
     * validated here.
     */
    public void saveAddress(String telephone,String name,String address,String giftName,String detailAddress,String bookidStr) {
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        };
        addressModel.updateAddress(callback,telephone,name,address,giftName,detailAddress,bookidStr);
    }
}
