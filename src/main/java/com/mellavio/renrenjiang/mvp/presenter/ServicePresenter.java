/*
 * Backs the create and edit screen for one ServiceBean. loadFromIntent picks edit mode or a fresh
 * bean and sets up the view. handleResult then writes each sub-screen's result into both the bean
 * and the view, and bindServiceMode does the same for the mode radio group. submitService and
 * updateService pass the bean to IServiceModel with this presenter as OnServiceEditListener. Its
 * validation callbacks map to toasts, and its save, create and upload results are posted to the
 * main thread through handler. isNewService decides whether a save success is shown as a create or
 * an edit.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.iview.ServiceProgressView;
import com.mellavio.renrenjiang.mvp.listener.OnServiceEditListener;
import com.mellavio.renrenjiang.mvp.model.IServiceModel;
import com.mellavio.renrenjiang.mvp.model.ServiceModelImpl;

public class ServicePresenter extends BasePresenter<ServiceProgressView> implements OnServiceEditListener {
    
    /**
     * Bound to the main looper, so the save, create and upload result callbacks update the view on
     * the UI thread.
     */
    private Handler handler;
    /**
     * Edited in place by handleResult, setTotalNumber and bindServiceMode; stays null when
     * loadFromIntent gets a null intent.
     */
    private ServiceBean serviceBean;
    private String photoPath = null;
    /**
     * Set by loadFromIntent and read in onSaveSuccess to pick onCreateSuccess or onEditSuccess;
     * false until set.
     */
    private boolean isNewService;
    private IServiceModel model;
    private ServiceProgressView view;

    /**
     * Request codes for the sub-screens whose results handleResult reads, running from 0x0501 to
     * 0x0509.
     */
    public final static int REQUEST_TITLE = 0x0501;
    public final static int REQUEST_DESCRIPTION = 0x0502;
    public final static int REQUEST_PRICE = 0x0503;
    /**
     * 0x0504 is 1284 and 0x0505 is 1285; handleResult accepts both and does nothing with them.
     */
    public final static int REQUEST_CODE_1284 = 0x0504;
    public final static int REQUEST_CODE_1285 = 0x0505;
    public final static int REQUEST_PHOTO = 0x0506;
    public final static int REQUEST_TIME = 0x0507;
    public final static int REQUEST_PLACE = 0x0508;
    public final static int REQUEST_NOTICE = 0x0509;

    public ServicePresenter(ServiceProgressView<ServiceBean> view) {
        attachView(view);
        model = new ServiceModelImpl();
        this.view = getView();
        handler = new Handler(Looper.getMainLooper());
    }

    public void submitService() {
        model.createService(serviceBean,this);
    }

    public void updateService() {
        model.saveService(serviceBean, this);
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    /**
     * A bean extra means edit mode only when the centerServiceTitle extra equals the edit title.
     * With any other title the bean is kept, the view is not set up and isNewService keeps its
     * value. A missing title extra ends in the NullPointerException caught below. No bean extra
     * means a new empty bean in create mode.
     */
    public void loadFromIntent(Intent intent) {
        if(intent != null) {
            try {
                ServiceBean serviceBean = (ServiceBean) intent.getSerializableExtra("serviceBean");
                if(serviceBean != null) {

                    this.serviceBean = serviceBean;
                    String title = intent.getStringExtra("centerServiceTitle");
                    if(title.equals("编辑服务")) {
                        isNewService = false;
                        view.setEditMode(true);
                        view.showDeleteButton();

                        String imgPath = serviceBean.getBackground();

                        // Only a non-null path reaches the view; both branches end with a null
                        // background once the code below runs.
                        if ( imgPath!= null) {
                            view.setBackgroundUri(imgPath);
                        } else {
                            serviceBean.setBackground(null);
                        }
                        view.bindService(serviceBean);
                        view.setTitle(MellavioApplication.getContext().getResources().getString(R.string.edit_service));
                        view.setPublishText("保存");

                        // Runs after bindService, so the view still got the original value; from
                        // here the bean's background stays null until REQUEST_PHOTO sets a picked
                        // photo.
                        serviceBean.setBackground(null);
                    }

                } else {
                    this.serviceBean = new ServiceBean();
                    isNewService = true;
                    view.setTitle(MellavioApplication.getContext().getResources().getString(R.string.create_service));
                    view.hideDeleteButton();
                    view.setPublishText("发布");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {
            // With no intent only the title is set and serviceBean stays null, so handleResult and
            // the setters need loadFromIntent to have been called with an intent.
            view.setTitle(MellavioApplication.getContext().getResources().getString(R.string.create_service));
        }
    }

    @Override
    public void onDeleteFailed(String error) {
        view.onDeleteResult(false);
    }

    @Override
    public void onDescriptionEmpty() {
        view.showDetailEmptyToast();
    }

    @Override
    public void onPriceEmpty() {
        view.showPriceZeroToast();
    }

    @Override
    public void onTitleEmpty() {
        view.showTitleEmptyToast();
    }

    /**
     * Posted through handler to run on the main thread; hides the loading that onSubmitStart
     * showed.
     */
    @Override
    public void onSaveFailed(String error) {
        if (null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.hideLoading();
                    view.onEditFailed();
                }
            });
        }
    }

    @Override
    public void onDeleteSuccess(String serviceId) {
        view.onDeleteResult(true);
    }

    /**
     * Re-enables publish, which onSubmitStart disabled, so the user can submit again.
     */
    @Override
    public void onUploadFailed(String error) {
        if (null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.showUploadFailed();
                    view.enablePublish();
                }
            });
        }
    }

    /**
     * Calls the view directly, not through handler as the save, create and upload results do.
     */
    @Override
    public void onSubmitStart() {
        view.showLoading();
        view.disablePublish();
    }

    @Override
    public void onServiceModeEmpty() {
        view.showModeEmptyToast();
    }

    @Override
    public void onCreateFailed(String error) {
        if (null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.showCreateFailedToast();
                    view.enablePublish();
                }
            });
        }
    }

    /**
     * Invalid and empty inventory share one toast, just as empty and invalid prices share the
     * price toast.
     */
    @Override
    public void onTotalNumberInvalid() {
        view.showInventoryZeroToast();
    }

    @Override
    public void onUnitEmpty() {
        view.showPriceUnitEmptyToast();
    }

    /**
     * isNewService selects which success the view shows; postId is not used.
     */
    @Override
    public void onSaveSuccess(String postId) {
        if (null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.hideLoading();
                    if (isNewService) view.onCreateSuccess();
                    else view.onEditSuccess();
                }
            });
        }
    }

    @Override
    public void onTotalNumberEmpty() {
        view.showInventoryZeroToast();
    }

    @Override
    public void onBackgroundEmpty() {
        view.showPosterEmptyToast();
    }

    @Override
    public void onTimeEmpty() {
        view.showTimeEmptyTip();
    }

    @Override
    public void onPlaceEmpty() {
        view.showCityEmptyToast();
    }

    @Override
    public void onNoticeEmpty() {
        view.showAttentionEmptyToast();
    }

    @Override
    public void onPriceInvalid() {
        view.showPriceZeroToast();
    }

    /**
     * Casts the view to Activity for the builder and the inflater, so the view must be an
     * Activity. The positive button passes the bean's id to model.loadServiceForEdit with this
     * presenter as listener, and the negative one only dismisses. Touching outside does not close
     * the dialog.
     */
    public void showDeleteDialog(final String s) {
        final AlertDialog.Builder builder = new AlertDialog.Builder((Activity) view);
        View view1 = LayoutInflater.from((Activity) view).inflate(R.layout.dialog_noline,null);
        TextView tv_notice_title = (TextView) view1.findViewById(R.id.tv_notice_title);
        TextView btn_dialog_negative = (TextView) view1.findViewById(R.id.btn_dialog_negative);
        TextView btn_dialog_positive = (TextView) view1.findViewById(R.id.btn_dialog_positive);
        tv_notice_title.setText(s);

        final AlertDialog dialog = builder.create();
        dialog.setView(view1);
        dialog.setCanceledOnTouchOutside(false);
        btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.loadServiceForEdit(serviceBean.getId(), ServicePresenter.this);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Stores the raw text in the bean; needs serviceBean set by loadFromIntent.
     */
    public void setTotalNumber(String s) {
        serviceBean.setTotal_number(s);
    }

    /**
     * Every text sub-screen returns its value in the resultData extra; a null intent leaves the
     * bean and the view unchanged.
     */
    public void handleResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null) return;

        String data = intent.getStringExtra("resultData");

        switch (requestCode) {
            case REQUEST_TITLE:
                // Cancelled or empty results keep the earlier title; the
                // same rule applies to the text fields below.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data)) {
                    serviceBean.setTitle(data);
                    view.setName(data);
                }
                break;

            case REQUEST_DESCRIPTION:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data)) {
                    serviceBean.setDescription(data);
                    view.setDetail(data);

                }
                break;

            // data must contain '@', since without it indexOf is -1 and substring(0, -1) throws.
            // For "99@次" the price is "99", the unit is "次" and the view shows "99/次". For "99@"
            // the unit is empty, the bean's unit is left as it was and the view shows "99".
            case REQUEST_PRICE:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data)) {
                    // result is "price@unit"
                    String price = data.substring(0,data.indexOf("@"));
                    String unit = data.substring(data.indexOf("@") + 1);

                    serviceBean.setPrice(price);

                    if (!TextUtils.isEmpty(unit)) {
                        serviceBean.setUnit(unit);
                        view.setPrice(price + "/" + unit);
                    } else {
                        view.setPrice(price);
                    }

                }
                break;

            case REQUEST_CODE_1284:
                break;

            case REQUEST_CODE_1285:
                break;

            // Unlike the other cases this reads the photoPath extra and does not check resultCode;
            // an empty path keeps the current background.
            case REQUEST_PHOTO:
                photoPath = intent.getStringExtra("photoPath");

                if (!TextUtils.isEmpty(photoPath)) {
                    serviceBean.setBackground(photoPath);
                    view.setBackgroundFromFile(photoPath);
                }

                break;

            case REQUEST_TIME:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data)) {
                    serviceBean.setTime_at(data);
                    view.setTime(data);
                }
                break;

            case REQUEST_PLACE:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data)) {
                    serviceBean.setPlace(data);
                    view.setPlace(data);
                }
                break;

            // The value "-1" is stored and shown as "无"; any other value goes through unchanged.
            case REQUEST_NOTICE:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(data)) {
                    if (data.equals("-1")) {
                        serviceBean.setNotice("无");
                        view.setAttention("无");
                    } else {
                        serviceBean.setNotice(data);
                        view.setAttention(data);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps the three radio ids to modes 0, 1 and 2 in both the bean and the view; only mode 2
     * shows the inventory field. Ids outside these three change nothing.
     */
    public void bindServiceMode(RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_center_service_online) {
                    serviceBean.setService_mode(0);
                    view.selectServiceMode(0);
                    view.setInventoryVisible(false);
                } else if (checkedId == R.id.rb_center_service_offline) {
                    serviceBean.setService_mode(1);
                    view.selectServiceMode(1);
                    view.setInventoryVisible(false);
                } else if (checkedId == R.id.rb_center_service_mail){
                    serviceBean.setService_mode(2);
                    view.selectServiceMode(2);
                    view.setInventoryVisible(true);
                }
            }
        });
    }
}
