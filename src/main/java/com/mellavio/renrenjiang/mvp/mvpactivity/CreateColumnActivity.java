/*
 * Screen where a user fills in a new column and submits it. It covers the cover image, title,
 * introduction, target audience, purchase note, price, distribution, a swipeable course list and
 * an optional invited-lecturer share. initViews sets the layout, and onCreate binds the views
 * after super.onCreate. initData asks CreateColumnPresenter to load the column from the launching
 * intent, then wires the ratio watcher, the course list and the lecturer toggle. Each editable row
 * opens another activity for a result, every result is handed unchanged to
 * presenter.onActivityResult, and the presenter reports back through the CreateColumnView methods,
 * which write into the bound views. The two submit callbacks post to the UI thread and close the
 * screen on success.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;
import com.mellavio.renrenjiang.mvp.iview.CreateColumnView;
import com.mellavio.renrenjiang.mvp.presenter.CreateColumnPresenter;
import com.mellavio.renrenjiang.ui.activity.ChooseTeacherActivity;
import com.mellavio.renrenjiang.ui.activity.EditTrailerDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.widget.CustomScrollView;
import com.mellavio.renrenjiang.utils.ListViewItemHeightUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.zcw.togglebutton.ToggleButton;

public class CreateColumnActivity extends BaseMvpCustomStatusBarActivity<CreateColumnPresenter>implements CreateColumnView,SwipeMenuListView.OnMenuItemClickListener {
   /**
    * Introduction text last pushed by the presenter through showToast. It starts empty, and the
    * introduction row's click screens it for markup before passing it to the editor.
    */
   private String introductionText="";
   /**
    * Last ratio entry the watcher accepted as within range. It is written only just before being
    * passed to presenter.setInvitedScale.
    */
   private String ratioText="";


    /**
     * Writes the result unconditionally, so an empty string clears tvTeachername. Several other
     * show methods instead ignore empty input.
     */
    @Override
    public void showNameError(String result) {
       tvTeachername.setText(result);
    }

    @Override
    public void showDescError(String result) {
       tvTitleFinish.setText(result);
    }

    @Override
    public void showCoverError(String result) {
       tvTeachername.setText(result);
    }

    /**
     * Null or empty results are ignored, so the distribution field keeps its previous text.
     */
    @Override
    public void showPriceError(String result) {
      if (!TextUtils.isEmpty(result)){
          etColumnDistribution.setText(result);
      }
    }

    /**
     * etProportions carries the ratio watcher, so this setText runs it. A number outside 0 to 99
     * is cleared with a toast, an in-range number goes to setInvitedScale, and non-numeric text is
     * left unchecked.
     */
    @Override
    public void showTagError(String result) {
          etProportions.setText(result);
    }

    /**
     * Gives the presenter direct access to the course list view.
     */
    @Override
    public ListView getListView(){
      return  lvCreateColumnChosenList;
    }

    @Override
    public void updateColumn(String name, String profile, boolean isSuccess, ColumnBean.ColumnsBean columninfo) {

    }

    /**
     * loadColumnFromIntent runs before the watcher is attached. Any text written into
     * etProportions during loading is therefore not range-checked. The bounds are 0 and 99; the
     * watcher treats -1 for either bound as unbounded.
     */
    @Override
    protected void initData() {
       presenter.loadColumnFromIntent(getIntent());
        addRatioWatcher(etProportions,0,99);
        setuplv();
        setuplytogglebutton();

    }

    /**
     * Only user toggles reach this listener. It informs the presenter first, then shows or hides
     * the teacher-selection and ratio rows together. setListVisible applies the same visibility
     * for presenter-driven changes.
     */
    private void setuplytogglebutton() {
        switchColumnInviteTeacher.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                presenter.setLecturerEnabled(on);
                if (on) {
                    rlSelectTearch.setVisibility(View.VISIBLE);
                    rlProportions.setVisibility(View.VISIBLE);
                } else {
                    rlSelectTearch.setVisibility(View.GONE);
                    rlProportions.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The swipe menu creator comes from the presenter and is installed before initCourseList runs.
     * Pull-to-refresh and load-more are turned off, and swipe-menu taps come back to
     * onMenuItemClick on this activity.
     */
    private void setuplv(){
        SwipeMenuCreator menuCreator = presenter.createSwipeMenuCreator();
        lvCreateColumnChosenList.setMenuCreator(menuCreator);
        presenter.initCourseList();
        lvCreateColumnChosenList.setPullRefreshEnable(false);
        lvCreateColumnChosenList.setPullLoadEnable(false);
        lvCreateColumnChosenList.setOnMenuItemClickListener(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_column);
    }


    @Override
    public void showTitleError(String result) {
        if (!TextUtils.isEmpty(result)){
            etColumnTitle.setText(result);
        }
    }

    /**
     * Here "enabled" only shows or hides the chosen-course container; nothing else changes state.
     */
    @Override
    public void setSubmitEnabled(boolean enable) {
        llCreateColumnChosenList.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError(String msg) {
     if (!TextUtils.isEmpty(msg)){
         etColumnPurchaseNote.setText(msg);
        }
    }

    /**
     * Every request code started from onClick arrives here and is handled solely by the presenter,
     * so the request code is all that tells the results apart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Single handler for the eleven clickable ids. Each editor is started with its own request
     * code. The shared ColumnEditActivity is told which field it is editing only through the
     * edit_type extra: 1 for title, 3 for audience, 4 for purchase note.
     */
    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish, R.id.rl_edit_column_distribution_ratio, R.id.rl_edit_column_suitable_crowds, R.id.rl_edit_column_price, R.id.rl_edit_column_title, R.id.rl_edit_column_introduction, R.id.rl_edit_column_purchase_note, R.id.rl_upload_background, R.id.rl_select_tearch, R.id.tv_add_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // Submitting is left entirely to the presenter. The outcome comes back later
                // through showColumnDetail or submitColumn.
                presenter.submitColumn();
                break;
            case R.id.rl_edit_column_distribution_ratio:
                Intent distributionIntent = new Intent(CreateColumnActivity.this,ColumnEditDistributionActivity.class);
                // The whole column object from the presenter is passed, so
                // ColumnEditDistributionActivity receives every field, not just the distribution
                // values.
                distributionIntent.putExtra("columnBean",presenter.getColumn());
                startActivityForResult(distributionIntent,278);
                break;
            case R.id.rl_edit_column_price:
                Intent priceIntent = new Intent(this, ColumnPriceEditActivity.class);
                // Reads price and period from presenter.getColumn(), which must already be
                // non-null when this row is tapped.
                priceIntent.putExtra("edit_price",presenter.getColumn().getPrice());
                priceIntent.putExtra("edit_period",presenter.getColumn().getPeriod());
                startActivityForResult(priceIntent,277);
                break;
            case R.id.rl_edit_column_suitable_crowds:
                Intent suitableCrowdsIntent = new Intent(this, ColumnEditActivity.class);
                // Whether the current audience text is sent depends on tvColumnTitle being
                // non-empty. The purchase-note and title rows below use the same condition.
                if (!TextUtils.isEmpty(tvColumnTitle.getText())) {
                    suitableCrowdsIntent.putExtra("edit_suitable_crowds",etColumnSuitableCrowds.getText() );
                }
                suitableCrowdsIntent.putExtra("edit_type", 3);
                startActivityForResult(suitableCrowdsIntent, 275);
                break;
            case R.id.tv_add_course:
                Intent addCourseIntent = new Intent(CreateColumnActivity.this, AddCourseActivity.class);
                addCourseIntent.putExtra("add_type", 768);
                startActivityForResult(addCourseIntent,279);
                break;
            case R.id.rl_select_tearch:
                Intent selectTeacherIntent = new Intent(CreateColumnActivity.this, ChooseTeacherActivity.class);
                startActivityForResult(selectTeacherIntent,8193);
                break;
            case R.id.rl_edit_column_purchase_note:
                Intent purchaseNoteIntent = new Intent(this, ColumnEditActivity.class);
                if (!TextUtils.isEmpty(tvColumnTitle.getText())) {
                    purchaseNoteIntent.putExtra("edit_purchase_note", etColumnPurchaseNote.getText());
                }
                purchaseNoteIntent.putExtra("edit_type", 4);
                startActivityForResult(purchaseNoteIntent, 276);
                break;
            case R.id.rl_edit_column_introduction:
                Intent introductionIntent = new Intent(this, EditTrailerDescriptionSynchysisActivity.class);
                if (!TextUtils.isEmpty(tvColumnTitle.getText())){
                    // String.matches must cover the whole string, so this first test catches only
                    // text that is entirely one tag-like run. The second test refuses any text
                    // containing "</". For example, "<p>hi</p>" is refused with a toast and no
                    // editor opens, while "plain text" is sent as editContent. When tvColumnTitle
                    // is empty, the editor opens with no content at all.
                    if (introductionText.matches("<[^img]*?./?>")) {

                        //包含HTML标签
                        ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");
                    }else {
                        if (introductionText.trim().contains("</")) {
                            ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");

                        }else {
                            introductionIntent.putExtra("editContent", introductionText);
                            startActivityForResult(introductionIntent, 12290);
                        }
                    }
                }else{
                    startActivityForResult(introductionIntent, 12290);
                }

                break;
            case R.id.rl_upload_background:
                Intent intent = new Intent();
                // The extra key is used exactly as spelled here, and the receiving activity must
                // read the same key.
                intent.putExtra("isBackgournd", true);
                intent.setClass(CreateColumnActivity.this, PhotoSelectActivity.class);
                startActivityForResult(intent, 1286);
                break;
            case R.id.rl_edit_column_title:
                Intent titleIntent = new Intent(this, ColumnEditActivity.class);
                if (!TextUtils.isEmpty(tvColumnTitle.getText())) {
                    titleIntent.putExtra("edit_title", etColumnTitle.getText());
                }
                titleIntent.putExtra("edit_type", 1);
                startActivityForResult(titleIntent, 273);
                break;
        }
    }

    @Override
    public void setAddVisible(boolean visible) {
     llAddCourse.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setListVisible(boolean on) {
        if (on){
            // This mirrors the toggle listener's visibility but does not call setLecturerEnabled;
            // the switch itself is changed through setToggleOn() and setToggleOff().
            switchColumnInviteTeacher.setToggleOn();
            rlSelectTearch.setVisibility(View.VISIBLE);
            rlProportions.setVisibility(View.VISIBLE);
        }else {
            switchColumnInviteTeacher.setToggleOff();
            rlSelectTearch.setVisibility(View.GONE);
            rlProportions.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the message as an image URI into the SimpleDraweeView cover; an empty message leaves
     * the current image unchanged.
     */
    @Override
    public void showCourseTip(String msg) {
      if (!TextUtils.isEmpty(msg)){
          ivColumnBackground.setImageURI(Uri.parse(msg));
        }
    }

    @Override
    public void showImageError(String msg) {
     if (!TextUtils.isEmpty(msg)){
         etColumnPrice.setText(msg);
        }
    }

    @Override
    public void setTitle(String name) {
        tvTitleName.setText(name);
    }

    /**
     * The bound fields stay null until ButterKnife.bind returns. Anything the base class runs
     * inside super.onCreate that touches them would see null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showSubmitError(String msg) {
      if (!TextUtils.isEmpty(msg)){
          etColumnSuitableCrowds.setText(msg);
        }
    }

    /**
     * Shows nothing: non-empty text is stored in introductionText for the introduction click to
     * screen later. The introduction field is set INVISIBLE rather than GONE, so it still takes up
     * its space in the layout.
     */
    @Override
    public void showToast(String mes) {
        if (!TextUtils.isEmpty(mes)) {
            introductionText = mes;
            if (!"".equals(introductionText)) {
                etColumnIntroduction.setVisibility(View.INVISIBLE);
            }
        }

    }

    @BindView(R.id.iv_goto_2)
    ImageView ivGoto2;
    @BindView(R.id.iv_goto_3)
    ImageView ivGoto3;
    @BindView(R.id.iv_goto_4)
    ImageView ivGoto4;
    @BindView(R.id.iv_goto_5)
    ImageView ivGoto5;
    @BindView(R.id.iv_goto_6)
    ImageView ivGoto6;
    @BindView(R.id.iv_goto_7)
    ImageView ivGoto7;
    @BindView(R.id.tv_goto8)
    TextView tvGoto8;

    /**
     * Passes this activity as the view, so the presenter's callbacks land on the CreateColumnView
     * methods above.
     */
    @Override
    protected CreateColumnPresenter createPresenter() {
        return CreateColumnPresenter.createPresenter(this);
    }
    /**
     * Attaches a numeric range check to the given field; -1 for either bound disables the checks
     * in both callbacks. flag and s belong to this one watcher instance and persist across edits.
     */
    public  void addRatioWatcher(EditText et, final double minValue, final double maxValue){
        et.addTextChangedListener(new TextWatcher() {
            boolean flag = true;
            private String s;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //长度大于2且有边界
                if (start > 1 &&( minValue != -1&& maxValue != -1)) {
                    double anInt = Double.parseDouble(charSequence.toString());

                    if(!(anInt< maxValue)){
                        if (anInt< minValue){
                            charSequence =  String.valueOf(minValue);
                            et.setText(charSequence);
                        }
                    }
                    // Keeps the cursor at the end of the current text after any replacement.
                    et.setSelection(charSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.equals("")){
                    if (minValue == -1 || maxValue == -1)
                        return;
                    // Parse failures, such as a lone "." or "-", return without reporting.
                    double anInt = 0;
                    try {
                        anInt = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException ignored) {
                        return;
                    }
                    // Example: "50" is in range and becomes the invited scale. "150" is out of
                    // range, so the field is cleared and the toast shown. Clearing re-enters this
                    // watcher with empty text; the parse fails, so nothing is reported.
                    if (!(anInt <= maxValue && anInt >= minValue)) {
                        // Only the first out-of-range value in this watcher's lifetime has its
                        // first character deleted. That delete re-enters afterTextChanged with the
                        // shorter text: for "150" the nested call sees "50", which is in range and
                        // goes to setInvitedScale before the field is cleared.
                        if (flag) {
                            s = editable.delete(0, 1).toString();
                            flag = false;
                        }
                        et.setText("");
                        ToastUtil.showToast("分成比例在1到99");
                    } else {
                        // Only values within both bounds reach the presenter.
                        ratioText =  editable.toString();
                        presenter.setInvitedScale(ratioText);
                     }

                }

            }
        });

    }

    /**
     * runOnUiThread lets the presenter call this from any thread. On success the screen finishes
     * without setting a result; on failure it stays open with a toast.
     */
    @Override
    public void showColumnDetail(final boolean isSuccess, final ColumnBean.ColumnsBean columnBean){
        CreateColumnActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess){
                    Toastor.showShort("专栏创建成功");
                    finish();
                }else{
                    Toastor.showShort("专栏创建失败");
                }
            }

        });

    }

    /**
     * On success, returns to the caller with result code 12888 and the column object. columnId
     * travels under "description" and columnCover under "ratio".
     */
    @Override
    public void submitColumn(final String columnId, final String columnCover,final boolean isSuccess) {
        CreateColumnActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess){
                    Toastor.showShort("专栏编辑成功");
                    Intent intent = new Intent();
                    intent.putExtra("description", columnId);
                    intent.putExtra("ratio", columnCover);
                    presenter.getColumn();
                    intent.putExtra("createcolumnBean",presenter.getColumn());
                    CreateColumnActivity.this.setResult(12888, intent);
                    finish();
                }else{
                    Toastor.showShort("专栏编辑失败");
                }
            }

        });
    }


    /**
     * Delegates to ListViewItemHeightUtil with the list, the given index and a fixed 45; no row is
     * selected here.
     */
    @Override
    public void selectColumnIndex(int index) {
       ListViewItemHeightUtil.setListViewHeightLogged(lvCreateColumnChosenList, index, 45);
    }

    @Override
    public void setCourseAdapter(AddCourseListAdapter courseAdapter) {
      lvCreateColumnChosenList.setAdapter(courseAdapter);
    }


    /**
     * Only menu item 0 is handled, removing the course at that row through the presenter.
     * Returning false lets the swipe menu close after the tap.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                presenter.removeCourse(position);
                break;
        }
        return false;
    }


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.sv_create_column)
    CustomScrollView svCreateColumn;
    @BindView(R.id.iv_column_background)
    SimpleDraweeView ivColumnBackground;
    @BindView(R.id.rl_upload_background)
    RelativeLayout rlUploadBackground;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    /**
     * Declared as TextView although its name begins with "et". The title editor receives its text
     * when it is opened.
     */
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
    @BindView(R.id.rl_edit_column_introduction)
    RelativeLayout rlEditColumnIntroduction;
    @BindView(R.id.tv_column_suitable_crowds)
    TextView tvColumnSuitableCrowds;
    @BindView(R.id.et_column_suitable_crowds)
    TextView etColumnSuitableCrowds;
    @BindView(R.id.rl_edit_column_suitable_crowds)
    RelativeLayout rlEditColumnSuitableCrowds;
    @BindView(R.id.tv_column_purchase_note)
    TextView tvColumnPurchaseNote;
    @BindView(R.id.et_column_purchase_note)
    TextView etColumnPurchaseNote;
    @BindView(R.id.rl_edit_column_purchase_note)
    RelativeLayout rlEditColumnPurchaseNote;
    @BindView(R.id.tv_column_price)
    TextView tvColumnPrice;
    @BindView(R.id.et_column_price)
    TextView etColumnPrice;
    @BindView(R.id.rl_edit_column_price)
    RelativeLayout rlEditColumnPrice;
    @BindView(R.id.tv_column_distribution)
    TextView tvColumnDistribution;
    @BindView(R.id.et_column_distribution)
    TextView etColumnDistribution;
    @BindView(R.id.rl_edit_column_distribution_ratio)
    RelativeLayout rlEditColumnDistributionRatio;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    /**
     * Also exposed to the presenter through getListView, so both this class and the presenter act
     * on the same list.
     */
    @BindView(R.id.lv_create_column_chosen_list)
    SwipeMenuListView lvCreateColumnChosenList;
    @BindView(R.id.ll_create_column_chosen_list)
    LinearLayout llCreateColumnChosenList;
    @BindView(R.id.ll_add_course)
    LinearLayout llAddCourse;
    @BindView(R.id.switch_column_invite_teacher)
    ToggleButton switchColumnInviteTeacher;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.tv_upload_poster)
    TextView tvUploadPoster;
    @BindView(R.id.rl_select_tearch)
    RelativeLayout rlSelectTearch;
    @BindView(R.id.tv_select_tearch)
    TextView tvSelectTearch;
    /**
     * The only field bound as EditText; it carries the 0 to 99 ratio watcher attached in initData.
     */
    @BindView(R.id.et_proportions)
    EditText etProportions;
    @BindView(R.id.tv_proportions)
    TextView tvProportions;
    @BindView(R.id.tv_teachername)
    TextView tvTeachername;
    @BindView(R.id.rl_proportions)
    RelativeLayout rlProportions;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
}
