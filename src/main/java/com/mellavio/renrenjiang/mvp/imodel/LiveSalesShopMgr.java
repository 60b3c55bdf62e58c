/*
 * Wraps Retrofit endpoints for a live session's sales shop, its packets and promotional packages,
 * plus one service-detail lookup. Each method builds a service proxy from the RetrofitManager
 * singleton, creates one Call and enqueues it. So each method returns at once, and the result
 * arrives only through the caller's Callback. The class keeps no state, so one instance can serve
 * many screens. The Call is not returned, so a caller cannot cancel or retry it through this
 * class.
 */
package com.mellavio.renrenjiang.mvp.imodel;

import com.mellavio.renrenjiang.model.bean.LiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.PacketsItemsBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.mvp.model.ApiHomeSearch;
import com.mellavio.renrenjiang.mvp.model.LiveSalesShopService;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;

public class LiveSalesShopMgr {

    /**
     * Makes the same getCartList request as loadLiveSalesShopUnflagged, except that the flag is
     * true. Both share the response type, so callers can switch variants without changing their
     * Callback.
     */
    public void loadLiveSalesShop(int live_id,Callback<LiveSalesShopBean> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
        Call<LiveSalesShopBean> call = service.getCartList(live_id, true);
        call.enqueue(callback);
    }

    public void loadLiveSalesShopUnflagged(int live_id,Callback<LiveSalesShopBean> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
        Call<LiveSalesShopBean> call = service.getCartList(live_id, false);
        call.enqueue(callback);
    }

    public void loadPacketsItems(int live_id,Callback<PacketsItemsBean> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
        Call<PacketsItemsBean> call = service.getPacketItems(live_id);
        call.enqueue(callback);
    }

    public void loadPromotionalPackage(int live_id,Callback<PromotionalPackageBean> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
        Call<PromotionalPackageBean> call = service.getPromotionalPackages(live_id);
        call.enqueue(callback);
    }


    /**
     * Unlike the two getCartList variants, the flag here comes from the caller, and the reply
     * parses into NewLiveSalesShopBean.
     */
    public void loadNewLiveSalesShop(int live_id,boolean isLive,Callback<NewLiveSalesShopBean> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
        Call<NewLiveSalesShopBean> call = service.getNewCartList(live_id,isLive);
        call.enqueue(callback);
    }



    /**
     * Sends the description for one item through distributeCartItem. The reply type is String, so
     * any status inside it must be parsed by the caller.
     */
    public void updateShopItem(int live_id, int item_id,String description,Callback<String> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
            Call<String> call = service.distributeCartItem(live_id, item_id ,description);
            call.enqueue(callback);
    }

    public void removeShopItem(int live_id, int item_id,String super_admin,Callback<String> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
            Call<String> call = service.removeFromCart(live_id, item_id ,super_admin);
            call.enqueue(callback);
    }

    /**
     * The quantity travels as a String, so the caller must format and check it before this call.
     */
    public void addShopItem(int live_id, int item_id, String qty, Callback<String> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
            Call<String> call = service.addToCart(live_id, item_id, qty);
            call.enqueue(callback);
    }




    /**
     * Forwards code and qty_important to saveCartSort unchanged.
     */
    public void submitShopForm(int live_id, String code,String qty_important,Callback<String> callback){
        LiveSalesShopService service = RetrofitManager.getInstance().create(LiveSalesShopService.class);
        Call<String> call = service.saveCartSort(live_id, code, qty_important);
        call.enqueue(callback);
    }


  /**
   * Takes the Callback first, unlike the other methods, and uses the ApiHomeSearch interface
   * rather than LiveSalesShopService.
   */
  public void loadServicesDetails(Callback<ServicesDetailsBean> callback ,int id){
        ApiHomeSearch service = RetrofitManager.getInstance().create(ApiHomeSearch.class);
        Call<ServicesDetailsBean> call = service.getServiceDetails(id);
        call.enqueue(callback);
    }



}
