/*
 * Validates a promo code form on the client and sends a creation request only when every check
 * passes; the view then gets the original discount and quantity strings once a successful response
 * with a body arrives. Quantity must be between 1 and 500, and the deadline may lie at most three
 * seconds in the past. The discount is checked either as an amount against half the original price
 * or as a percentage capped at 50.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.util.Log;

import com.mellavio.renrenjiang.model.bean.CreatePromoCodeBean;
import com.mellavio.renrenjiang.mvp.interfaces.ICreatePromoCode;
import com.mellavio.renrenjiang.mvp.model.CreatePromoCodeModel;
import com.mellavio.renrenjiang.utils.Toastor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePromoCodePresenter extends BasePresenter{
    private final CreatePromoCodeModel model;
    public ICreatePromoCode view;
    public CreatePromoCodePresenter(ICreatePromoCode view){
        this.view=view;
        this.model =new CreatePromoCodeModel();
    }
    public void createPromoCode(final String id,final String discount,final String quantity,String description
            ,String original_price,long deadline,final int type){
        // Empty discount or quantity returns without a toast; text that is not numeric makes the
        // parse calls below throw NumberFormatException.
        if(discount.isEmpty()||quantity.isEmpty())return;
        final int intQuantity=Integer.parseInt(quantity);
        float floatDiscount=Float.parseFloat(discount);
        float floatOriginal_price=original_price.isEmpty()?0f:Float.parseFloat(original_price);
        if(intQuantity>500){
            Toastor.showShort("优惠码不可超过500个");
            return;
        }else if(intQuantity<=0){
            Toastor.showShort("数量不能是0个");
            return;
        }else if(deadline+3000<System.currentTimeMillis()){
            Toastor.showShort("截止时间要大于当前时间");
            return;
        }
        // type = 1时，说名是优惠价格，此时要判断优惠价格是否大于原价的一半
        if(type==1) {
            // An empty original price was parsed as 0, so for type 1 every discount is rejected
            // here or by the zero check; with original 100, a discount of 60 fails and 50 passes.
            if (floatDiscount > floatOriginal_price / 2) {
                Toastor.showShort("优惠价格不可超过原价50%");
                return;
            }else if(floatDiscount<=0){
                Toastor.showShort("优惠金额不能是0");
                return;
            }
        }else{//其他 type 时，说名是优惠比例,此时要判断优惠比例是否大于一半
            // Here the discount is a whole percentage: 50 gives 0.5 and passes, while 60 gives 0.6
            // and is rejected.
            if(floatDiscount/100f>0.5f){
                Toastor.showShort("优惠比例不可超过50%");
                return;
            }else if(floatDiscount<=0){
                Toastor.showShort("优惠比例不能是0%");
                return;
            }
        }
        model.createPromoCode(new Callback<CreatePromoCodeBean>() {
            @Override
            public void onResponse(Call<CreatePromoCodeBean> call, Response<CreatePromoCodeBean> response) {
                if(!response.isSuccessful()||response.body()==null){
                    Toastor.showShort("错误 - error_code");
                    return;
                }
                view.onCreateResult(discount,quantity);
            }

            @Override
            public void onFailure(Call<CreatePromoCodeBean> call, Throwable t) {
                Toastor.showShort("错误 - error_code");
                Log.d("myMessage","-------------call "+call.toString()+"------------ t "+t.toString());
            }
        },id,quantity,description,floatDiscount,deadline,type);

    }
}
