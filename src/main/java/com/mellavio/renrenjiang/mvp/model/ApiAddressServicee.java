/*
 * Retrofit service with one POST that updates contact and mailing address details, sending each
 * field as a query parameter and reading the response as a raw string.
 */
package com.mellavio.renrenjiang.mvp.model;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiAddressServicee {

    @POST("api/v3/contactships/update")
    Call<String> updateContact(@Query("province") String province, @Query("city") String city,
                               @Query("district") String district, @Query("mailing_address") String mailingAddress,
                               @Query("phone_number") String phoneNumber, @Query("realname") String realName);


}
