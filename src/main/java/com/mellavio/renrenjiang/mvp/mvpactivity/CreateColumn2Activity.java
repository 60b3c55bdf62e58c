/*
 * Screen for filling in and submitting a column: it shows the fields of a column being built,
 * opens an editor screen for each field, and hands saving and course-list handling to its
 * presenter. The state lives in the CreateColumnMessage singleton rather than in the activity.
 * Editor screens and the presenter update it, and refreshColumnViews rereads it on every resume to
 * repaint the title, on/off labels, price and course count. The presenter calls back through the
 * view interface to set the list adapter, toggle sections, show messages and report save results,
 * after which the singleton is destroyed and the activity finishes. initData and
 * refreshColumnViews use the dialogs created in initViews, so initViews must run first.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.iview.CreateColumnView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.CreateSmartColumnPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.widget.CustomScrollView;
import com.mellavio.renrenjiang.utils.ListViewItemHeightUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建专栏
 */
public class CreateColumn2Activity extends BaseMvpFragmentActivity<CreateSmartColumnPresenter> implements CreateColumnView,
        SwipeMenuListView.OnMenuItemClickListener {
    /**
     * Last ratio accepted by addRatioWatcher's range check, kept as typed and passed to the
     * presenter.
     */
    private String distributionRatio="";
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_upload_poster)
    TextView tvUploadPoster;
    @BindView(R.id.iv_column_background)
    SimpleDraweeView ivColumnBackground;
    @BindView(R.id.rl_upload_background)
    RelativeLayout rlUploadBackground;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.iv_goto)
    ImageView ivGoto;
    @BindView(R.id.rl_edit_column_title)
    RelativeLayout rlEditColumnTitle;
    @BindView(R.id.tv_column_introduction)
    TextView tvColumnIntroduction;
    @BindView(R.id.et_column_introduction)
    TextView etColumnIntroduction;
    @BindView(R.id.iv_goto_2)
    ImageView ivGoto2;
    @BindView(R.id.rl_edit_column_introduction)
    RelativeLayout rlEditColumnIntroduction;
    @BindView(R.id.tv_column_suitable_crowds)
    TextView tvColumnSuitableCrowds;
    @BindView(R.id.et_column_suitable_crowds)
    TextView etColumnSuitableCrowds;
    @BindView(R.id.iv_goto_3)
    ImageView ivGoto3;
    @BindView(R.id.rl_edit_column_suitable_crowds)
    RelativeLayout rlEditColumnSuitableCrowds;
    @BindView(R.id.tv_column_price)
    TextView tvColumnPrice;
    @BindView(R.id.et_column_price)
    EditText etColumnPrice;
    @BindView(R.id.iv_goto_5)
    ImageView ivGoto5;
    @BindView(R.id.rl_edit_column_price)
    RelativeLayout rlEditColumnPrice;

    @BindView(R.id.tv_column_distribution)
    TextView tvColumnDistribution;
    @BindView(R.id.et_column_distribution)
    TextView etColumnDistribution;
    @BindView(R.id.iv_goto_6)
    ImageView ivGoto6;
    @BindView(R.id.rl_edit_column_distribution_ratio)
    RelativeLayout rlEditColumnDistributionRatio;

    @BindView(R.id.et_column_add_activity)
    TextView etColumnAddActivity;
    @BindView(R.id.switch_column_invite_teacher)
    TextView switchColumnInviteTeacher;
    @BindView(R.id.tv_goto8)
    TextView tvGoto8;
    @BindView(R.id.iv_goto_4)
    ImageView ivGoto4;
    @BindView(R.id.rl_column_add_activity)
    RelativeLayout rl_column_add_activity;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R.id.lv_create_column_chosen_list)
    SwipeMenuListView lvCreateColumnChosenList;
    @BindView(R.id.ll_create_column_chosen_list)
    LinearLayout llCreateColumnChosenList;
    @BindView(R.id.ll_add_course)
    LinearLayout llAddCourse;
    @BindView(R.id.sv_create_column)
    CustomScrollView svCreateColumn;
    /**
     * Created in initViews; initChosenList gives it a callback that writes a non-empty title to
     * both the title field and the shared column bean.
     */
    private DialogColumnCreate titleDialog;
    @BindView(R.id.tv_upload_message)
    TextView tvUploadMessage;
    /**
     * Holds the last non-empty text passed to showToast.
     */
    private String introductionText="";
    /**
     * Price-reset warning; created in initViews, its text is set in initData, and
     * refreshColumnViews shows it for one ctype and period combination.
     */
    private DialogTips tipsDialog;

    /**
     * Uses presenter and titleDialog, so it must run after both exist; swipe menu clicks on the
     * list come back to onMenuItemClick, and pull refresh and load more are turned off.
     */
    private void initChosenList() {
        SwipeMenuCreator creator = presenter.createSwipeMenuCreator();
        lvCreateColumnChosenList.setMenuCreator(creator);
        presenter.setupListAdapter();
        lvCreateColumnChosenList.setPullRefreshEnable(false);
        lvCreateColumnChosenList.setPullLoadEnable(false);
        lvCreateColumnChosenList.setOnMenuItemClickListener(this);
        titleDialog.setCallback(new DialogColumnCreate.MessageCallback() {
            @Override
            public void onInput(String text) {
                // Empty input is ignored, so the previous title stays in both the view and the
                // bean.
                if(!TextUtils.isEmpty(text)){
                    etColumnTitle.setText(text);
                    CreateColumnMessage.getInstance().getColumnBean().setTitle(text);
                }

            }
        });
    }
    /**
     * Repaints every summary row from the shared column bean; it runs on each resume, so values
     * changed by editor screens opened for result show up on return. Background and title are left
     * as they were when empty, while the price field is cleared.
     */
    private void refreshColumnViews(){
        if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getBackground())){
            if(CreateColumnMessage.getInstance().getColumnBean().isIsupload()){
                ivColumnBackground.setImageURI("file://"+CreateColumnMessage.getInstance().getColumnBean().getBackground());
            }else{
                ivColumnBackground.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getBackground());
            }
        }
        if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())){
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        // ctype 2 shows this row as on (开启); any other value shows it as off (关闭).
        if(CreateColumnMessage.getInstance().getColumnBean().getCtype()==2){
            etColumnSuitableCrowds.setText("开启");
        }else{
            etColumnSuitableCrowds.setText("关闭");
        }
        // Whatever the ctype and period, a non-empty bean price is shown and an empty one clears
        // the field.
        if (CreateColumnMessage.getInstance().getColumnBean().getCtype()==1){
            if(CreateColumnMessage.getInstance().getColumnBean().getPeriod()>0){
                if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    etColumnPrice.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }else{
                    etColumnPrice.setText("");
                }
            }else{
                if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    etColumnPrice.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }else{
                    etColumnPrice.setText("");
                }
            }
        }else{
            if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                etColumnPrice.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
            }else{
                etColumnPrice.setText("");
            }
        }

        // A share scale of 0 reads as off; any other value, including a negative one, reads as on.
        if(CreateColumnMessage.getInstance().getColumnBean().getShare_scale()==0){
            etColumnDistribution.setText("关闭");
        }else{
            etColumnDistribution.setText("开启");
        }
        // Reads on only when a lecturer exists with a non-empty nickname; a null lecturer or a
        // null or empty nickname reads off.
        if(CreateColumnMessage.getInstance().getColumnBean().getLecturer()!=null&&CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname()!=null&&!"".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())){
            switchColumnInviteTeacher.setText("开启");
        }else{
            switchColumnInviteTeacher.setText("关闭");
        }
        // Shows the course count with the 节 unit, for example 3 courses give "3节"; a null or empty
        // list clears the field.
        if(CreateColumnMessage.getInstance().getCourseList()!=null&&CreateColumnMessage.getInstance().getCourseList().size()>0){
            etColumnAddActivity.setText(CreateColumnMessage.getInstance().getCourseList().size()+"节");
        }else{
            etColumnAddActivity.setText("");
        }
        // ctype 2 with a positive period shows the price-reset warning; because this runs on every
        // resume, the dialog appears again each time the screen returns while that combination
        // holds.
        if(CreateColumnMessage.getInstance().getColumnBean().getCtype()==2&&CreateColumnMessage.getInstance().getColumnBean().getPeriod()>0){
            tipsDialog.show(getSupportFragmentManager());
        }
    }
    private void initPlaceholder() {
    }

    @Override
    public void showToast(String text) {
        // Stores non-empty text and hides the introduction field; null or empty text leaves both
        // untouched.
        if(!TextUtils.isEmpty(text)){
            introductionText=text;
            if(!"".equals(introductionText)){
                etColumnIntroduction.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setListVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the chosen-course section takes no space when hidden.
        llCreateColumnChosenList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitleError(String errorInfo) {

    }

    @Override
    public void showCoverError(String errorInfo) {

    }

    @Override
    public void showPriceError(String errorInfo) {
        if(!TextUtils.isEmpty(errorInfo)){
            etColumnDistribution.setText(errorInfo);
        }
    }

    @Override
    public void showDescError(String errorInfo) {
        tvTitleFinish.setText(errorInfo);
    }

    @Override
    public void showNameError(String errorInfo) {

    }

    @Override
    public void showTagError(String errorInfo) {

    }
    @Override
    public void showLoadError(String errorInfo) {

    }
    @Override
    public void showSubmitError(String errorInfo) {
        if(!TextUtils.isEmpty(errorInfo)){
            etColumnSuitableCrowds.setText(errorInfo);
        }
    }

    @Override
    public void setSubmitEnabled(boolean visible) {

    }

    @Override
    public void setTitle(String title) {
        tvTitleName.setText(title);
    }

    @Override
    public void selectColumnIndex(int position) {
        ListViewItemHeightUtil.setListViewHeightLogged(lvCreateColumnChosenList,position,45);
    }

    @Override
    public ListView getListView() {
        return lvCreateColumnChosenList;
    }



    @Override
    public void setAddVisible(boolean visible) {
        // GONE removes the add-activity row from the layout entirely instead of leaving a blank
        // gap.
        rl_column_add_activity.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showImageError(String errorInfo) {
        if(!TextUtils.isEmpty(errorInfo)){
            etColumnPrice.setText(errorInfo);
        }
    }

    @Override
    public void showCourseTip(String errorInfo) {
        if(!TextUtils.isEmpty(errorInfo)){
            ivColumnBackground.setImageURI(Uri.parse(errorInfo));
        }

    }

    @Override
    public void submitColumn(String required,String description,boolean isCreate) {

    }

    /**
     * Work is posted with runOnUiThread, so the caller may report from a background thread. With
     * isedit true, a result of "fail" shows the server message and the screen stays open. Any
     * other result returns the bean, description and ratio with result code 12888, destroys the
     * singleton and finishes.
     */
    @Override
    public void updateColumn(String description,String ratio,boolean isedit,ColumnBean.ColumnsBean columnBean){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isedit){
                    if("fail".equals(columnBean.getResult())){
                        ToastUtil.showToast(columnBean.getMessage());
                    }else{
                        Toastor.showShort("专栏编辑成功");
                        Intent intent = new Intent();
                        intent.putExtra("description",description);
                        intent.putExtra("ratio",ratio);
                        CreateColumnMessage.getInstance().getColumnBean();
                        if(CreateColumnMessage.getInstance().getColumnBean().getLecturer()==null){
                            Log.d("Lecturer","Lecturer=null");
                        }
                        if(CreateColumnMessage.getInstance().getColumnBean().getLecturer()!=null&&!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())){
                            Log.d("Lecturer",CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
                        }
                        // The bean is put into the intent before destroy runs, so the caller gets
                        // the edited column data.
                        intent.putExtra("createcolumnBean", CreateColumnMessage.getInstance().getColumnBean());
                        setResult(12888,intent);
                        CreateColumnMessage.getInstance().destroy();
                        finish();
                    }

                }else{
                    Toastor.showShort("专栏编辑失败");
                }


            }
        });

    }

    /**
     * Posted to the UI thread. When the flag is true, it shows the created toast, clears the
     * shared builder, posts MessageEvent 101 on the default EventBus for other subscribers and
     * finishes; otherwise it only shows the failure toast and the screen stays open.
     */
    @Override
    public void showColumnDetail(boolean fail, ColumnBean.ColumnsBean loginUser)  {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fail){
                    Toastor.showShort("专栏创建成功");
                    CreateColumnMessage.getInstance().destroy();
                    EventBus.getDefault().post(new MessageEvent(101,""));
                    finish();
                }else {
                    Toastor.showShort("专栏创建失败");
                }
            }
        });
    }
    @Override
    protected void initData() {
        // The presenter reads the launching intent before the list is set up; tipsDialog must
        // already exist from initViews for the message to be set.
        presenter.initFromIntent(getIntent());
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置,请重新设置价格");
        initChosenList();
        initPlaceholder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through the ViewBinder; every id it looks
        // up must be in the content view present at that moment, or binding throws.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Sets the layout and creates both dialogs; the finish button is hidden, so saving from
        // this screen goes through tvUploadMessage instead.
        setContentView(R.layout.activity_create_column2);
        titleDialog = new DialogColumnCreate();
        tvTitleFinish.setVisibility(View.GONE);
        tipsDialog=new DialogTips();
        tipsDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int pos) {

                // Position 1 clears the bean price and mirrors the empty value into the price
                // field; other positions change nothing.
                if(pos==1){
                    CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                    etColumnPrice.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results go to the presenter without calling super; the rows are repainted in
        // onResume, which Android runs after this callback when returning to the activity.
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshColumnViews();
    }
    /**
     * This id list must match the ids given listeners in the ViewBinder; clicks arrive debounced,
     * and the switch below tells them apart by view id.
     */
    @OnClick({R.id.iv_title_back_button,R.id.rl_upload_background, R.id.rl_edit_column_title, R.id.rl_edit_column_introduction,R.id.rl_edit_column_suitable_crowds,
            R.id.tv_title_finish,R.id.rl_edit_column_distribution_ratio,R.id.rl_column_add_activity,R.id.tv_add_course,R.id.tv_upload_message,
            R.id.rl_column_invite_teacher})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // Both the hidden finish button and tvUploadMessage call saveColumn, but only the
                // tvUploadMessage path first copies the trimmed price into the bean.
                presenter.saveColumn();
                break;
            case R.id.rl_upload_background:
                Intent intent = new Intent();
                intent.putExtra("isBackgournd", true);
                intent.setClass(this, PhotoSelectActivity.class);
                // Each editor branch uses its own request code, which onActivityResult passes
                // unchanged to the presenter along with the returned data.
                startActivityForResult(intent, 1286);
                break;
            case R.id.rl_edit_column_distribution_ratio://分销比例
                    Intent intent3 = new Intent(this, CreateColumnDataActivity.class);
                // The current distribution label is passed to the editor only when the title label
                // has text.
                if(!TextUtils.isEmpty(tvColumnTitle.getText())) {
                    intent3.putExtra("edit_suitable_crowds",etColumnDistribution.getText());
                }
                intent3.putExtra("edit_type", 16);
                startActivityForResult(intent3, 288);
                break;
            case R.id.rl_edit_column_introduction:

                Intent intent9 = new Intent(this, CreateColumnDataActivity.class);
                intent9.putExtra("edit_type", 18);
                startActivityForResult(intent9, 290);
                break;
            case R.id.rl_edit_column_title:

                Intent intent5 = new Intent(this, CreateColumnDataActivity.class);
                intent5.putExtra("edit_type", 21);
                startActivityForResult(intent5, 292);

                break;
            case R.id.rl_column_add_activity:
                Intent intent6 = new Intent(this, CreateColumnAddCouseActivity.class);
                intent6.putExtra("edit_type", 19);
                startActivityForResult(intent6, 291);
                break;
            case R.id.rl_edit_column_suitable_crowds:
                Intent intent8 = new Intent(this, CreateColumnDataActivity.class);
                if(!TextUtils.isEmpty(tvColumnTitle.getText())) {
                    intent8.putExtra("edit_suitable_crowds",etColumnSuitableCrowds.getText());
                }
                intent8.putExtra("edit_type", 9);
                startActivityForResult(intent8, 281);
                break;
            case R.id.tv_add_course:
                Intent intentAdd = new Intent(this, AddCourseActivity.class);
                intentAdd.putExtra("add_type", 768);
                startActivityForResult(intentAdd, 279);
                break;
            case R.id.tv_upload_message:
                // The trimmed price goes into the bean before the presenter saves, so " 9.9 " is
                // stored as "9.9" and whitespace-only input becomes an empty price.
                if(!TextUtils.isEmpty(etColumnPrice.getText().toString().trim())) {
                    CreateColumnMessage.getInstance().getColumnBean().setPrice(etColumnPrice.getText().toString().trim());
                }else{
                    CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                }
                presenter.saveColumn();

                break;
            case R.id.rl_column_invite_teacher:
                Intent intent13 = new Intent(this, CreateColumnDataActivity.class);
                intent13.putExtra("edit_type", 17);
                startActivityForResult(intent13, 289);
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the only handled menu item and removes the course at that list position
        // through the presenter; returning false lets the list close the open menu.
        switch(index){
            case 0://删除
                presenter.removeCourse(position);
                break;
        }
        return false;
    }

    @Override
    public void setCourseAdapter(AddCourseListAdapter addCourseListAdaper) {
        lvCreateColumnChosenList.setAdapter(addCourseListAdaper);
    }

    @Override
    protected CreateSmartColumnPresenter createPresenter() {
        // The presenter gets this activity both as its context and as its view.
        return CreateSmartColumnPresenter.newInstance(this,this);
    }
    /**
     * Attaches a watcher that keeps a ratio field within minRatio and maxRatio, inclusive; -1 for
     * either bound turns off every check. An in-range value is stored in distributionRatio and
     * sent to the presenter on every edit, not only when the user finishes.
     */
    public void addRatioWatcher(final EditText ratioView, double minRatio,double maxRatio) {
        ratioView.addTextChangedListener(new TextWatcher() {
            boolean b = true;
            String lastStr;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start > 1&&minRatio!=-1&&maxRatio!=-1) {
                    double eidt = Double.parseDouble(s.toString());
                    if (eidt >= maxRatio) {
                        if (eidt < minRatio) {
                            s = String.valueOf(minRatio);
                            ratioView.setText(s);
                        }
                    }
                    ratioView.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so the setText("") below re-enters here and returns at
                // once instead of looping into the error path again.
                if (s == null || s.toString().equals("")||minRatio ==-1||maxRatio ==-1) return;
                double val = 0;
                // Unparseable text leaves val at 0, and the range check then judges it like a
                // typed 0.
                try {
                    val = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {

                }
                // For example, with bounds 1 and 99, "50" is accepted and sent, while "150" or "0"
                // clears the field and shows the fixed 1-to-99 toast.
                if (val <= maxRatio && val >= minRatio) {
                    distributionRatio = s.toString();
                    presenter.updateInvitedScale(distributionRatio);

                } else {
                    // The first out-of-range value also has its leading character deleted once,
                    // guarded by b; later out-of-range values skip this step.
                    if (b) {
                        Editable ee = s.delete(0, 1);
                        lastStr = ee.toString();
                        b = false;
                    }
                    ratioView.setText("");
                    ToastUtil.showToast("分成比例在1到99");
                }
            }
        });
    }




}
