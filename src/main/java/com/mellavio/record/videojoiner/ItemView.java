/*
 * Builds a list row in code: a 64 dp square thumbnail loaded by Glide from the file, a column with
 * the name and the formatted duration, and a delete icon. setData fills the row and stores its
 * position. A click on the icon passes that stored position to the OnDeleteListener set last, so
 * the owner must rebind rows whenever positions shift.
 */
package com.mellavio.record.videojoiner;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.record.videochoose.TCVideoFileInfo;

import java.io.File;

/**
 * Row of the joiner's list: the video's first frame, its name and duration, and a delete mark
 * that reports the row's index to the OnDeleteListener.
 */
public class ItemView extends LinearLayout {

    /** A video was added to the selection. */
    public interface OnAddListener {
        void onAdd(TCVideoFileInfo fileInfo);
    }

    /** The video at index was removed. */
    public interface OnDeleteListener {
        void onDelete(int index);
    }

    private final ImageView thumb;
    private final TextView name;
    private final TextView duration;
    private final ImageView delete;
    /**
     * Position from the last setData call; it is read when the delete icon is clicked, not when
     * the listener is set.
     */
    private int index;
    private OnDeleteListener deleteListener;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(dp(64), dp(64)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        name.setSingleLine(true);
        duration = new TextView(context);
        duration.setTextColor(Color.parseColor("#999999"));
        texts.addView(name);
        texts.addView(duration);
        // Width 0 with weight 1 lets the text column take the space left between the thumbnail and
        // the icon.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        addView(delete, new LayoutParams(dp(32), dp(32)));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(index);
                }
            }
        });
    }

    public void setData(TCVideoFileInfo info, int index) {
        this.index = index;
        // The entry must have a path; its file name stands in when the entry has no name.
        File file = new File(info.getFilePath());
        name.setText(info.getFileName() != null ? info.getFileName() : file.getName());
        // Duration is kept in milliseconds and is passed on in whole seconds, so 65,400 ms becomes
        // 65.
        duration.setText(TCUtils.formattedTime(info.getDuration() / 1000));
        Glide.with(getContext()).load(Uri.fromFile(file)).into(thumb);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    private int dp(int value) {
        // Truncates toward zero: 8 dp at density 2.75 is 22 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
