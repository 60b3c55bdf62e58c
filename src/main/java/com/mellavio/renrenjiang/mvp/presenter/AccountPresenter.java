/*
 * Turns account calls on AccountMolde into AccountListener events. Each public method builds a
 * Retrofit callback and hands it to one model method. A reply with a null body is dropped, and a
 * result of "ok" fires the matching listener method. For binding and withdrawal, any other result
 * shows the server message as a toast. The onFailure bodies are empty, so transport errors reach
 * neither the listener nor the user.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.model.AccountMolde;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountPresenter extends BasePresenter {

    private AccountMolde accountModel;
    /**
     * Receives every success event. It is set once in the constructor and never null-checked, so a
     * null listener only fails once a reply arrives that would notify it.
     */
    private AccountListener listener;

    public interface AccountListener{
        void onAccountLoaded();
        void onCashLoaded(CashBean cash);
        void onBindSuccess();
        void onWithdrawSuccess();
    }


    public AccountPresenter(AccountListener listener){
        this.listener = listener;
        accountModel = new AccountMolde();
    }

    /**
     * Sends openId through accountModel.sendSms; onBindSuccess fires only when the body's result
     * equals "ok".
     */
    public void bindAccount(String openId){
        Callback<ItemBean> callback = new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                if (response.body() == null) return;
                if (response.body().getResult().equals("ok")){
                    listener.onBindSuccess();
                }else{
                    // Prefixing with "" turns a null message into the text "null" rather than
                    // passing null to the toast.
                    ToastUtil.showToast(""+response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        };
        accountModel.sendSms(callback,openId);
    }

    public void requestAccountInfo(){
        Callback<ItemBean> callback = new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                if (response.body() == null) return;
                if (response.body().getResult().equals("ok")){
                    listener.onAccountLoaded();
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        };

        accountModel.destroyAccount(callback);
    }

    /**
     * Forwards any non-null CashBean body to onCashLoaded without looking at a result field.
     */
    public void loadCashInfo(){
        Callback<CashBean> callback = new Callback<CashBean>() {
            @Override
            public void onResponse(Call<CashBean> call, Response<CashBean> response) {
                if (response.body() != null){
                    listener.onCashLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<CashBean> call, Throwable t) {

            }
        };
        accountModel.getTotalIncome(callback);
    }

    public void submitWithdraw(String cash, String vCode){
        Callback<ItemBean> callback = new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                // There are three outcomes: a body with "ok" calls onWithdrawSuccess, a body with
                // another result toasts its message, and a missing body does nothing.
                if (response.body() != null && response.body().getResult().equals("ok")){
                    listener.onWithdrawSuccess();
                }else if (response.body() != null){
                    ToastUtil.showToast(""+response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        };
        accountModel.bindPhone(callback,cash,vCode);
    }

}
