/*
 * Shows a full-screen list of topics loaded ten per page, lets the user tick one, and writes the
 * choice into a PostsInfoModel scoped to the host activity. onCreate reads the preselected id from
 * the arguments; onCreateView inflates the layout and calls initData, which wires the list,
 * buttons and refresh layout and loads page 1. Pull-to-refresh resets the page to 1 and load-more
 * advances it, and both go through loadTopics. A selection is kept both in each bean's checked
 * flag and in the binding of the row last shown as checked, so a new tap can clear the old radio
 * button without rebinding.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.databinding.DialogTopicSeletorBinding;
import com.mellavio.renrenjiang.databinding.ItemTopicBinding;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.mvp.model.AllCourseListMoedlImpl;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SeletorTopicDialog extends DialogFragment {
    PostsInfoModel postsInfo;
    TopicAdapter topicAdapter;
    /**
     * 1-based page sent with each request: it is raised before a load-more, reset to 1 on refresh,
     * and lowered again when a load fails.
     */
    private int page = 1;
    /**
     * Set only by a row tap; while it is null, the save button closes without touching the model.
     */
    MyTrailerListBean.ActivitiesBean selectedTopic;
    DialogTopicSeletorBinding binding;
    /**
     * Id from the arguments; rows whose bean id equals it are drawn as checked when bound.
     */
    private int selectedTopicId;
    ShortVideoAudioRecordPlayerUtil audioPlayer;

    /**
     * Used when the system restores the dialog; the topic id comes back with the arguments.
     */
    public SeletorTopicDialog() {
    }

    /**
     * The id goes into the arguments rather than a field, so onCreate reads it the same way after
     * the empty constructor is used on recreation.
     */
    public SeletorTopicDialog(int topicId) {
        Bundle arguments = new Bundle();
        arguments.putInt("topicId", topicId);
        setArguments(arguments);
    }

    /**
     * Asks for the current page with a size of 10. Both callbacks use binding, so this must run
     * only after onCreateView has set it. Each callback first hides the spinner and ends both
     * refresh animations, so the layout never stays busy.
     */
    private void loadTopics(){
        AllCourseListMoedlImpl allCourseListMoedl = new AllCourseListMoedlImpl();
        allCourseListMoedl.searchAllCourses(new RequestCallbackable<String>() {

            @Override
            public void onFailure(String data) {
                binding.loadingView.setVisibility(View.GONE);
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.finishLoadmore();
                // Undoes the increment from onLoadMore, so a failed page 3 leaves page at 2 and
                // the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) page--;
            }

            @Override
            public void onSuccess(String data) {
                binding.loadingView.setVisibility(View.GONE);
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.finishLoadmore();
                // If parsing gives null, the list and the load-more setting stay as they were.
                MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(data);
                if(bean != null) {
                    // Page 1 replaces the list and later pages append to it. A page with fewer
                    // than 10 items, an empty or missing one too, counts as the last one, so
                    // load-more is switched off. A null or empty result leaves the list as it is.
                    if (page == 1) {
                        List<MyTrailerListBean.ActivitiesBean> list = bean.getActivities();
                        if (list != null && list.size() > 0) {
                            topicAdapter.setList(list);
                        }
                        // Example: 7 items on page 1 are shown and load-more is switched off;
                        // exactly 10 keeps it on, and a following empty page then switches it off.
                        if (list == null || list.size() < 10) {
                            binding.refreshLayout.setEnableLoadmore(false);
                        }
                    }else {
                        List<MyTrailerListBean.ActivitiesBean> list = bean.getActivities();
                        if (list != null && list.size() > 0) {
                            topicAdapter.addAll(list);
                        }
                        if (list == null || list.size() < 10) {
                            binding.refreshLayout.setEnableLoadmore(false);
                        }
                    }
                }
            }
        }, page, 10);
    }

    /**
     * The ViewModel comes from the activity's provider, so the values set here are the same
     * instance the host reads after dismiss.
     */
    private void initData(){
        postsInfo = new ViewModelProvider(getActivity()).get(PostsInfoModel.class);
        topicAdapter = new TopicAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.topicList.setLayoutManager(layoutManager);
        binding.topicList.setAdapter(topicAdapter);
        binding.completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the choice with id 0 and an empty name. postValue delivers the id later
                // on the main thread while setValue sets the name at once, so observers can see
                // the name change first.
                postsInfo.topicId.postValue(0);
                postsInfo.topicName.setValue("");
                dismiss();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedTopic != null){
                    postsInfo.topicId.postValue(selectedTopic.getId());
                    postsInfo.topicName.setValue(selectedTopic.getTitle());
                }
                dismiss();
            }
        });
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getActivity());
        RRJBottomView rrjBottomView = new RRJBottomView(getActivity());
        binding.refreshLayout.setBottomView(rrjBottomView);
        binding.refreshLayout.setHeaderView(rrjHeaderView);
        binding.refreshLayout.setFloatRefresh(false);
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOverScrollRefreshShow(false);
        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                loadTopics();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // Re-enabled because an earlier short page may have switched it off.
                binding.refreshLayout.setEnableLoadmore(true);
                loadTopics();
            }
        });
        // The first load shows the spinner and requests page 1, since page starts at 1.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.refreshLayout.setEnableLoadmore(true);
        loadTopics();
    }

    /**
     * Binding of the row currently drawn as checked; updateSelection turns its radio off when
     * another row is tapped.
     */
    ItemTopicBinding selectedItemBinding;
    class TopicAdapter extends BaseRecyclerAdapter<MyTrailerListBean.ActivitiesBean>{

        public TopicAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, MyTrailerListBean.ActivitiesBean activity, int position) {
            // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
            ItemTopicBinding binding = (ItemTopicBinding) ((ViewHolder)holder).binding;
            binding.setActivity(activity);
            binding.setSubtitle(SysUtil.formatShortDateTime(activity.getStarted_at()));
            // The bean's flag is set to match the radio, so updateSelection later finds the
            // preselected item as checked.
            if(selectedTopicId == activity.getId()){
                binding.radioButton.setSelected(true);
                activity.setChecked(true);
                selectedItemBinding = binding;
            }else{
                binding.radioButton.setSelected(false);
                activity.setChecked(false);
            }

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the bean for the save button; position is the one captured when this
                    // row was bound.
                    selectedTopic = activity;
                    updateSelection(position, binding);
                }
            });
            binding.image.setImageURI(activity.getBackground());
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemTopicBinding binding = (ItemTopicBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_topic, parent, false);
            return new ViewHolder(binding);
        }

        // Checks the item at position and unchecks the previously selected one.
        private void updateSelection(int position, ItemTopicBinding binding) {
            // Walks every item: the tapped one is checked, and any other checked item is unchecked
            // and the remembered binding's radio is cleared. Example: item 0 checked and item 2
            // tapped gives item 0 false, row 0's radio off, item 2 true and row 2 remembered.
            for(int i = 0; i < this.getItemCount(); i++){
                MyTrailerListBean.ActivitiesBean activity = getItem(i);
                if(i == position){
                    activity.setChecked(true);
                    binding.radioButton.setSelected(activity.isChecked());
                }
                else{
                    if(activity.isChecked()){
                        activity.setChecked(false);
                        if(selectedItemBinding != null) selectedItemBinding.radioButton.setSelected(activity.isChecked());
                    }
                    else activity.setChecked(false);
                }
            }
            selectedItemBinding = binding;
        }

        class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

            /**
             * Kept so onInitView can reach the generated views of the row.
             */
            private ViewDataBinding binding;

            public ViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were set, and getInt
        // returns 0 when the key is absent.
        selectedTopicId = requireArguments().getInt("topicId");
        // Called in onCreate, before the dialog is created, so the full-screen theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyFullDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be assigned before initData, which uses it directly and through loadTopics.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_topic_seletor, container, false);
        initData();
        return binding.getRoot();
    }

    public void showIn(FragmentManager manager) {
        show(manager, "");
    }
}
