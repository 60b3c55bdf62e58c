/*
 * Shows a grid of thumbnail items for a post, four per row, and lets the user remove chosen local
 * photos or videos. Each item's type selects the image URI scheme and whether the close and status
 * icons appear. Removing a type-5 photo lowers selectedCount. If the count had reached maxCount,
 * it also inserts a type-1 placeholder into the image list held by a PostsInfoModel shared through
 * the activity, then republishes that list so its observers see the change.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PhotoBean;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class PunchClockPhotoAdapter extends BaseRecyclerAdapter<PhotoBean> {

    private int selectedCount = 0;//已选择的图片数量

    private int maxCount = 9;//最多可选数量

    /**
     * Obtained from the activity's ViewModelProvider, so other components of the same activity
     * that request PostsInfoModel get this same instance and its image list.
     */
    PostsInfoModel postsInfoModel;

    public PunchClockPhotoAdapter(FragmentActivity activity){
        super(activity);
        postsInfoModel= new ViewModelProvider(activity).get(PostsInfoModel.class);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, PhotoBean bean, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        int margin = DensityUtil.dpToPx(mContext, 15);
        // Four items fit per row with five margins. For example, a 1080 px screen and a 45 px
        // margin give (1080 - 225) / 4 = 213 px, with the remainder dropped.
        int itemSize = (ScreenUtil.getScreenWidth(mContext) - margin * 5) / 4;
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        viewHolder.itemView.setLayoutParams(lp);

        // Types 1 to 3 load from a resource path and hide both icons; types 4 and 5 load local
        // files and show the close icon. Any other type leaves the recycled views as they were.
        switch (bean.getType()) {
            case 1:
                // The path holds a drawable id as text, as the placeholder below sets with
                // String.valueOf(R.drawable.reply_photo).
                viewHolder.ivItem.setImageURI("res:///" + bean.getInfo().getPhotoPath());
                viewHolder.ivClose.setVisibility(View.GONE);
                viewHolder.ivStatus.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.ivItem.setImageURI("res:///" + bean.getInfo().getPhotoPath());
                viewHolder.ivClose.setVisibility(View.GONE);
                viewHolder.ivStatus.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.ivItem.setImageURI("res:///" + bean.getInfo().getPhotoPath());
                viewHolder.ivClose.setVisibility(View.GONE);
                viewHolder.ivStatus.setVisibility(View.GONE);
                break;
            case 4:
                // Video items build the thumbnail from the video file path and also show the
                // status icon.
                viewHolder.ivItem.setImageURI("file://" + bean.getInfo().getVideoPath());
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                viewHolder.ivStatus.setVisibility(View.VISIBLE);

                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {//移除图片
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        // getAdapterPosition is negative when the holder no longer maps to an
                        // item, so the click is ignored instead of removing at an invalid index.
                        if (pos < 0) return;
                        // Removing a video leaves selectedCount unchanged.
                        remove(pos);
                    }
                });
                break;
            case 5:
                viewHolder.ivItem.setImageURI("file://" + bean.getInfo().getPhotoPath());
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                viewHolder.ivStatus.setVisibility(View.GONE);

                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {//移除图片
                    @Override
                    public void onClick(View v) {
                        int pos = viewHolder.getAdapterPosition();
                        if (pos < 0) return;
                        remove(pos);
                        notifyItemRangeRemoved(pos, 1);
                        // When the grid was at maxCount, a type-1 placeholder is inserted at index
                        // selectedCount after the decrement. For example, with max 9 and 9
                        // selected, the count becomes 8 and the placeholder goes to index 8.
                        if (selectedCount == maxCount) {
                            selectedCount--;
                            PhotoBean photoBean = new PhotoBean();
                            PhotoInfo photoInfo = new PhotoInfo();
                            photoInfo.setPhotoPath(String.valueOf(R.drawable.reply_photo));
                            photoBean.setInfo(photoInfo);
                            photoBean.setType(1);
                            postsInfoModel.mPostsImageContent.getValue().add(selectedCount, photoBean);
                            // The list was changed in place, so setValue is called with that same
                            // list to notify observers.
                            postsInfoModel.mPostsImageContent.setValue(postsInfoModel.mPostsImageContent.getValue());
                        } else {
                            selectedCount--;
                        }
                    }
                });
                break;
        }
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_item)
        public SimpleDraweeView ivItem;

        @BindView(R.id.iv_close)
        public ImageView ivClose;

        @BindView(R.id.iv_status)
        public ImageView ivStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
