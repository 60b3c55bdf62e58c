/*
 * Shows invitation card templates as thumbnails and keeps one of them marked as selected with a
 * check image. selectedPosition starts at -1, and whichever row is bound first takes its own
 * position as the selection and reports it to the listener. After that, a click on a row's
 * container moves the selection, rebinds the old row to clear its mark and reports the new
 * position. Every bind also resets the thumbnail's right margin, and the last row gets 20dp.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AllInvitingCardBean;
import com.mellavio.renrenjiang.mvp.iview.RecycleOnItemclickListener;
import com.mellavio.renrenjiang.utils.DensityUtil;

import java.util.List;

public class InviteCashRecyclerAdapter extends RecyclerView.Adapter<InviteCashRecyclerAdapter.ViewHolder> {
    private List<AllInvitingCardBean.TemplatesBean> templates;
    private Context context;
    /**
     * -1 means nothing has been chosen yet. Both onBindViewHolder and the click handler read and
     * write this value.
     */
    private int selectedPosition = -1;
    private RecycleOnItemclickListener itemClickListener;

    public InviteCashRecyclerAdapter(List<AllInvitingCardBean.TemplatesBean> templates, Context context, RecycleOnItemclickListener itemClickListener) {
        this.templates = templates;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and no default selection is ever
        // reported.
        return templates != null ? templates.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_invite_card_select, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.sdItemInviteCardSelect.setImageURI(templates.get(position).getThumbnail());
        // The mark is hidden first because holders are recycled, and a reused holder may still
        // show the mark from its previous row.
        holder.ivItemInvitedSelect.setVisibility(View.GONE);
        // The first bind while nothing is selected makes that row the selection and fires
        // onItemClick, so the listener learns a default without a tap. Normally that row is
        // position 0.
        if (selectedPosition == -1) {//初始化的时候让第一条模式为选中(选中的背景)
            selectedPosition = position;
            holder.ivItemInvitedSelect.setVisibility(View.VISIBLE);
            itemClickListener.onItemClick(position);//默认选择第一条模板

        } else {//让其他的模式都不选中(没选中的背景)
            holder.ivItemInvitedSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }
        // Both branches set the margin because a recycled holder may have last shown the final
        // row. For other rows, defaultRightMargin restores the value captured when the holder was
        // created.
        if (position == templates.size() - 1) {//设置最后一条的右边间距为20dp
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.sdItemInviteCardSelect.getLayoutParams();
            params.rightMargin = DensityUtil.dpToPx(context, 20.0F);
            holder.sdItemInviteCardSelect.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.sdItemInviteCardSelect.getLayoutParams();
            params.rightMargin = holder.defaultRightMargin;
            holder.sdItemInviteCardSelect.setLayoutParams(params);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_item_invite_card_select)
        SimpleDraweeView sdItemInviteCardSelect;
        @BindView(R.id.iv_item_invited_select)
        ImageView ivItemInvitedSelect;
        @BindView(R.id.rl_item_invited_select)
        RelativeLayout rlItemInvitedSelect;
        /**
         * The thumbnail's right margin as inflated, read once so that onBindViewHolder can undo
         * the 20dp margin given to the last row.
         */
        int defaultRightMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run before the next line, which reads the bound thumbnail's layout params.
            ButterKnife.bind(this, itemView);
            defaultRightMargin = ((RelativeLayout.LayoutParams) sdItemInviteCardSelect.getLayoutParams()).rightMargin;

            rlItemInvitedSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With exactly one template, every click marks the row and reports position 0
                    // without touching selectedPosition.
                    if (templates.size() != 1) {
                        // Tapping the row that is already selected skips the rebind, but the
                        // position is still reported below.
                        if (selectedPosition != getLayoutPosition()) {
                            if (selectedPosition != -1) {
                                // Rebinding the old row hides its check mark, because
                                // onBindViewHolder hides it on every row except the selected one.
                                notifyItemChanged(selectedPosition);///让旧的选中效果去掉
                            }
                            // The tapped row is marked directly rather than rebound.
                            ivItemInvitedSelect.setVisibility(View.VISIBLE);
                            selectedPosition = getLayoutPosition();//告诉适配器当前的position是新的选中位置
                        }
                        // Example: the selection is at 0 and the user taps row 2. Row 0 is rebound
                        // and loses its mark, row 2 shows it, selectedPosition becomes 2 and
                        // onItemClick(2) fires.
                        itemClickListener.onItemClick(selectedPosition);//点击事件结果告知，吧选中的position返回
                    } else {
                        ivItemInvitedSelect.setVisibility(View.VISIBLE);
                        itemClickListener.onItemClick(0);//点击事件结果告知，吧选中的position返回
                    }

                }
            });
        }
    }
}
