/*
 * Shows a grid of channels passed in by the launching intent and returns the user's choice to the
 * caller as the activity result code. initViews must run before initData: it sets the layout,
 * binds the annotated fields through ButterKnife and pushes the title bar down by the status bar
 * height. initData then parses the channel string, installs the grid adapter and wires the back
 * button and grid clicks.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.ui.adapter.ChannelGridViewAdapter;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.List;

public class CategoryActivity extends CustomStatusBarActivity {


    private List<MainRecommndChannelBean> channels;

    /**
     * Category number read from the intent, defaulting to 0, and returned unchanged as the result
     * code when the back button is pressed.
     */
    private int category;

    //title
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.gv_category_channel)
    GridView gvCategoryChannel;
    private ChannelGridViewAdapter adapter;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        View rlIndex = findViewById(R.id.rl_layout_user4statusbar);
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) rlIndex.getLayoutParams();
        // The top margin equals the status bar height, so the title bar starts just below it.
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(this),0,0);
    }

    @Override
    protected void initData() {
        super.initData();

        String channel=null;
        // An exception from reading or parsing the intent is printed and swallowed. That can leave
        // channels null or the grid without an adapter, while the title and listeners below are
        // still set.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                channel= intent.getStringExtra("channel");
                category = intent.getIntExtra("category",0);
            }

            // With an empty or missing extra, nothing is parsed, channels stays null and no
            // adapter is created.
            if (!TextUtils.isEmpty(channel)) {
                channels = MainRecommndChannelBean.parseChannelFromStr(channel);
            }
            if (channels != null && channels.size() > 0) {
                adapter = new ChannelGridViewAdapter(channels, CategoryActivity.this);
                gvCategoryChannel.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTitleName.setText("频道");
        ivTitleSignupBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(category);
                finish();
            }
        });
        gvCategoryChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result code is the tapped position, except that a channel whose id is 23
                // returns 23. For example, tapping position 2 returns 2 unless that channel's id
                // is 23.
                if (channels.get(position).getId()==23) {
                    setResult(23);
                }else {
                    setResult(position);
                }
                finish();
            }
        });
    }

    private void doNothing() {
    }
}
