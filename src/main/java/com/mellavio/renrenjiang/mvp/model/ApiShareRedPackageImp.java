/*
 * Wraps the red-package requests in callback-style methods. Each method obtains an
 * ApiShareRedPackageService from RetrofitManager's shared instance, builds one call from its
 * arguments and enqueues it, returning at once. Callers get no Call handle back, so the callback
 * is their only way to see the result or a failure.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.InvitedMembersListResult;
import com.mellavio.renrenjiang.model.bean.ShareRedPackageInfoResult;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;

public class ApiShareRedPackageImp {


    /**
     * The arguments pass through in the same order to createRedPackage, so startedAt and deadline
     * go out as the started_at and deadline query values. The reply arrives as a String.
     */
    public void createRedPackage(int userId, int productId, long startedAt,long deadline, int amount,
                                 int status, Callback<String> callback) {
        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<String> call = service.createRedPackage(userId, productId, startedAt, deadline, amount, status);
        call.enqueue(callback);
    }

    public void getRedPackageInfo(int productId, Callback<ShareRedPackageInfoResult> callback) {
        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<ShareRedPackageInfoResult> call = service.getRedPackageInfo(productId);
        call.enqueue(callback);
    }

    public void getRedPackageDetail(int packageId, Callback<String> callback) {
        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<String> call = service.getRedPackageDetail(packageId);
        call.enqueue(callback);
    }

    /**
     * packageId fills the URL path, and userId and productId become query values.
     */
    public void getInvitedMembers(int packageId, int userId, int productId, Callback<InvitedMembersListResult> callback) {
        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<InvitedMembersListResult> call = service.getInvitedMembersByRedPackage(packageId, userId, productId);
        call.enqueue(callback);
    }

    /**
     * productId comes first here and is passed first to getInvitedMembersList, which lists
     * invitations without a package id in the path.
     */
    public void getInvitedMembersOfUser(int productId, int userId, Callback<InvitedMembersListResult> callback) {
        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<InvitedMembersListResult> call = service.getInvitedMembersList(productId, userId);
        call.enqueue(callback);
    }

    public void publishRedPackage(int packageId, String action, Callback<String> callback) {
        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<String> call = service.publishRedPackage(packageId, action);
        call.enqueue(callback);
    }

    /**
     * action, deadline and amount are sent together as query values for the package whose id fills
     * the path.
     */
    public void updateRedPackage(int packageId, String action, long deadline, int amount, Callback<String> callback){

        ApiShareRedPackageService service = RetrofitManager.getInstance().create(ApiShareRedPackageService.class);
        Call<String> call = service.updateRedPackage(packageId, action, deadline, amount);
        call.enqueue(callback);
    }



}
