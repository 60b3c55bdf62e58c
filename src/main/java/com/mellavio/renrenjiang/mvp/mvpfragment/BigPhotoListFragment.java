/*
 * Full-screen viewer for one image whose path comes from the fragment arguments. The image is
 * loaded as a bitmap through Glide with a style query appended. It is shown either inside a scroll
 * view when its scaled height fills the screen, or in a plain image view otherwise. Tapping the
 * root or either image finishes the host activity. The save button asks for storage permission,
 * then writes the loaded bitmap as a PNG named by timestamp on a background thread, and finally
 * returns to the view's thread to notify the user.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BigPhotoListFragment extends BaseFragment {


    /**
     * Kept so initView can attach the close-on-tap listener to the whole page.
     */
    View rootView;

    @BindView(R.id.iv_big_image)
    ImageView ivBigImage;
    @BindView(R.id.iv_big_image1)
    ImageView ivBigImage1;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.sv_image)
    ScrollView svImage;
    private String path;

    /**
     * Set only once Glide delivers the image; saving does nothing until then.
     */
    private Bitmap bitmap;
    /**
     * Needs the ButterKnife bindings and rootView, so it must run after both are set in
     * onCreateView.
     */
    private void initView() {
        // When path is missing or empty, the image is never loaded, but all listeners are still
        // attached.
        path = getArguments().getString("path");
        ViewGroup.LayoutParams layoutParams = llImage.getLayoutParams();
        final int screenWidth = ScreenUtil.getScreenWidth(getContext());
        final int screenHeight = ScreenUtil.getScreenHeight(getContext());
        // The container is forced to full screen size, so both display modes fill the whole page.
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        llImage.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getActivity())
                    .load(path+"?x-oss-process=style/tiny")
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            // Scales the image to screen width: on a 1080 px wide screen, a
                            // 540x1600 image gives 1600/(540/1080) = 3200.
                            float showHeight = imageHeight/((float)imageWidth/screenWidth);
                            bitmap = resource;
                            // With a 1920 px screen, the 3200 from above takes this branch, sizing
                            // ivBigImage to 1080x3200 inside the scroll view. A 1080x1000 image
                            // gives 1000 and uses the plain view instead.
                            if(showHeight>=screenHeight){
                                ivBigImage1.setVisibility(View.GONE);
                                svImage.setVisibility(View.VISIBLE);
                                ViewGroup.LayoutParams layoutParams = ivBigImage.getLayoutParams();
                                layoutParams.width = screenWidth;
                                layoutParams.height = (int) showHeight;
                                ivBigImage.setLayoutParams(layoutParams);
                                ivBigImage.setImageBitmap(resource);
                            }else{
                                ivBigImage1.setVisibility(View.VISIBLE);
                                svImage.setVisibility(View.GONE);
                                ivBigImage1.setImageBitmap(resource);
                            }

                        }
                    });
        }
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtil.requestPermissionsWithHelp(getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // Tapping save before the image has loaded does nothing.
                        if (bitmap == null) {
                            return;
                        }
                        // Writes the file away from the main thread; all UI work happens later
                        // through tvSave.post.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The name has one-second resolution, so two saves in the same
                                // second share a name, and the second overwrites the first.
                                String timeString = DateUtil.formatWithDefaultLocale(System.currentTimeMillis(), "yyyy-MM-dd_HH-mm-ss");
                                saveBitmap(bitmap,timeString);
                            }
                        });
                        thread.start();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        ivBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        ivBigImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root LayoutParams are not applied from a
        // container.
        rootView = inflater.inflate(R.layout.fragment_big_image,null);
        // Binding has to come before initView, which reads every bound field.
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }
    public void saveBitmap(Bitmap bitmap, String fileName) {
        // Goes to a Pictures folder at the external storage root; mkdir creates that single level
        // only.
        File path = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!path.exists()) {
            path.mkdir();
        }
        fileName = fileName +".png";
        final File imageFile = new File(path, fileName);
        Log.v("Photo",fileName);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so Android ignores the quality argument of 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                fos.close();
            }
            // Posting through a view moves the toast and the visibility change back to that view's
            // thread.
            tvSave.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), "保存成功->"+imageFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    // The media scanner broadcast lets gallery apps find the new file.
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath())));
                    tvSave.setVisibility(View.GONE);
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
