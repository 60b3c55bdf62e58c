/*
 * Drives the list of banners being edited: each banner gets a card showing its image, type label
 * and title, and one extra trailing cell acts as an add-banner tile. setBanners replaces the data
 * and seeds checkedMap with false for each banner id. setEditMode switches between selection mode,
 * where tapping a card toggles its checkbox and reports the whole map through
 * BannersTouchListener, and normal mode, where the card's edit buttons and the add tile respond.
 * updateBackground swaps a banner's image for a local file once the caller has handled
 * onEditBackground. canInvite is fixed at construction and gates both editing the type and adding
 * banners.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualBannerListAdapter
        extends RecyclerView.Adapter<VirtualBannerListAdapter.ViewHolder>
{
    private Context context;
    /**
     * True while the list is in selection mode; it is read at bind time, so it takes effect on the
     * redraw that setEditMode triggers.
     */
    private boolean editMode;
    private List<VirtualBannersBean.BannersBean> banners;
    private BannersTouchListener touchListener;
    /**
     * Maps banner id to whether that banner is ticked in selection mode. It is keyed by id rather
     * than by position, so two banners sharing an id share one entry. Binding reads it for every
     * banner, so each banner id must have been put here first.
     */
    private Map<Integer, Boolean> checkedMap;
    /**
     * Target-type values that the bind step turns into a display label; any other non-empty value
     * leaves the label with only its prefix.
     */
    private static final String TYPE_LINK = "Link";
    private static final String TYPE_USER = "User";     //讲师
    private static final String TYPE_COLUMN = "Column";
    private static final String TYPE_ACTIVITY = "Activity";
    private static final String TYPE_SERVICE = "Service";
    /**
     * When false, tapping edit-type or the add tile only shows a toast asking the user to invite
     * at least one lecturer first.
     */
    private boolean canInvite;


    public VirtualBannerListAdapter(Context context, BannersTouchListener touchListener, boolean canInvite)
    {
        this.context = context;
        this.touchListener = touchListener;
        this.canInvite = canInvite;
        banners = new ArrayList<>();
        checkedMap = new HashMap<>();
    }

    @Override
    public int getItemCount()
    {
        // One more than the number of banners, because the last position is always the add tile;
        // an empty list still shows that one cell.
        return banners == null ? 0 : banners.size() + 1;
    }

    /**
     * Replaces the current banners with the given ones and marks each one unchecked. A null or
     * empty argument leaves the existing banners and ticks as they are but still redraws.
     */
    public void setBanners(List<VirtualBannersBean.BannersBean> banners)
    {
        if (null != banners && banners.size() > 0) {
            if (this.banners == null && this.banners.size() <= 0) {
                this.banners = new ArrayList<>();
                checkedMap = new HashMap<>();
            } else {
                this.banners.clear();
                checkedMap.clear();
            }
            this.banners.addAll(banners);
            for (VirtualBannersBean.BannersBean bean : this.banners) {
                checkedMap.put(bean.getId(), false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_banner_banners, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Entering or leaving selection mode clears every tick, so a selection never carries over from
     * one mode to the next.
     */
    public void setEditMode(boolean mode)
    {
        this.editMode = mode;
        for (VirtualBannersBean.BannersBean bean : banners) {
            checkedMap.put(bean.getId(), false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live field rather than a copy, so the caller sees later toggles, and any change
     * the caller makes reaches the adapter.
     */
    public Map<Integer, Boolean> getCheckedMap()
    {
        return checkedMap;
    }

    public void updateBackground(final int position, String path)
    {
        //根据位置获取背景图做修改
        VirtualBannersBean.BannersBean bannersBean = banners.get(position);
        bannersBean.setBackground("file://" + path);
        banners.set(position, bannersBean);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VirtualBannerListAdapter.ViewHolder viewHolder, final int i)
    {
        // Positions 0 to size-1 are banner cards; position size is the add tile, handled in the
        // else branch.
        if (i < banners.size()) {
            final VirtualBannersBean.BannersBean bean = banners.get(i);
            viewHolder.showLayout.setVisibility(View.VISIBLE);
            viewHolder.editLayout.setVisibility(View.GONE);

            //背景图片
            viewHolder.bgImage.setImageURI(bean.getBackground());

            //轮播图类型
            if (TextUtils.isEmpty(bean.getTarget_type())) {
                // The prefix "类型：" is three characters long, so a colour span from index 3 to the
                // end covers only the not-edited text.
                String str = "类型：" + "未编辑";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_global_message));
                builder.setSpan(redSpan, 3, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.typeText.setText(builder);
            } else {
                String str = "类型：";
                if (bean.getTarget_type().equals(TYPE_LINK)) {
                    str += "链接";
                } else if (bean.getTarget_type().equals(TYPE_USER)) {
                    str += "讲师";
                } else if (bean.getTarget_type().equals(TYPE_COLUMN)) {
                    str += "专栏";
                } else if (bean.getTarget_type().equals(TYPE_ACTIVITY)) {
                    str += "课程";
                } else if (bean.getTarget_type().equals(TYPE_SERVICE)) {
                    str += "服务";
                }
                viewHolder.typeText.setText(str);
            }


            //轮播图名称
            if (TextUtils.isEmpty(banners.get(i).getTitle())) {
                String str = "名称：" + "未编辑";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.main_global_message));
                // "名称：未编辑" is six characters long, so the span from 3 to 6 colours exactly the
                // not-edited part, matching the type label above.
                builder.setSpan(redSpan, 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.nameText.setText(builder);
            } else {
                viewHolder.nameText.setText("名称：" + banners.get(i).getTitle());
            }

            // In selection mode only the card body responds, toggling its tick, and the edit
            // buttons are disabled. Outside selection mode the reverse holds and the checkbox is
            // hidden.
            if (editMode) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);

                viewHolder.showLayout.setEnabled(true);
                viewHolder.editTypeText.setEnabled(false);
                viewHolder.editBgText.setEnabled(false);
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);

                viewHolder.showLayout.setEnabled(false);
                viewHolder.editTypeText.setEnabled(true);
                viewHolder.editBgText.setEnabled(true);
            }

            // Restores the tick from the map, because this holder may have been reused from
            // another banner whose checkbox state it still shows.
            if (checkedMap.get(bean.getId())) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            viewHolder.showLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Toggles the visible checkbox and the map entry together, then passes the
                    // whole map to the listener so the caller can collect the ticked ids.
                    if (viewHolder.checkBox.isChecked()) {
                        viewHolder.checkBox.setChecked(false);
                        checkedMap.put(bean.getId(), false);
                        touchListener.onCheckedChanged(checkedMap);
                    } else {
                        viewHolder.checkBox.setChecked(true);
                        checkedMap.put(bean.getId(), true);
                        touchListener.onCheckedChanged(checkedMap);
                    }
                }
            });

            // Reports the banner id so the caller can start choosing a target for it; this only
            // happens when canInvite was true at construction.
            viewHolder.editTypeText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (canInvite) {
                        touchListener.onInvite(bean.getId());
                    } else {
                        Toastor.showShort("请先邀请至少一位讲师！");
                    }
                }
            });

            // Passes the bound position along with the id, so the caller can hand that position
            // back to updateBackground once an image is chosen.
            viewHolder.editBgText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //修改轮播图背景
                    touchListener.onEditBackground(i, bean.getId());
                }
            });

        } else {
            viewHolder.showLayout.setVisibility(View.GONE);
            viewHolder.editLayout.setVisibility(View.VISIBLE);
            viewHolder.editLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The invite check comes before the count check, so with canInvite false the
                    // user sees the invite toast even when eight banners already exist.
                    if (!canInvite) {
                        Toastor.showShort("请先邀请至少一位讲师！");
                        return;
                    }

                    //添加轮播图
                    if (banners.size() >= 8) {
                        Toastor.showShort("最多可添加 8 个轮播图");
                        return;
                    }
                    touchListener.onAddBanner();


                }
            });
            // The add tile is hidden while selecting, which overrides the VISIBLE set just above.
            if (editMode) {
                viewHolder.editLayout.setVisibility(View.GONE);
            } else {
                viewHolder.editLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Implemented by the screen hosting the list. onInvite and onEditBackground come only from
     * views enabled outside selection mode, and onCheckedChanged only from the card body, which is
     * enabled inside it.
     */
    public interface BannersTouchListener
    {
        void onInvite(int id);

        void onCheckedChanged(Map<Integer, Boolean> checkedMap);

        void onEditBackground(int position, int id);

        void onAddBanner();
    }

    static class ViewHolder
            extends RecyclerView.ViewHolder
    {
        private LinearLayout showLayout;
        private SimpleDraweeView bgImage;
        private TextView typeText;
        private TextView nameText;
        private TextView editTypeText;
        private TextView editBgText;
        private CheckBox checkBox;

        private SimpleDraweeView addBgImage;

        private LinearLayout editLayout;


        public ViewHolder(View itemView)
        {
            super(itemView);
            showLayout = itemView.findViewById(R.id.virtual_banner_banners_show);
            bgImage = itemView.findViewById(R.id.virtual_banner_banners_bg);
            typeText = itemView.findViewById(R.id.virtual_banner_banners_type);
            nameText = itemView.findViewById(R.id.virtual_banner_banners_name);
            editTypeText = itemView.findViewById(R.id.virtual_banner_banners_edit_type);
            editBgText = itemView.findViewById(R.id.virtual_banner_banners_edit_bg);
            checkBox = itemView.findViewById(R.id.virtual_banner_banners_checkbox);

            addBgImage = itemView.findViewById(R.id.virtual_banner_banners_add_bg);

            editLayout = itemView.findViewById(R.id.virtual_banner_banners_edit);
        }
    }

}
