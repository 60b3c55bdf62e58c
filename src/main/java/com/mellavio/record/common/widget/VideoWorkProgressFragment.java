package com.mellavio.record.common.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mellavio.record.common.widget.beautysetting.RoundProgressBar;

/**
 * Modal progress of a long video job (thumbnails, upload): a round bar, the job's text and a stop
 * button that calls the listener the screen sets.
 */
public class VideoWorkProgressFragment extends DialogFragment {
    private static final String KEY_TEXT = "text";

    private RoundProgressBar progressBar;
    private View stopButton;
    private View.OnClickListener stopListener;
    private int progress;
    private boolean canCancel = true;
    private boolean showPending;

    public static VideoWorkProgressFragment newInstance(String text) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(0xCC000000);

        ImageView stop = new ImageView(getContext());
        stop.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LinearLayout.LayoutParams stopParams = new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density));
        stopParams.gravity = Gravity.END;
        layout.addView(stop, stopParams);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stopListener != null) {
                    stopListener.onClick(v);
                }
            }
        });
        stopButton = stop;

        progressBar = new RoundProgressBar(getContext());
        progressBar.setMax(100);
        progressBar.setProgress(progress);
        int size = (int) (80 * density);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        text.setText(getArguments() == null ? null : getArguments().getString(KEY_TEXT));
        layout.addView(text);
        stopButton.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setOnClickStopListener(View.OnClickListener listener) {
        this.stopListener = listener;
    }

    /** Whether the stop button shows. */
    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        if (stopButton != null) {
            stopButton.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        }
    }

    /** Progress in percent (0..100). */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void show(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        if (!isAdded()) {
            showPending = true;
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        if (isAdded() || showPending) {
            showPending = false;
            dismissAllowingStateLoss();
        }
    }
}
