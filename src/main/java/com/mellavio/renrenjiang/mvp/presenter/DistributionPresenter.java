/*
 * Drives a paged distribution list screen in two modes, selected by a detail type. Mode 2000 loads
 * the current user's salers and info, and mode 2001 loads records and info for a salesman read
 * from an Intent. The presenter itself is the model's list listener. refresh resets to page 1,
 * while loadMore pre-increments pageIndex and sets loadingMore, so onLoadFailed can roll that step
 * back. Calls in mode 2001 do nothing until readSalesmanFromIntent has set a positive userId.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;

import com.mellavio.renrenjiang.model.bean.DistributionBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.DistributionView;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.DistributionModelImpl;
import com.mellavio.renrenjiang.mvp.model.IDistributionModel;

import java.util.List;

public class DistributionPresenter extends BasePresenter implements OnListLoadFinishedListener{

    private static final int DETAIL_TYPE_SELF = 2000;
    private static final int DETAIL_TYPE_SALER = 2001;
    /**
     * This is the page that refresh loads, so the first loadMore after a refresh asks for page 2.
     * If that load fails, the index returns to 1 and a retry asks for page 2 again.
     */
    private int pageIndex = 1;
    private boolean loadingMore = false;
    /**
     * Stays -1 until a salesman is read from the Intent; any value of zero or less blocks mode
     * 2001 requests.
     */
    private int userId = -1;
    private DistributionView view;
    private IDistributionModel model;
    private DistributionBean.SalersBean salesman;

    public DistributionPresenter(DistributionView view) {
        attachView(view);
        this.view = (DistributionView) getView();
        this.model = new DistributionModelImpl();
    }


    @Override
    public void onListLoaded(List<? extends ItemBean> items) {
        view.showItems(items);
        view.finishRefresh();
    }

    @Override
    public void onRefreshFinished(List<? extends ItemBean> items) {

    }

    /**
     * Only a failed load-more undoes the page step; a failed refresh leaves pageIndex at 1.
     */
    @Override
    public void onLoadFailed(String message) {
        if(loadingMore){
            loadingMore = false;
            pageIndex--;
        }
        view.showErrorMessage(message);
        view.finishRefresh();
    }

    /**
     * An unknown type, or mode 2001 without a userId, changes neither loadingMore nor pageIndex.
     */
    public void loadMore(int detail_type) {
        switch (detail_type){
            case DETAIL_TYPE_SELF:
                loadingMore = true;
                model.loadSalersPage(++pageIndex,this);
                break;

            case DETAIL_TYPE_SALER:
                if(userId > 0){
                    loadingMore = true;
                    model.loadRecordsPage(userId,++pageIndex,this);
                }
                break;
        }

    }

    public void refresh(int detail_type) {
        pageIndex = 1;
        loadingMore = false;
        switch (detail_type){
            case DETAIL_TYPE_SELF:
                model.loadSalers(this);
                break;

            case DETAIL_TYPE_SALER:
                if(userId > 0){
                    model.loadRecords(userId,this);
                }
                break;
        }

    }

    public void readSalesmanFromIntent(Intent intent) {
        if(intent != null){
            // The extra must be a serializable SalersBean stored under "salersBean"; another type
            // stored there makes the cast throw.
            this.salesman = (DistributionBean.SalersBean) intent.getSerializableExtra("salersBean");
            if(this.salesman != null){
                userId = salesman.getUser_id();
            }
        }
    }

    public void loadDetail(int detail_type) {
        switch (detail_type){
            case DETAIL_TYPE_SELF:
                // Detail failures are ignored in both modes, so finishRefresh is not called when
                // the info load fails.
                model.loadInfo(new OnItemLoadFinishedListener() {
                    @Override
                    public void onItemLoaded(int id,ItemBean item) {
                        view.showDistribution((DistributionBean)item);
                        view.finishRefresh();
                    }

                    @Override
                    public void onLoadFailed(String message) {

                    }
                });
                break;

            case DETAIL_TYPE_SALER:
                if(userId > 0){
                    model.loadItem(userId, new OnItemLoadFinishedListener() {
                        @Override
                        public void onItemLoaded(int id,ItemBean item) {
                            view.showDistribution((DistributionBean)item);
                            view.finishRefresh();
                        }

                        @Override
                        public void onLoadFailed(String message) {

                        }
                    });
                }
                break;
        }

    }

    /**
     * The page index is kept on success. A null or empty page shows the distribution view instead
     * of appending items.
     */
    @Override
    public void onLoadMoreFinished(List<? extends ItemBean> items) {
        loadingMore = false;
        view.finishRefresh();
        if(items == null){
            view.setDistributionVisible(true);
        }else if(items.size() > 0){
            view.appendItems(items);
        }else {
            view.setDistributionVisible(true);
        }
    }
}
