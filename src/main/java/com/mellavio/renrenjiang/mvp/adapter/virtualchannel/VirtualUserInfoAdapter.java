/*
 * Lists a channel's trailers (type 1) or columns (any other type) with share ratio, price and
 * time, each row having a button that puts the item on the channel's home page or takes it off.
 * For owners the rows are just the items. For everyone else, position 0 is a head row with sales
 * and order totals from headInfo, and each item sits one row lower. A button tap calls the
 * matching VirtualChannelModel request. Only an "ok" result flips the bean's visible flag, and the
 * button is restyled only if the holder still shows that item. When mode is 2, the button is
 * hidden and disabled on every row.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualUserInfoHeadBean;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * 1 selects the trailer list; any other value selects the column list for counting and
     * binding.
     */
    private int type;
    /**
     * 2 hides and disables the home-page button. Because it is fixed at construction, every row is
     * treated alike.
     */
    private int mode;
    private int channelId;
    private int count;
    /**
     * Decides whether a head row occupies position 0 and shifts the item rows down by one.
     */
    private boolean isOwner;

    private VirtualUserInfoHeadBean headInfo;
    private List<VirtualBannerTrailerBean.TrailersBean> trailers;
    private List<VirtualBannerColumnBean.ColumnsBean> columns;
    private VirtualChannelModel channelModel;

    public VirtualUserInfoAdapter(Context context, int type, int mode, int channelId,int count, boolean isOwner) {
        this.context = context;
        this.type = type;
        this.mode = mode;
        this.channelId = channelId;
        this.count =count;
        this.isOwner = isOwner;
        headInfo = new VirtualUserInfoHeadBean();
        trailers = new ArrayList<>();
        columns = new ArrayList<>();
        channelModel = new VirtualChannelModel();
    }

    /**
     * Owners see exactly the item count. Others see one extra row for the head, so 3 trailers give
     * 4 rows and an empty list gives 1, the head alone.
     */
    @Override
    public int getItemCount() {
        if (isOwner) {
            if (type == 1)
                return trailers.size() == 0 ? 0 : trailers.size();
            else
                return columns.size() == 0 ? 0 : columns.size();
        } else {
            if (type == 1) {
                return trailers.size() == 0 ? 1 : 1 + trailers.size();
            } else {
                return columns.size() == 0 ? 1 : 1 + columns.size();
            }
        }
    }

    /**
     * 1 means the head row and 2 means an item row. onCreateViewHolder inflates by the same
     * numbers, and onBindViewHolder's casts depend on them matching.
     */
    @Override
    public int getItemViewType(int position) {
        if (isOwner) {
            return 2;
        } else {
            if (position == 0)
                return 1;
            else
                return 2;
        }
    }

    /**
     * For non-owners the adapter position is reduced by one before indexing the list, so row 1
     * binds item 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isOwner) {
            if (type == 1) {
                bindTrailerItem((ViewHolder) holder, position);
            } else {
                bindColumnItem((ViewHolder) holder, position);
            }
        } else {
            if (position == 0) {
                HeadViewHolder headViewHolder = (HeadViewHolder) holder;
                // String concatenation makes the argument text, so setText never takes the number
                // as a resource id.
                headViewHolder.saleView.setText(headInfo.getTotal_sales() + "");

                headViewHolder.orderView.setText(headInfo.getTotal_orders() + "");

            } else {
                if (type == 1)
                    bindTrailerItem((ViewHolder) holder, position - 1);
                else
                    bindColumnItem((ViewHolder) holder, position - 1);
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(context);
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_virtual_userinfo_head, parent, false);
            HeadViewHolder headViewHolder = new HeadViewHolder(view);
            return headViewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_userinfo, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

    }

    /**
     * Replaces the head data and rebinds every row, including the item rows.
     */
    public void setHeadInfo(VirtualUserInfoHeadBean headInfo) {
        this.headInfo = headInfo;
        notifyDataSetChanged();
    }

    /**
     * Appends, creating the list only if it is null. The refresh happens even when nothing was
     * added.
     */
    public void addTrailers(List<VirtualBannerTrailerBean.TrailersBean> list) {
        if (list != null && list.size() > 0) {
            if (trailers == null) {
                trailers = new ArrayList<>();
            }
            trailers.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, not a copy, so a later addColumns appends into that
     * same list.
     */
    public void setColumns(List<VirtualBannerColumnBean.ColumnsBean> columns) {
        this.columns = columns;
        notifyDataSetChanged();

    }

    /**
     * Like setColumns, stores the caller's list object, which later addTrailers calls extend.
     */
    public void setTrailers(List<VirtualBannerTrailerBean.TrailersBean> trailers) {
        this.trailers = trailers;
        notifyDataSetChanged();
    }

    public void addColumns(List<VirtualBannerColumnBean.ColumnsBean> columns) {
        if (columns != null && columns.size() > 0) {
            if (this.columns == null) {
                this.columns = new ArrayList<>();
            }
            this.columns.addAll(columns);
        }
        notifyDataSetChanged();
    }

    /**
     * position here is an index into trailers, already shifted past the head row.
     */
    private void bindTrailerItem(final ViewHolder holder, final int position) {
        if (mode == 2) {
            holder.invitationButton.setEnabled(false);
            holder.invitationButton.setVisibility(View.INVISIBLE);
        }
        final VirtualBannerTrailerBean.TrailersBean trailer = trailers.get(position);
        holder.coverImage.setImageURI(trailer.getBackground());
        holder.nicknameView.setText(trailer.getTitle());
        // A zero ratio shows a placeholder. Otherwise the ratio is scaled to percent and given two
        // decimals. For example, 0.125 becomes "12.50%", and 0.005 becomes ".50%" because the
        // pattern has no integer digit.
        if (trailer.getShare_scale() == 0) {
            holder.descriptionView.setText("暂无分销比例");
        } else {
            float scale = 100 * trailer.getShare_scale();
            DecimalFormat df = new DecimalFormat(".00");
            String result = df.format(scale);
            holder.descriptionView.setText("分销比例：" + result + "%");
        }
        // For a locked trailer the price is hidden, and its text is left as it was.
        if (trailer.isLocked()) {
            holder.lockedIcon.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.lockedIcon.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            // Here the free label appears only when the price text is exactly "0.00".
            holder.priceView.setText(trailer.getPrice().equals("0.00") ? "免费" : "￥ " + trailer.getPrice());
        }
        holder.startTimeView.setText("开课时间 " + formatDate(trailer.getStarted_at()) + " / 人气" + trailer.getPopularity());
        // The button shows the bean's current visible flag. Each tap reads this flag again to
        // choose between removing and adding.
        if (trailer.isVisible()) {
            holder.invitationButton.setText("已上架");
            holder.invitationButton.setBackgroundResource(R.drawable.shape_adadad_btn);
        } else {
            holder.invitationButton.setText("上架");
            holder.invitationButton.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
        }

        // Toggles whether the trailer is shown on the channel's home page
        holder.invitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (trailer.isVisible()) {
                    channelModel.removeChannelActivities(new Callback<ItemBean>() {
                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            // Only a body whose result is "ok" changes anything. Null bodies,
                            // other results and failures leave the flag and the button unchanged.
                            if (response.body() != null && "ok".equals(response.body().getResult())) {
                                // Updates both the list entry at this index and the bean captured
                                // at bind time. They differ only if setTrailers swapped the list
                                // while the request was running.
                                trailers.get(position).setVisible(false);
                                trailer.setVisible(false);
                                // The holder may have been recycled for another row during the
                                // request. So the button changes only if the holder's position
                                // still equals this item's row, which is the index itself for
                                // owners and index + 1 otherwise: index 2 is row 3 for a
                                // non-owner.
                                if (holder.getAdapterPosition() == (isOwner ? position : position + 1)) {
                                    holder.invitationButton.setText("上架");
                                    holder.invitationButton.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
                                }
                                Toastor.showShort("该内容已被自动从首页上移除");
                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {

                        }
                    }, channelId, trailer.getId() + "", AppContext.getUserId(context));

                } else {
                    channelModel.addChannelActivities(new Callback<ItemBean>() {
                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            if (response.body() != null && "ok".equals(response.body().getResult())) {
                                // Same double update as in removal: the list entry and the
                                // captured bean both become visible.
                                trailers.get(position).setVisible(true);
                                trailer.setVisible(true);
                                if (holder.getAdapterPosition() == (isOwner ? position : position + 1)) {
                                    holder.invitationButton.setText("已上架");
                                    holder.invitationButton.setBackgroundResource(R.drawable.shape_adadad_btn);
                                }
                                Toastor.showShort("内容推荐成功\n该内容已被自动上架到首页");
                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {

                        }
                    }, channelId, trailer.getId() + "", AppContext.getUserId(context));

                }
            }
        });

    }


    /**
     * Same flow as bindTrailerItem, indexed into columns. Column rows have no locked state, and
     * every price gets the currency prefix.
     */
    private void bindColumnItem(final ViewHolder holder, final int position) {
        if (mode == 2) {
            holder.invitationButton.setEnabled(false);
            holder.invitationButton.setVisibility(View.INVISIBLE);
        }
        final VirtualBannerColumnBean.ColumnsBean column = columns.get(position);
        holder.coverImage.setImageURI(column.getBackground());
        holder.nicknameView.setText(column.getTitle());
        // A zero ratio leaves the description blank instead of showing a placeholder.
        if (column.getShare_scale() == 0) {
            holder.descriptionView.setText("");
        } else {
            float scale = 100 * column.getShare_scale();
            DecimalFormat df = new DecimalFormat(".00");
            String result = df.format(scale);
            holder.descriptionView.setText("分销比例：" + result + "%");
        }
        holder.priceView.setText("￥ " + column.getPrice());
        // Without a latest activity, no time or popularity is shown.
        if (column.getLast_activity() != null) {
            holder.startTimeView.setText("最新课程 " + formatDate(column.getLast_activity().getStarted_at()) + " / 人气" + column.getPopularity());
        } else {
            holder.startTimeView.setText("最新课程 (无)");
        }
        if (column.isVisible()) {
            holder.invitationButton.setText("已上架");
            holder.invitationButton.setBackgroundResource(R.drawable.shape_adadad_btn);
        } else {
            holder.invitationButton.setText("上架");
            holder.invitationButton.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
        }

        // Toggles whether the column is shown on the channel's home page
        holder.invitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (column.isVisible()) {
                    channelModel.removeChannelColumns(new Callback<ItemBean>() {
                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            // Only an "ok" result flips the flag, and the row check matches the
                            // one used for trailers.
                            if (response.body() != null && "ok".equals(response.body().getResult())) {
                                columns.get(position).setVisible(false);
                                column.setVisible(false);
                                if (holder.getAdapterPosition() == (isOwner ? position : position + 1)) {
                                    holder.invitationButton.setText("上架");
                                    holder.invitationButton.setBackgroundResource(R.drawable.shape_fa5d5c_btn);
                                }
                                Toastor.showShort("该内容已被自动从首页上移除");

                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {

                        }
                    }, channelId, column.getId() + "", AppContext.getUserId(context));

                } else {
                    channelModel.addChannelColumns(new Callback<ItemBean>() {
                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            if (response.body() != null && "ok".equals(response.body().getResult())) {
                                columns.get(position).setVisible(true);
                                column.setVisible(true);
                                if (holder.getAdapterPosition() == (isOwner ? position : position + 1)) {
                                    holder.invitationButton.setText("已上架");
                                    holder.invitationButton.setBackgroundResource(R.drawable.shape_adadad_btn);
                                }
                                Toastor.showShort("内容推荐成功\n该内容已被自动上架到首页");
                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {

                        }
                    }, channelId, column.getId() + "", AppContext.getUserId(context));

                }

            }
        });
    }

    /**
     * Seconds are scaled to milliseconds and shown as month-day and time in the default time zone,
     * with no year.
     */
    private String formatDate(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(new Date(timestamp * 1000));
    }

    /**
     * Shared by trailer and column rows. lockedIcon is only set by trailer binding, and the
     * invitation button is hidden for mode 2.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverImage;
        private TextView nicknameView;
        private TextView descriptionView;
        private TextView priceView;
        private TextView startTimeView;
        private TextView invitationButton;
        private ImageView lockedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.virtual_userinfo_image);
            nicknameView = itemView.findViewById(R.id.virtual_userinfo_nickname);
            descriptionView = itemView.findViewById(R.id.virtual_userinfo_desc);
            priceView = itemView.findViewById(R.id.virtual_userinfo_price);
            startTimeView = itemView.findViewById(R.id.virtual_userinfo_time);
            invitationButton = itemView.findViewById(R.id.virtual_userinfo_invitation);
            lockedIcon = itemView.findViewById(R.id.virtual_userinfo_locked);

        }
    }

    /**
     * Holder for the non-owner head row, filled from headInfo's totals.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        private TextView saleView;
        private TextView orderView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            saleView = itemView.findViewById(R.id.virtual_userinfo_sale);
            orderView = itemView.findViewById(R.id.virtual_userinfo_order);
        }
    }
}
