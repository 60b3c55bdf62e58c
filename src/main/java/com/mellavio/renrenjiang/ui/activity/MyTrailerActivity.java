/*
 * Screen with a SwipeMenuListView, a two-tab switch in the title bar and a 新建 button. initViews
 * loads the layout, moves the title bar below the status bar and gives the list TrailerMenuCreator
 * for its swipe menus and MenuItemClickListener for menu taps. bindListeners, called from
 * onCreate, needs those views assigned: it swaps the plain title for the tab pair and routes the
 * back button, both tabs and the new button to onClick. onClick restyles the tabs or finishes the
 * screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ScreenUtil;

public class MyTrailerActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = MyTrailerActivity.class.getSimpleName();

    /*顶部导航条*/
    private ImageView backButton;
    private TextView titleText;
    private LinearLayout centerButtons;
    private TextView leftTab;
    private TextView rightTab;
    private TextView newButton;
    private ProgressBar loadingBar;
    /* 中间部分，滑动的列表*/
    private SwipeMenuListView trailerListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListeners();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_trailer);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.rl_juchang_title_layout_normal).getLayoutParams();
        int screenHeight = ScreenUtil.getStatusBarHeight(this);
        params.setMargins(0, screenHeight, 0, 0);

        titleText = (TextView) findViewById(R.id.tv_title_name);
        centerButtons = (LinearLayout) findViewById(R.id.ll_title_center_btn);
        leftTab = (TextView)findViewById(R.id.tv_title_center_btn_left);
        rightTab = (TextView)findViewById(R.id.tv_title_center_btn_right);
        newButton = (TextView) findViewById(R.id.tv_title_signup);
        loadingBar = (ProgressBar)findViewById(R.id.pb_loading_my_trailer);
        backButton = (ImageView)findViewById(R.id.iv_title_back_button);
        trailerListView = (SwipeMenuListView)findViewById(R.id.lv_my_trailer);

         TrailerMenuCreator creator = new TrailerMenuCreator(this);
         trailerListView.setMenuCreator(creator);

        // This listener is replaced in bindListeners, because setOnClickListener keeps only the
        // last listener; back taps then reach onClick.
        backButton.setOnClickListener(new BackClickListener(this));
        trailerListView.setOnMenuItemClickListener(new MenuItemClickListener(this));
        trailerListView.setSwipeDirection(1);

    }

    private void bindListeners(){

        // Hides the single title and shows the centre tab pair in its place, using views assigned
        // in initViews.
        titleText.setVisibility(View.GONE);
        centerButtons.setVisibility(View.VISIBLE);

        leftTab.setVisibility(View.VISIBLE);
        rightTab.setVisibility(View.VISIBLE);
        newButton.setText("新建");
        backButton.setOnClickListener(this);
        //加入、切换tab方法
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        newButton.setOnClickListener(this);

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_title_center_btn_right:
                // The selected tab gets the rounded-corner background and title-coloured text, and
                // the other tab gets a plain rectangle with white text; the left case below is the
                // mirror image.
                rightTab.setBackground(getResources().getDrawable(R.drawable.btn_title_corners_right));
                rightTab.setTextColor(getResources().getColor(R.color.juchang_title_color));
                leftTab.setBackground(getResources().getDrawable(R.drawable.bg_title_rectangle_left));
                leftTab.setTextColor(getResources().getColor(R.color.material_light_white));
                break;
            case R.id.tv_title_center_btn_left:
                //将左侧tab背景变成选中的状态
               rightTab.setBackground(getResources().getDrawable(R.drawable.bg_title_rectangle_right));
                rightTab.setTextColor(getResources().getColor(R.color.material_light_white));
                leftTab.setBackground(getResources().getDrawable(R.drawable.btn_title_corners_left));
                leftTab.setTextColor(getResources().getColor(R.color.juchang_title_color));
                break;
            case R.id.iv_title_back_button:
                finish();
                break;
            default:
                break;
        }
    }
}
