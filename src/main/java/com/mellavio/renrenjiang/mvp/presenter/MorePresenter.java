/*
 * Feeds the More screen from two models. The IMoreModel reports daily figures back through the
 * OnItemLoadFinishedListener methods of this presenter. ApiMoreModelImp delivers contacts and
 * lecturer-centre data through Retrofit callbacks. loadItems starts the model's load and the
 * lecturer-centre request together, while loadContacts and loadVirtual are called on their own.
 * Retrofit failures end in onLoadFailed, the same method the model's listener interface declares,
 * so every such failure shows one fixed error toast with its detail.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.DailyDataBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LecturerCenterBean;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.entity.Contacts;
import com.mellavio.renrenjiang.mvp.iview.MoreView;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.ApiMoreModelImp;
import com.mellavio.renrenjiang.mvp.model.IMoreModel;
import com.mellavio.renrenjiang.mvp.model.MoreModelImpl;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.net.NetContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MorePresenter extends BasePresenter implements OnItemLoadFinishedListener
{

//    MVP - P层作为model和view层的桥梁，持有两者的对象，各自通过实现各自的接口来进行交互
    private MoreView view;
    private IMoreModel model;
    private ApiMoreModelImp apiModel;

    public MorePresenter(MoreView view)
    {
        attachView(view);
        // The field is read back through getView after attachView, cast to MoreView, so later
        // calls go to the view that the base class holds.
        this.view = (MoreView) getView();
        model = new MoreModelImpl();
        apiModel = new ApiMoreModelImp();
    }


    public void release()
    {
    }

    public void loadContacts()
    {
        apiModel.loadContacts(new Callback<Contacts>()
        {
            @Override
            public void onResponse(Call<Contacts> call, Response<Contacts> response)
            {
                Contacts body = response.body();
                // A non-success response gives a null body, which is passed to showContacts as is.
                view.showContacts(body);
            }

            @Override
            public void onFailure(Call<Contacts> call, Throwable t)
            {
                // Request failures share the onLoadFailed toast. t.toString() is passed as the
                // error detail.
                onLoadFailed(t.toString());
            }
        });
    }
    public void loadLecturerCenter()
    {
            apiModel.loadLecturerCenter(new Callback<LecturerCenterBean>()
            {
                @Override
                public void onResponse(Call<LecturerCenterBean> call, Response<LecturerCenterBean> response)
                {
                    LecturerCenterBean body = response.body();
                    // As with contacts, a null body from a non-success response reaches
                    // showLecturerCenter unchanged.
                    view.showLecturerCenter(body);
                }

                @Override
                public void onFailure(Call<LecturerCenterBean> call, Throwable t)
                {
                    onLoadFailed(t.toString());
                }
            });
    }
    public void loadVirtual()
    {
        HttpUtils
                .enqueueStringGet(HttpUtils.myAgentUrl(), new RequestCallbackable<String>()
                {
                    @Override
                    public void onSuccess(String data)
                    {
                        // A null response calls no view method, unlike onFailure, which reports
                        // that there is no account.
                        if (data != null)
                        {
                            // Any response text that contains "image" is treated as an existing
                            // virtual account and parsed into VirtualBean. Any other non-null text
                            // reports no account with a null bean.
                            if (data.contains("image"))
                            {
                                VirtualBean bean = new Gson().fromJson(data, VirtualBean.class);
                                view.showVirtualAccount(true, bean);
                            }
                            else
                            {
                                view.showVirtualAccount(false, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String data)
                    {
                        view.showVirtualAccount(false, null);
                    }
                }, new String[0]);

    }


    public void loadItems()
    {
        // The presenter is passed as the listener, so the model's results come back through the
        // listener methods below. The lecturer-centre request starts right after and reaches the
        // view on its own path.
        model.loadMore(this);

        loadLecturerCenter();
    }


    public static MorePresenter create(MoreView view)
    {
        return new MorePresenter(view);
    }

    @Override
    public void onItemLoaded(int position, ItemBean bean)
    {
        if (bean != null)
        {
            try
            {
                // The cast runs first, so a bean of another ItemBean type throws before the view
                // is touched, and the exception is only printed.
                DailyDataBean dailyDateBean = (DailyDataBean) bean;
                // The four figures map onto the four message slots of the view: today's income to
                // success, total income to info, the activity count to warning and the order count
                // to error. The two counts are turned into strings first.
                view.showSuccessMessage(dailyDateBean.getToday_income());
                view.showInfoMessage(dailyDateBean.getTotal_income());
                view.showWarningMessage(String.valueOf(dailyDateBean.getActivities_count()));
                view.showErrorMessage(String.valueOf(dailyDateBean.getOrders_count()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadFailed(String errorMessage)
    {
        // The first argument is the same fixed message for every failure; only errorMessage
        // changes between calls.
        NetContext.showErrorToast("请求错误，请检查网络环境", errorMessage);
    }
}
