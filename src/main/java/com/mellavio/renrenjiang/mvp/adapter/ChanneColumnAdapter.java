/*
 * Lists a channel's columns and opens a column's detail page on tap. setColumns swaps in the list
 * and redraws, and onBindViewHolder fills cover, title, creator nickname, study count and price
 * from each ColumnsBean. A tap asks ContentModelimpl.loadColumn for that column by id and parses
 * the "column" object of the JSON reply into a ColumnBean.ColumnsBean with Gson. It then starts
 * UserColumnDetailActivity with that bean as the "columnBean" extra.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChanneColumnAdapter extends RecyclerView.Adapter<ChanneColumnAdapter.ViewHolder> {

    /**
     * Holds only the row most recently bound; it is overwritten on every bind and says nothing
     * about which row was tapped.
     */
    private ColumnsBean currentColumn;
    private List<ColumnsBean> columns;
    private Context context;
    /**
     * One model instance per adapter serves the detail requests of all rows.
     */
    private ContentModelimpl contentModel = new ContentModelimpl();

    public ChanneColumnAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setColumns.
        return columns == null ? 0 : columns.size();
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_column, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        currentColumn = columns.get(position);
        holder.sdChannelHead.setImageURI(currentColumn.getBackground());
        holder.tvChannelColumnTittle.setText(currentColumn.getTitle());
        // Every column needs a non-null creator, or binding its row fails.
        holder.tvChannelColumnName.setText(currentColumn.getCreator().getNickname());
        // Numbers are joined straight into the labels, e.g. a popularity of 120 reads "120人次学习".
        holder.tvChannelColumnPopularity.setText(currentColumn.getPopularity() + "人次学习");
        holder.tvChannelColumnPrice.setText("¥" + currentColumn.getPrice());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_channel_head)
        SimpleDraweeView sdChannelHead;
        @BindView(R.id.tv_channel_column_tittle)
        TextView tvChannelColumnTittle;
        @BindView(R.id.tv_channel_column_name)
        TextView tvChannelColumnName;
        @BindView(R.id.tv_channel_column_popularity)
        TextView tvChannelColumnPopularity;
        @BindView(R.id.tv_channel_column_price)
        TextView tvChannelColumnPrice;
        @BindView(R.id.ll_channel)
        LinearLayout llChannel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The column id is read at tap time via getLayoutPosition, so it follows the
                    // row's current position, not the one it had when the holder was created.
                    contentModel.loadColumn(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // An empty body ends the tap without navigating.
                            if (response.body() == null) {
                                return;
                            }
                            Gson gson = new Gson();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.body());
                                // A missing "column" key throws JSONException, which the catch
                                // below handles by skipping navigation; a value that is not an
                                // object would fail the cast instead.
                                JSONObject column = (JSONObject) jsonObject.get("column");
                                ColumnBean.ColumnsBean columnbean = gson.fromJson(column.toString(), ColumnBean.ColumnsBean.class);
                                Intent intent = new Intent(context, UserColumnDetailActivity.class);
                                intent.putExtra("columnBean", columnbean);
                                context.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        // A failed request leaves the screen unchanged.
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                        }
                    }, columns.get(getLayoutPosition()).getId() + "");
                }


            });
        }

    }
}
