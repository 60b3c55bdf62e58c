/*
 * Lists ShortVideoBean items as rows, each loading the image at the item's animated webp address
 * into a SimpleDraweeView.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class SeriesShortVideoAdapter extends BaseRecyclerAdapter<ShortVideoBean> {

    public SeriesShortVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false applies the parent's layout params to the item without attaching it, since
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_series,parent,false);
        return new SeriesShortVideoViewHolder(view);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ShortVideoBean item, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        SeriesShortVideoViewHolder viewHolder = (SeriesShortVideoViewHolder) holder;
        viewHolder.sdvSeries.setImageURI(item.getAnimated_webp());
    }

    class SeriesShortVideoViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.sdv_series)
        SimpleDraweeView sdvSeries;
        public SeriesShortVideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
