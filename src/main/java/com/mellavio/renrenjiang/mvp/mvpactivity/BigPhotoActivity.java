/*
 * Shows one image full screen: the path from the intent extra "path" is loaded by Glide into the
 * bound image view, the placeholder drawable is shown if loading fails, and any tap on the image
 * closes the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;

public class BigPhotoActivity extends AppCompatActivity {
    private static final String TAG = "BigPhotoActivity.class";

    @BindView(R.id.sdv_photo)
    ImageView sdvPhoto;
    
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo);
        // Binding looks the views up in the content view, so it has to follow setContentView.
        ButterKnife.bind(this);
        imagePath = getIntent().getStringExtra("path");
        Glide.with(this).load(imagePath).error(R.drawable.placeholder).into(sdvPhoto);
        sdvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
