/*
 * Shows the form for creating or editing a service and leaves most decisions to a ServicePresenter
 * that is built with this activity as its view. initData hands the launching intent and the mode
 * radio group to the presenter. The ServiceProgressView methods below are the callbacks through
 * which the form is filled and results are reported. Each row click opens a separate screen under
 * its own request code, and onActivityResult passes every result back to the presenter. The
 * editMode flag, set through setEditMode, decides whether publish updates or submits, and whether
 * editor screens start from the presenter's stored service or from the displayed text.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.iview.ServiceProgressView;
import com.mellavio.renrenjiang.mvp.presenter.ServicePresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

/**
 * 发布服务活动页
 */

public class PublishAndEditServiceActivity extends BaseMvpActivity<ServicePresenter> implements ServiceProgressView<ServiceBean> {
    /**
     * Each bound field below is assigned by the binder when the layout is bound and set back to
     * null on unbind, so code that may run after unbind has to check for null.
     */
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.iv_user_service_edit_bg)
    SimpleDraweeView ivUserServiceEditBg;
    @BindView(R.id.iv_user_service_edit_photo)
    ImageView ivUserServiceEditPhoto;
    @BindView(R.id.tv_user_service_edit_name)
    TextView tvUserServiceEditName;
    @BindView(R.id.tv_user_service_edit_name_content)
    TextView tvUserServiceEditNameContent;
    @BindView(R.id.rl_user_service_edit_name)
    RelativeLayout rlUserServiceEditName;
    @BindView(R.id.tv_user_service_edit_time)
    TextView tvUserServiceEditTime;
    @BindView(R.id.tv_user_service_edit_time_content)
    TextView tvUserServiceEditTimeContent;
    @BindView(R.id.rl_user_service_edit_time)
    RelativeLayout rlUserServiceEditTime;
    @BindView(R.id.tv_user_service_edit_place)
    TextView tvUserServiceEditPlace;
    @BindView(R.id.tv_user_service_edit_place_content)
    TextView tvUserServiceEditPlaceContent;
    @BindView(R.id.rl_user_service_edit_place)
    RelativeLayout rlUserServiceEditPlace;
    @BindView(R.id.tv_user_service_edit_detail)
    TextView tvUserServiceEditDetail;
    @BindView(R.id.tv_user_service_edit_detail_content)
    TextView tvUserServiceEditDetailContent;
    @BindView(R.id.rl_user_service_edit_detail)
    RelativeLayout rlUserServiceEditDetail;
    @BindView(R.id.tv_user_service_edit_price)
    TextView tvUserServiceEditPrice;
    @BindView(R.id.tv_user_service_edit_price_content)
    TextView tvUserServiceEditPriceContent;
    @BindView(R.id.rl_user_service_edit_price)
    RelativeLayout rlUserServiceEditPrice;
    @BindView(R.id.tv_user_service_edit_city)
    TextView tvUserServiceEditCity;
    @BindView(R.id.tv_user_service_edit_city_content)
    TextView tvUserServiceEditCityContent;
    @BindView(R.id.rl_user_service_edit_city)
    RelativeLayout rlUserServiceEditCity;
    @BindView(R.id.tv_user_service_edit_category)
    TextView tvUserServiceEditCategory;
    @BindView(R.id.tv_user_service_edit_category_content)
    TextView tvUserServiceEditCategoryContent;
    @BindView(R.id.rl_user_service_edit_category)
    RelativeLayout rlUserServiceEditCategory;
    @BindView(R.id.tv_user_service_edit_type)
    TextView tvUserServiceEditType;
    @BindView(R.id.rb_center_service_online)
    RadioButton rbCenterServiceOnline;
    @BindView(R.id.rb_center_service_offline)
    RadioButton rbCenterServiceOffline;
    @BindView(R.id.rb_center_service_mail)
    RadioButton rbCenterServiceMail;
    @BindView(R.id.rg_center_service_type)
    RadioGroup rgCenterServiceType;
    @BindView(R.id.tv_delete_service)
    TextView tvDeleteService;
    @BindView(R.id.tv_user_service_edit_publish)
    TextView tvUserServiceEditPublish;
    @BindView(R.id.tv_user_service_edit_attention)
    TextView tvUserServiceEditAttention;
    @BindView(R.id.tv_user_service_edit_attention_content)
    TextView tvUserServiceEditAttentionContent;
    @BindView(R.id.rl_user_service_edit_attention)
    RelativeLayout rlUserServiceEditAttention;
    @BindView(R.id.et_user_service_edit_inventory)
    EditText etUserServiceEditInventory;
    @BindView(R.id.ll_user_service_edit_inventory)
    LinearLayout llUserServiceEditInventory;

    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    /**
     * Stays false unless setEditMode(true) has been called. It is read only in onClick, where it
     * picks update over submit and chooses where each editor's starting text comes from.
     */
    private boolean editMode;

    @Override
    protected ServicePresenter createPresenter() {
        // Gives the presenter this activity, so the presenter can reach the view methods below.
        return new ServicePresenter(this);
    }

    @Override
    protected void initViews() {
        // This layout must contain every id the binder looks up, or binding fails at the first
        // missing one.
        setContentView(R.layout.activity_service_center);
    }

    @Override
    protected void initData() {
        // The intent is read before the radio group is handed over. Loading is hidden once both
        // presenter calls return.
        presenter.loadFromIntent(getIntent());
        presenter.bindServiceMode(rgCenterServiceType);
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every result goes to the presenter whatever its request or result code. The request
        // codes 1281 to 1289 used in onClick are what tell the different screens' results apart.
        presenter.handleResult(requestCode,resultCode,data);
    }


    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_delete_service, R.id.tv_user_service_edit_publish, R.id.iv_user_service_edit_bg, R.id.iv_user_service_edit_photo, R
            .id.rl_user_service_edit_name, R.id.rl_user_service_edit_time, R.id.rl_user_service_edit_place, R.id.rl_user_service_edit_detail,
            R.id.rl_user_service_edit_price, R.id.rl_user_service_edit_city, R.id.rl_user_service_edit_category, R.id.rl_user_service_edit_attention})
    public void onClick(View view) {
        // Shared by the editor and list branches; the back, delete, publish and image branches
        // don't use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_delete_service:
                // Only asks the presenter for a confirmation dialog; onDeleteResult later reports
                // the outcome.
                presenter.showDeleteDialog(getResources().getString(R.string.user_service_delete_toast));
                break;
            case R.id.tv_user_service_edit_publish:
                // In mail mode the inventory must parse to a positive number. For the text "0" the
                // toast shows and the method returns without publishing; for "5" the presenter
                // receives "5" as its total number. Any exception in this block is printed, and
                // control still reaches the update or submit step.
                try {
                    int overPlus ;
                    if(rbCenterServiceMail.isChecked()){
                         overPlus = Integer.valueOf(etUserServiceEditInventory.getText().toString());
                        if(overPlus<=0){
                            Toastor.showShort("邮寄库存不能为0");
                            return;
                        }else{
                            presenter.setTotalNumber(String.valueOf(overPlus));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Which presenter call runs depends only on editMode, not on which service mode is
                // checked.
                if (editMode) {
                    presenter.updateService();
                } else {
                    presenter.submitService();
                }
                break;
            // The background and photo clicks share one branch and one request code, 1286, and
            // both send the extra "isBackgournd" as true, so the request code alone does not show
            // which of the two was tapped.
            case R.id.iv_user_service_edit_bg:
            case R.id.iv_user_service_edit_photo:
                Intent chooseImageIntent = new Intent();
                chooseImageIntent.putExtra("isBackgournd", true);
                chooseImageIntent.setClass(this, PhotoSelectActivity.class);
                this.startActivityForResult(chooseImageIntent, 1286);
                break;
            // Each text row opens ServiceEditActivity with a heading in "serviceTitle" and the
            // starting text in "serviceContent". In edit mode that text comes from the presenter's
            // ServiceBean; otherwise it is what the row currently shows. The request codes are
            // name 1281, detail 1282, price 1283, time 1287, place 1288 and attention 1289.
            case R.id.rl_user_service_edit_name:
                intent.setClass(this, ServiceEditActivity.class);
                intent.putExtra("serviceTitle", "服务名称");
                if(editMode){
                    // getServiceBean() is dereferenced directly, so in edit mode the presenter
                    // must already hold a bean; the same holds for every edit-mode branch below.
                    intent.putExtra("serviceContent", presenter.getServiceBean().getTitle());
                }  else {
                    intent.putExtra("serviceContent", String.valueOf(tvUserServiceEditNameContent.getText()));
                }
                startActivityForResult(intent, 1281);
                break;
            case R.id.rl_user_service_edit_time:
                intent.setClass(this, ServiceEditActivity.class);
                intent.putExtra("serviceTitle", "服务时间");
                if(editMode){
                    intent.putExtra("serviceContent", presenter.getServiceBean().getTime_at());
                }else {
                    intent.putExtra("serviceContent", String.valueOf(tvUserServiceEditTimeContent.getText()));
                }

                startActivityForResult(intent, 1287);
                break;
            case R.id.rl_user_service_edit_place:
                intent.setClass(this, ServiceEditActivity.class);
                intent.putExtra("serviceTitle", "服务地点");
                if(editMode){
                    intent.putExtra("serviceContent", presenter.getServiceBean().getPlace());
                }else{
                    intent.putExtra("serviceContent", String.valueOf(tvUserServiceEditPlaceContent.getText()));
                }

                startActivityForResult(intent, 1288);
                break;
            case R.id.rl_user_service_edit_detail:
                intent.setClass(this, ServiceEditActivity.class);
                intent.putExtra("serviceTitle", "服务详情");
                if(editMode){
                    intent.putExtra("serviceContent", presenter.getServiceBean().getDescription());
                }else {
                    intent.putExtra("serviceContent", String.valueOf(tvUserServiceEditDetailContent.getText()));
                }

                startActivityForResult(intent, 1282);
                break;
            case R.id.rl_user_service_edit_price:
                intent.setClass(this, ServiceEditActivity.class);
                intent.putExtra("serviceTitle", "服务价格");
                if(editMode){
                    // Price and unit are joined with "@" here, while bindService shows them joined
                    // with "/". Price "50" with unit "hour" goes to the editor as "50@hour", and
                    // an empty unit sends "50" alone.
                    String price = presenter.getServiceBean().getPrice();
                    String unit = presenter.getServiceBean().getUnit();

                    intent.putExtra("serviceContent", price + (TextUtils.isEmpty(unit)?"":"@"+unit));
                }else {
                    intent.putExtra("serviceContent", String.valueOf(tvUserServiceEditPriceContent.getText()));
                }

                startActivityForResult(intent, 1283);
                break;
            // City and category both open CityListActivity, told apart by the "cityType" extra,
            // under request codes 1284 and 1285. The current value goes in "cityNum" only in edit
            // mode; create mode sends no starting value.
            case R.id.rl_user_service_edit_city:
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("cityType", "服务城市");
                if(editMode){
                    intent.putExtra("cityNum", presenter.getServiceBean().getCity());
                }
                startActivityForResult(intent, 1284);
                break;
            case R.id.rl_user_service_edit_category:
                intent.setClass(this, CityListActivity.class);
                intent.putExtra("cityType", "服务分类");
                if(editMode){
                    intent.putExtra("cityNum", presenter.getServiceBean().getChannel_id());
                }
                startActivityForResult(intent, 1285);
                break;
            case R.id.rl_user_service_edit_attention:
                intent.setClass(this, ServiceEditActivity.class);
                intent.putExtra("serviceTitle", "注意事项");
                if(editMode){
                    intent.putExtra("serviceContent", presenter.getServiceBean().getNotice());
                }else{
                    intent.putExtra("serviceContent", String.valueOf(tvUserServiceEditAttentionContent.getText()));
                }
                startActivityForResult(intent, 1289);
                break;
            // All thirteen ids bound to onClick have a case above, so clicks routed by the binder
            // never reach this branch.
            default:
        }
    }

    /**
     * The empty-field toasts go through showFieldEmptyToast; the price and inventory checks use
     * their own wording.
     */
    @Override
    public void showTitleEmptyToast() {
        showFieldEmptyToast("标题");
    }

    @Override
    public void showDetailEmptyToast() {
        showFieldEmptyToast("详情");
    }

    @Override
    public void showPriceZeroToast() {
        Toastor.showShort("服务价格不能为0哦");
    }

    @Override
    public void showCityEmptyToast() {
        showFieldEmptyToast("城市");
    }

    @Override
    public void showModeEmptyToast() {
        showFieldEmptyToast("方式");
    }

    @Override
    public void showPosterEmptyToast() {
        showFieldEmptyToast("海报");
    }

    @Override
    public void showCategoryEmptyToast() {
        showFieldEmptyToast("分类");
    }

    @Override
    public void showPriceUnitEmptyToast() {
        showFieldEmptyToast("价格单位");
    }

    @Override
    public void showInventoryZeroToast() {
        Toastor.showShort("邮寄库存量需要大于0哦");
    }

    @Override
    public void showAttentionEmptyToast() {
        showFieldEmptyToast("注意事项");
    }

    /**
     * Places the field name between "服务" and "不能为空哦", so "标题" becomes "服务标题不能为空哦".
     */
    private void showFieldEmptyToast(String fieldName) {
        Toastor.showShort("服务" + fieldName + "不能为空哦");
    }

    /**
     * Fills the form from a loaded service, and a null item changes nothing. Fields are set
     * unconditionally except price, category, notice and inventory, which keep their current text
     * when the data gives no value to show.
     */
    @Override
    public void bindService(final ServiceBean item) {


        if(null != item){
            tvUserServiceEditNameContent.setText(item.getTitle());
            tvUserServiceEditTimeContent.setText(item.getTime_at());
            tvUserServiceEditPlaceContent.setText(item.getPlace());
            tvUserServiceEditDetailContent.setText(item.getDescription());
            // An empty unit shows the price alone, as "50". A unit with a non-empty price shows
            // "50/hour". A unit with an empty price leaves the price row unchanged.
            if(TextUtils.isEmpty(item.getUnit())){
                tvUserServiceEditPriceContent.setText(item.getPrice());
            }else if(!TextUtils.isEmpty(item.getPrice())){
                tvUserServiceEditPriceContent.setText(item.getPrice() + "/" + item.getUnit());
            }
            tvUserServiceEditCityContent.setText(item.getCity());

            // The channel id is shown by its name from AppContext.codeNameMap, as setCategoryById
            // does. When the map is null, the row is left as it is.
            if(AppContext.codeNameMap !=null){
                tvUserServiceEditCategoryContent.setText(AppContext.codeNameMap.get(item.getChannel_id()));
            }


            if(!TextUtils.isEmpty(item.getNotice())){
                tvUserServiceEditAttentionContent.setText(item.getNotice());
            }

            // Modes 0, 1 and 2 check the online, offline and mail buttons. Only mail shows the
            // inventory row and fills it from the service's total number. Any other value leaves
            // the group and the inventory row as they were.
            int service_mode = item.getService_mode();
            switch (service_mode){
                case 0:
                    rgCenterServiceType.check(rbCenterServiceOnline.getId());
                    setInventoryVisible(false);
                    break;
                case 1:
                    rgCenterServiceType.check(rbCenterServiceOffline.getId());
                    setInventoryVisible(false);
                    break;
                case 2:
                    rgCenterServiceType.check(rbCenterServiceMail.getId());
                    setInventoryVisible(true);
                    // A NullPointerException raised while setting the inventory is printed, and
                    // binding still ends normally.
                    try{
                        setInventory(item.getTotal_number());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                    break;
            }
        }



    }


    @Override
    public void onCreateSuccess() {
        Toastor.showShort("服务创建成功!");
        finish();
    }

    @Override
    public void onEditSuccess() {
        Toastor.showShort("编辑服务成功!");
        finish();
    }

    @Override
    public void onDeleteResult(boolean success) {
        if(success){
            Toastor.showShort("服务删除成功！");
            finish();
        }else{
            Toastor.showShort("服务删除失败，请重试！");
        }
    }
    /**
     * This callback and the three empty ones below belong to the view interface but do nothing on
     * this screen.
     */
    @Override
    public void onRefreshState(boolean isTokenExpired) {

    }

    @Override
    public void onEditFailed() {
        Toastor.showShort("编辑服务失败,请重试!");
    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onItemLoaded(ItemBean item) {

    }

    @Override
    public void onLoadFinished(){

    }

    /**
     * The null check covers calls made while llDialogLoading is not bound, for example after the
     * binder's unbind has set it to null; hideLoading has the same guard.
     */
    @Override
    public void showLoading() {
        if(llDialogLoading !=null){
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading(){
        if(llDialogLoading !=null){
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBackgroundUri(String imagePath) {

        // Any exception from parsing the string or setting the image is printed and not passed on
        // to the caller.
        try {
            ivUserServiceEditBg.setImageURI(Uri.parse(imagePath));
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void setTitle(String title) {
        // Also recolours the title from the text_color_deep_red resource each time a title is set.
        tvTitleName.setText(title);
        tvTitleName.setTextColor(this.getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    public void setName(String name) {
        tvUserServiceEditNameContent.setText(name);
    }

    @Override
    public void setPrice(String price) {
        tvUserServiceEditPriceContent.setText(price);
    }

    @Override
    public void setTime(String time) {
        tvUserServiceEditTimeContent.setText(time);
    }

    @Override
    public void setCity(String city) {
        tvUserServiceEditCityContent.setText(city);
    }

    /**
     * Shows the numeric id as text, so 7 appears as "7". setCategoryById below shows the name
     * mapped to the id instead, and does nothing when the map is null.
     */
    @Override
    public void setCategory(int categoryId) {
        tvUserServiceEditCategoryContent.setText(String.valueOf(categoryId));
    }


    @Override
    public void setCategoryById(int categoryId) {
        if(AppContext.codeNameMap !=null){
            tvUserServiceEditCategoryContent.setText(AppContext.codeNameMap.get(categoryId));
        }
    }

    @Override
    public void setPlace(String place) {
        tvUserServiceEditPlaceContent.setText(place);
    }

    @Override
    public void setDetail(String detail) {
        tvUserServiceEditDetailContent.setText(detail);
    }

    @Override
    public void setAttention(String attention) {
        tvUserServiceEditAttentionContent.setText(attention);
    }

    @Override
    public void setInventory(String inventory) {
        etUserServiceEditInventory.setText(inventory);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
     */
    @Override
    public void setInventoryVisible(boolean visible) {
        llUserServiceEditInventory.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    @Override
    public void showCreateFailedToast() {
        Toastor.showShort("创建服务失败");
    }

    @Override
    public void showDeleteButton() {
        tvDeleteService.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteButton() {
        tvDeleteService.setVisibility(View.GONE);
    }

    /**
     * enablePublish and disablePublish change the background and the enabled state together, so
     * the button's look matches its enabled state.
     */
    @Override
    public void enablePublish() {
        tvUserServiceEditPublish.setBackground(getResources().getDrawable(R.drawable.btn_login));
        tvUserServiceEditPublish.setEnabled(true);
    }

    @Override
    public void disablePublish() {
        tvUserServiceEditPublish.setBackground(getResources().getDrawable(R.drawable.btn_login_disable));
        tvUserServiceEditPublish.setEnabled(false);
    }

    @Override
    public void setPublishText(String text) {
        tvUserServiceEditPublish.setText(text);
    }

    @Override
    public void setBackgroundFromFile(String localPath) {
        try {
            ivUserServiceEditBg.setImageURI("file://" + localPath);


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
    }
    /**
     * Unlike bindService, this only checks the matching button and leaves the inventory row's
     * visibility unchanged. Values other than 0, 1 and 2 do nothing.
     */
    @Override
    public void selectServiceMode(int serviceMode) {
        switch (serviceMode){
            case 0:
                rgCenterServiceType.check(rbCenterServiceOnline.getId());
                break;
            case 1:
                rgCenterServiceType.check(rbCenterServiceOffline.getId());
                break;
            case 2:
                rgCenterServiceType.check(rbCenterServiceMail.getId());
                break;
        }
    }
}
