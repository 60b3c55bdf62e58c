/*
 * Keeps a growing list of thumbnail bitmaps and shows each one in a SimpleDraweeView row of a
 * RecyclerView. Adding one bitmap, adding a batch or removing the last one each refreshes the
 * whole list and then calls the registered event listener. Because of that, setListenner has to be
 * called before any of these changes.
 */
package com.mellavio.record.videorecord;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnEventListenner;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图
 */
public class RecordThumdAdapter extends RecyclerView.Adapter<RecordThumdAdapter.RecordThumdHold> {

    /**
     * getBitmapList hands out this same list, so changes made through it skip both the refresh and
     * the listener call.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private Context mcontext;


    public RecordThumdAdapter(Context context) {
        this.mcontext = context;
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    @Override
    public int getItemCount() {
        return bitmapList.size();
    }

    public void setBitmapAdd(Bitmap bitmap) {
        bitmapList.add(bitmap);
        notifyDataSetChanged();
        // The listener is called after the refresh, so it already sees the new item count; it must
        // not be null here.
        eventListenner.setEventListenner();
    }

    public void setBitmapAddList(List<Bitmap> listbitmap) {
        // The whole batch is added and then followed by one refresh and one listener call, not one
        // per bitmap.
        bitmapList.addAll(listbitmap);
        notifyDataSetChanged();
        eventListenner.setEventListenner();
    }

    /**
     * Removes only the last bitmap; for example, with 3 items it removes index 2. On an empty list
     * nothing happens, so there is no refresh and no listener call.
     */
    public void setBitmapDelct() {
        if (bitmapList.size() > 0) {
            int i = bitmapList.size() - 1;
            bitmapList.remove(i);
            notifyDataSetChanged();
            eventListenner.setEventListenner();
        }
    }

    private OnEventListenner eventListenner;

    public void setListenner(OnEventListenner eventListenner) {
        this.eventListenner = eventListenner;
    }

    @Override
    public void onBindViewHolder(RecordThumdHold holder, int position) {
        Bitmap bitmap = bitmapList.get(position);
            holder.ivThumd.setImageBitmap(bitmap);
    }

    @Override
    public RecordThumdHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mcontext, R.layout.item_record_thumb, null);
        RecordThumdHold thumdHold = new RecordThumdHold(view);
        return thumdHold;
    }


    class RecordThumdHold extends RecyclerView.ViewHolder {

        private SimpleDraweeView ivThumd;

        public RecordThumdHold(View itemView) {
            super(itemView);
            // The view with id iv_thumd in item_record_thumb must be a SimpleDraweeView, or this
            // cast throws.
            ivThumd = (SimpleDraweeView) itemView.findViewById(R.id.iv_thumd);
        }
    }
}
