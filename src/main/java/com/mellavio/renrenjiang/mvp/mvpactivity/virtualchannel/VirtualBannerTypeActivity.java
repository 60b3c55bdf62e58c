/*
 * Screen where the user picks one of four content types for a banner and is sent to
 * VirtualBannerLecturerActivity with that choice. initData fills the title, shows the type list
 * and reads the channel and banner ids from the starting intent. It relies on the bound fields, so
 * binding must be done before it runs. onClick forwards both ids plus one boolean flag named after
 * the tapped row, then closes this screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

/**
 * 描述：编辑类型
 */
public class VirtualBannerTypeActivity extends BaseMvpActivity {

    @BindView(R.id.virtual_banner_back)
    ImageView virtualBannerBack;
    @BindView(R.id.virtual_banner_name)
    TextView virtualBannerName;
    @BindView(R.id.virtual_banner_edit_type_trailer)
    RelativeLayout virtualBannerEditTypeTrailer;
    @BindView(R.id.virtual_banner_edit_type_column)
    RelativeLayout virtualBannerEditTypeColumn;
    @BindView(R.id.virtual_banner_edit_type_service)
    RelativeLayout virtualBannerEditTypeService;
    @BindView(R.id.virtual_banner_edit_type_lecturer)
    RelativeLayout virtualBannerEditTypeLecturer;
    @BindView(R.id.virtual_banner_edit_type)
    LinearLayout virtualBannerEditType;
    /**
     * Both ids are only read in initData and passed on unchanged in onClick.
     */
    private int channelId;
    private int bannerId;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_banner);
    }

    @Override
    protected void initData() {
        virtualBannerName.setText("编辑类型");
        virtualBannerEditType.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // getIntExtra yields 0 when an extra is missing, so a screen started without ids forwards
        // 0 for both.
        channelId = intent.getIntExtra("channel_id", 0);
        bannerId = intent.getIntExtra("banner_id", 0);
    }


    @OnClick({R.id.virtual_banner_back, R.id.virtual_banner_edit_type_trailer, R.id.virtual_banner_edit_type_column
            , R.id.virtual_banner_edit_type_service, R.id.virtual_banner_edit_type_lecturer})
    public void onClick(View view) {
        // The intent is built before the switch so all four type branches share the ids; for the
        // back button it is built but never started.
        Intent intent = new Intent();
        intent.setClass(this,VirtualBannerLecturerActivity.class );
        intent.putExtra("channel_id",channelId );
        intent.putExtra("banner_id",bannerId );
        switch (view.getId()) {
            case R.id.virtual_banner_back:
                finish();
                break;
            case R.id.virtual_banner_edit_type_trailer:
                // The next screen receives exactly one of the four flags (trailer, column,
                // service, lecturer) set to true, and the other three are absent.
                intent.putExtra("trailer", true);
                startActivity(intent);
                // Finishing right after starting removes this screen from the back stack, so
                // pressing back on the next screen skips it.
                finish();
                break;
            case R.id.virtual_banner_edit_type_column:
                intent.putExtra("column", true);
                startActivity(intent);
                finish();
                break;
            case R.id.virtual_banner_edit_type_service:
                intent.putExtra("service", true);
                startActivity(intent);
                finish();
                break;
            case R.id.virtual_banner_edit_type_lecturer:
                intent.putExtra("lecturer", true);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * No presenter is created; this screen only reads intent extras and navigates.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
