/*
 * Presenter for invitation cards. Its state of type, id, column name and invitation name is filled
 * from an Intent by readIntentExtras or by setters. loadAllInvitingCards then shows the full set
 * and chains into loadInvitingCard, which fetches the single card for the stored id and type.
 * clearInvitingCard sends an info id through loadInvitingCardById and ignores the reply, and
 * failures are never reported to the view.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;

import com.mellavio.renrenjiang.model.bean.AllInvitingCardBean;
import com.mellavio.renrenjiang.model.bean.InvitingCardBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.iview.InvitingCardView;
import com.mellavio.renrenjiang.mvp.model.ApiIncitingCardImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitingCardPresent extends BasePresenter<InvitingCardView>{

    private final ApiIncitingCardImpl api;
    private String invitingType;
    private String invitingId;
    private String columnName;
    private String invitionName;

    private Intent intent;
    private InvitingCardView view;
    public InvitingCardPresent(InvitingCardView view){
        this.view = view;
        api = new ApiIncitingCardImpl();
    }

    public void loadInvitingCard(){
        // No request is made unless both type and id are non-empty, so readIntentExtras or the
        // setters must run first.
        if(invitingType == null || ("").equals(invitingType))return;
        if(invitingId == null || ("").equals(invitingId))return;
        api.loadInvitingCard(new Callback<InvitingCardBean>() {
            @Override
            public void onResponse(Call<InvitingCardBean> call, Response<InvitingCardBean> response) {
                // The body is passed as is, and Retrofit gives a null body for non-success HTTP
                // replies, so showCard must accept null.
                view.showCard(response.body());
            }

            @Override
            public void onFailure(Call<InvitingCardBean> call, Throwable t) {
            }
        }, invitingId, invitingType);
    }

    public void setColumnName(String columnName){
        this.columnName = columnName;
    }
    public void setInvitingId(String invitingId) {
        this.invitingId = invitingId;
    }

    public void setInvitingType(String invitingType) {
        this.invitingType = invitingType;
    }

    public void setInvitionName(String invitionName) {
        this.invitionName = invitionName;
    }

    public void clearInvitingCard(String infoId){
        api.loadInvitingCardById(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        }, infoId);
    }

    public void loadAllInvitingCards(){
            api.loadAllInvitingCards(new Callback<AllInvitingCardBean>() {
                @Override
                public void onResponse(Call<AllInvitingCardBean> call, Response<AllInvitingCardBean> response) {
                    view.showAllCards(response.body());
                    // The single card is requested only after the full list has been shown, so the
                    // view sees the list before the card.
                    loadInvitingCard();
                }

                @Override
                public void onFailure(Call<AllInvitingCardBean> call, Throwable t) {
                }
            });


    }

    public String getColumnName() {
        return columnName;
    }

    public String getInvitingId() {
        return invitingId;
    }

    public String getInvitingType() {
        return invitingType;
    }

    public String getInvitionName() {
        return invitionName;
    }

    /**
     * The extra keys must match the sender exactly, including lowercase "columnname" and
     * "invitionname"; a missing extra leaves null, which makes loadInvitingCard skip its request.
     */
    public void readIntentExtras(Intent intent) {
        this.intent = intent;
        invitingType = intent.getStringExtra("invitingType");
        invitingId = intent.getStringExtra("invitingId");
        columnName = intent.getStringExtra("columnname");
        invitionName = intent.getStringExtra("invitionname");
    }
}
