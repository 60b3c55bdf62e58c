/*
 * Second step of the teacher application: it collects a channel name, a description, a channel
 * chosen from a spinner and a background image, then hands them to the presenter. initData asks
 * the presenter to load data from the launching intent; the presenter answers through the show*
 * callbacks, which fill the fields or the background image. The spinner's selection updates
 * channelId, which onClick sends with the text fields when the next-step button is tapped. Photo
 * results come back to onActivityResult and go to the presenter, and showValidationError opens the
 * third step and finishes this screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.ApplyTeacher2thStepView;
import com.mellavio.renrenjiang.mvp.presenter.ApplyTeacher2thStepPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyTeacher2thStepActivity extends BaseMvpActivity<ApplyTeacher2thStepPresenter> implements ApplyTeacher2thStepView {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_background)
    SimpleDraweeView ivBackground;
    @BindView(R.id.iv_upload_background)
    ImageView ivUploadBackground;
    @BindView(R.id.rl_upload_background)
    RelativeLayout rlUploadBackground;
    @BindView(R.id.et_apply_2th_channel_name)
    EditText etApply2thChannelName;
    @BindView(R.id.et_apply_2th_channel_description)
    EditText etApply2thChannelDescription;
    @BindView(R.id.tv_pply_2th_pre_step)
    TextView tvApply2thPreStep;
    @BindView(R.id.tv_pply_2th_next_step)
    TextView tvApply2thNextStep;
    @BindView(R.id.sp_channel_id)
    Spinner spChannelId;
    private SpinnerAdapter channelAdapter;
    /**
     * Starts at 0 and falls back to 0 when a selection cannot be read as an int, so the submitted
     * channel_id is "0" until a channel is picked.
     */
    private int channelId = 0;

    @Override
    public void showBankName(String bankName) {
        // Null or empty values are ignored and the field keeps its current text.
        if (!TextUtils.isEmpty(bankName)) {
            try {
                etApply2thChannelName.setText(bankName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAccountNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            try {
                // The value is passed to the image view as a URI string exactly as received.
                ivBackground.setImageURI(number);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            try {
                ivBackground.setImageURI("file://" + address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showIntroduction(String introduction) {
        if (!TextUtils.isEmpty(introduction)) {
            try {
                etApply2thChannelDescription.setText(introduction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showValidationError() {
        // The next step is started first, RESULT_OK is then set for whoever started this activity,
        // and finish closes the screen.
        SysUtil.startActivityOf(this, ApplyTeacher3thStepActivity.class);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showItem(ItemBean itemBean) {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_apply_teacher_2th);
        tvTitleName.setText("认证讲师");
    }

    @Override
    protected ApplyTeacher2thStepPresenter createPresenter() {
        return ApplyTeacher2thStepPresenter.create(this);
    }

    @Override
    protected void initData() {
        // The launching intent goes to the presenter before the spinner adapter is built.
        presenter.loadData(getIntent());
        channelAdapter = new ChannelSpinnerAdapter();
        spChannelId.setAdapter(channelAdapter);
        spChannelId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // getItemAtPosition returns the adapter's getItem value, a boxed channel id,
                    // so the cast unboxes it; for example, position 1 yields the second key in the
                    // map's iteration order.
                    channelId = (int) adapterView.getItemAtPosition(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    channelId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.iv_upload_background, R.id.rl_upload_background, R.id.tv_pply_2th_pre_step, R.id.tv_pply_2th_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                // The title back button and the previous-step button both just close this screen.
                finish();
                break;
            case R.id.tv_pply_2th_pre_step:
                finish();
                break;
            case R.id.tv_pply_2th_next_step:
                // Empty fields are sent as empty strings; channel_id is the decimal form of the
                // selected id.
                Map<String, String> params = new HashMap<>();
                params.put("nickname", etApply2thChannelName.getText().toString());
                params.put("description", etApply2thChannelDescription.getText().toString());
                params.put("channel_id",String.valueOf(channelId));
                presenter.submitApplication(params);
                break;
            case R.id.iv_upload_background:
            case R.id.rl_upload_background:
                // Both the upload icon and its layout open the photo picker with a boolean extra
                // under the key spelled "isBackgournd" and request code 12289.
                Intent intent = new Intent();
                intent.putExtra("isBackgournd",true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent,12289);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter.
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Maps spinner positions to channel ids taken from AppContext.codeNameMap, and shows each id's
     * name in its row.
     */
    static class ChannelSpinnerAdapter extends BaseAdapter {
        private Map<Integer, String> channelNames;
        /**
         * Filled once in the constructor in the map's iteration order; position i holds the i-th
         * key.
         */
        private List<Integer> channelIds = new ArrayList<>();

        public ChannelSpinnerAdapter() {
            // If the shared map is null, channelNames stays null, getCount returns 0 and the
            // spinner is empty.
            if (AppContext.codeNameMap != null) {
                this.channelNames = AppContext.codeNameMap;
                if (channelNames != null) {
                    for (Map.Entry<Integer, String> entry : channelNames.entrySet()) {
                        channelIds.add(entry.getKey());
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return (channelNames != null) ? channelNames.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the channel id, not the name; the activity's selection listener depends on
            // this.
            return channelIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; a recycled row reuses
            // the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_channel, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (channelNames != null) {
                // The position is turned into a channel id, and that id into its display name.
                String name = channelNames.get(channelIds.get(position));
                if (!TextUtils.isEmpty(name)) {
                    holder.tvChannelTitle.setText(name);
                }
            }
            return convertView;
        }

        /**
         * The constructor binds tvChannelTitle through ButterKnife against the row view passed in.
         */
        static class ViewHolder {
            @BindView(R.id.tv_channel_title)
            TextView tvChannelTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
