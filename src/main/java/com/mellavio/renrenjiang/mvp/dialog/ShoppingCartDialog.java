/*
 * Shows a bottom-sheet dialog listing the products tied to a live activity, grouped into package,
 * column, private-teach and service sections, with a tab bar that jumps between them. onCreateView
 * binds the views, then initData builds the adapter and RecyclerView and immediately requests
 * data, so setRelatedActivityId must be called before the view is created. The load callback
 * decides which tabs are visible and passes the response to the adapter. Scrolling keeps the tab
 * highlight and the tab bar's visibility in step with the first visible row, while tab taps scroll
 * to the section offsets the adapter reports. Item taps open detail screens or sub-dialogs, and
 * long presses open the payment screen.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.mvp.adapter.ShoppingCartDialogAdapter;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's item listener, so row taps and long presses arrive at
 * onItemClick and onItemLongClick below.
 */
public class ShoppingCartDialog extends BaseBottomSheetDialog implements OnRVItemClickListener<NewLiveSalesShopBean.ListBean> {

    @BindView(R.id.iv_cancel_dialog)
    ImageView ivCancelDialog;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_binding_sale_clomun)
    ImageView ivBindingSaleClomun;
    @BindView(R.id.rl_shopping_cart_default)
    RelativeLayout rlShoppingCartDefault;
    @BindView(R.id.rl_shopping_dialog)
    RelativeLayout rlShoppingDialog;
    @BindView(R.id.ll_shopping_view)
    LinearLayout llShoppingView;
    @BindView(R.id.tv_tab_package)
    TextView tvTabPackage;
    @BindView(R.id.tv_tab_column)
    TextView tvTabColumn;
    @BindView(R.id.tv_tab_privateteach)
    TextView tvTabPrivateteach;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.v_tab_package_select)
    View vTabPackageSelect;
    @BindView(R.id.v_tab_column_select)
    View vTabColumnSelect;
    @BindView(R.id.v_tab_privateteach_select)
    View vTabPrivateteachSelect;
    @BindView(R.id.v_tab_service_select)
    View vTabServiceSelect;
    @BindView(R.id.ll_tab_package)
    LinearLayout llTabPackage;
    @BindView(R.id.ll_tab_column)
    LinearLayout llTabColumn;
    @BindView(R.id.ll_tab_privateteach)
    LinearLayout llTabPrivateteach;
    @BindView(R.id.ll_tab_service)
    LinearLayout llTabService;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    private ShoppingCartDialogAdapter adapter;
    /**
     * -1 until setRelatedActivityId is called. The value is sent unchanged to the load request and
     * copied into every detail and payment intent.
     */
    private int relatedActivityId = -1;
    /**
     * Added to payment intents only when greater than 0, so the default of -1 leaves the videoID
     * extra out.
     */
    private int videoId = -1;
    /**
     * Used only as the column creator id when opening a column's detail screen. It stays 0 if
     * setUserId is never called.
     */
    private int userId = 0;
    OnSalesShopEventListener eventListener;

    /**
     * Index of the highlighted tab: 0 package, 1 column, 2 private-teach, 3 service, matching
     * selectTab's cases. The scroll listener compares against it to skip restyling a tab that is
     * already selected.
     */
    private int currentTab=0;

    /**
     * The close icon and the outer area both dismiss the dialog. A tab tap highlights that tab and
     * then scrolls to the start of its section. The adapter is created in initData, so these
     * handlers rely on the view having been created first.
     */
    @OnClick({R.id.iv_cancel_dialog, R.id.rl_shopping_dialog, R.id.ll_tab_package, R.id.ll_tab_column, R.id.ll_tab_privateteach, R.id.ll_tab_service, R.id.ll_shopping_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_dialog:
            case R.id.rl_shopping_dialog:
                this.dismiss();
                break;
            case R.id.ll_tab_package:
                selectTab(0);
                // Offsets are adapter positions. For example, if the package section starts at row
                // 3, scrollToItem receives 3 and brings row 3 to the top of the list.
                scrollToItem(recyclerView,adapter.getPackageOffset());
                break;
            case R.id.ll_tab_column:
                selectTab(1);
                scrollToItem(recyclerView,adapter.getColumnOffset());
                break;
            case R.id.ll_tab_privateteach:
                selectTab(2);
                scrollToItem(recyclerView,adapter.getPrivateteachOffset());
                break;
            case R.id.ll_tab_service:
                selectTab(3);
                scrollToItem(recyclerView,adapter.getServiceOffset());
                break;
        }
    }

    /**
     * Each case sets currentTab, gives the chosen tab the darker #202020 text and a visible
     * underline, and sets the other three to #656565 with their underlines GONE. A value outside 0
     * to 3 matches no case and changes nothing.
     */
    private void selectTab(int tabCount){
        switch (tabCount){
            case 0:
                currentTab=0;
                tvTabPackage.setTextColor(Color.parseColor("#202020"));
                vTabPackageSelect.setVisibility(View.VISIBLE);
                tvTabColumn.setTextColor(Color.parseColor("#656565"));
                vTabColumnSelect.setVisibility(View.GONE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                vTabPrivateteachSelect.setVisibility(View.GONE);
                tvTabService.setTextColor(Color.parseColor("#656565"));
                vTabServiceSelect.setVisibility(View.GONE);
                 break;
            case 1:
                currentTab=1;
                tvTabPackage.setTextColor(Color.parseColor("#656565"));
                vTabPackageSelect.setVisibility(View.GONE);
                tvTabColumn.setTextColor(Color.parseColor("#202020"));
                vTabColumnSelect.setVisibility(View.VISIBLE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                vTabPrivateteachSelect.setVisibility(View.GONE);
                tvTabService.setTextColor(Color.parseColor("#656565"));
                vTabServiceSelect.setVisibility(View.GONE);
                 break;
            case 2:
                currentTab=2;
                tvTabPackage.setTextColor(Color.parseColor("#656565"));
                vTabPackageSelect.setVisibility(View.GONE);
                tvTabColumn.setTextColor(Color.parseColor("#656565"));
                vTabColumnSelect.setVisibility(View.GONE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#202020"));
                vTabPrivateteachSelect.setVisibility(View.VISIBLE);
                tvTabService.setTextColor(Color.parseColor("#656565"));
                vTabServiceSelect.setVisibility(View.GONE);
                 break;
            case 3:
                currentTab=3;
                tvTabPackage.setTextColor(Color.parseColor("#656565"));
                vTabPackageSelect.setVisibility(View.GONE);
                tvTabColumn.setTextColor(Color.parseColor("#656565"));
                vTabColumnSelect.setVisibility(View.GONE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                vTabPrivateteachSelect.setVisibility(View.GONE);
                tvTabService.setTextColor(Color.parseColor("#202020"));
                vTabServiceSelect.setVisibility(View.VISIBLE);
                 break;
        }
    }

    public void setRelatedActivityId(int relatedActivityId) {
        this.relatedActivityId = relatedActivityId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Created in initData, and loadSalesData depends on it being there.
     */
    private LiveSalesShopMgr liveSalesShopMgr;


    public void setOnSalesShopEventListener(OnSalesShopEventListener listener) {
        eventListener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent and attachToRoot false returns the layout root for the
        // dialog to host.
        View view = inflater.inflate(R.layout.layout_shopping_cart_dialog, null, false);
        // Binding must happen before initData, which uses recyclerView at once and the tab views
        // when the response arrives.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        liveSalesShopMgr = new LiveSalesShopMgr();
        adapter = new ShoppingCartDialogAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setContext(getContext());
        // The layout manager must be a LinearLayoutManager because the scroll listener casts
        // getLayoutManager() to that type.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Captured when the listener object is built, which is after setLayoutManager above.
            // Reordering those two calls would leave this field null.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Finishes a jump to a row that started below the screen. scrollToItem's first
                // smooth scroll only brings that row into view; once scrolling stops, the second
                // call finds it among the children and scrolls it to the top. Clearing the flag
                // first stops this from looping.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE){
                    pendingScroll = false;
                    scrollToItem(recyclerView,pendingScrollPosition);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(ShoppingCartDialog.this.recyclerView, dx, dy);
                // The tab bar is shown only when the list has scrolled past row 0 and more than
                // one section exists. For example, with only services loaded, visibleTabCount is 1
                // and the bar stays hidden.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if(firstVisiblePosition>=1&&visibleTabCount>1){
                    if(llTab.getVisibility()==View.GONE){
                        llTab.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(llTab.getVisibility()==View.VISIBLE){
                        llTab.setVisibility(View.GONE);
                    }
                }
                // Sections are checked from last to first, so the deepest section whose start the
                // first visible row has reached wins, and an offset of 0 is treated as a missing
                // section. Example: with the column offset at 2 and the service offset at 7, first
                // visible row 8 selects tab 3 and row 4 selects tab 1.
                if(adapter.getServiceOffset()!=0&&firstVisiblePosition>=adapter.getServiceOffset()){
                    if(currentTab!=3){
                        selectTab(3);
                    }
                }else if(adapter.getPrivateteachOffset()!=0&&firstVisiblePosition>=adapter.getPrivateteachOffset()){
                    if(currentTab!=2){
                        selectTab(2);
                    }
                }else if(adapter.getColumnOffset()!=0&&firstVisiblePosition>=adapter.getColumnOffset()){
                    if(currentTab!=1){
                        selectTab(1);
                    }
                }else if(adapter.getPackageOffset()!=0&&firstVisiblePosition>=adapter.getPackageOffset()){
                    if(currentTab!=0){
                        selectTab(0);
                    }
                }
            }
        });
        // Runs last so that the adapter and scroll listener are in place before the response
        // arrives.
        loadSalesData();
    }

    /**
     * Number of non-empty sections in the last response, read by the scroll listener. It stays 0
     * until data arrives.
     */
    private int visibleTabCount = 0;

    private void loadSalesData() {
        liveSalesShopMgr.loadNewLiveSalesShop(relatedActivityId, false, new Callback<NewLiveSalesShopBean>() {
            @Override
            public void onFailure(Call<NewLiveSalesShopBean> call, Throwable throwable) {
                // On failure the dialog only shows a toast; the list and the empty view keep their
                // current state.
                ToastUtil.showToast("网络出错！");
            }

            @Override
            public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> response) {
                if (response.body() == null) {
                    ToastUtil.showToast("请求出错");
                    return;
                }
                NewLiveSalesShopBean bean = response.body();
                // When all four lists are null or empty, the adapter is cleared and the empty-cart
                // view is shown instead of tabs.
                if (!((null != bean.getColumn() && bean.getColumn().size() > 0) ||
                        (null != bean.getPrivateteach() && bean.getPrivateteach().size() > 0) ||
                        (null != bean.getService() && bean.getService().size() > 0) ||
                        (null != bean.getPacket() && bean.getPacket().size() > 0))) {
                    adapter.clear();
                    if (rlShoppingCartDefault != null) {
                        rlShoppingCartDefault.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // If either view field is null, the response is dropped without updating the tabs
                // or the adapter.
                if (rlShoppingCartDefault != null && llTabColumn != null) {
                    rlShoppingCartDefault.setVisibility(View.GONE);
                }else{
                    return;
                }
                // Counts the non-empty sections while showing or hiding each tab. For example, if
                // only column and service are present, the count is 2 and two tabs are visible.
                int tabCount=0;
                if (bean.getColumn() == null || bean.getColumn().size() == 0) {
                    llTabColumn.setVisibility(View.GONE);
                }else {
                    llTabColumn.setVisibility(View.VISIBLE);
                    tabCount++;
                }

                if (bean.getPrivateteach() == null || bean.getPrivateteach().size() == 0) {
                    llTabPrivateteach.setVisibility(View.GONE);
                }else {
                    llTabPrivateteach.setVisibility(View.VISIBLE);
                    tabCount++;
                }

                if (bean.getService() == null || bean.getService().size() == 0) {
                    llTabService.setVisibility(View.GONE);
                }else {
                    llTabService.setVisibility(View.VISIBLE);
                    tabCount++;
                }
                if (bean.getPacket() == null || bean.getPacket().size() == 0) {
                    llTabPackage.setVisibility(View.GONE);
                }else {
                    llTabPackage.setVisibility(View.VISIBLE);
                    tabCount++;
                }
                // The same count drives the scroll listener's tab-bar rule and the adapter's tab
                // mode.
                visibleTabCount = tabCount;
                adapter.setTabMode(tabCount);
                adapter.setData(bean);
            }
        });
    }

    @Override
    protected int getHeight() {
        ScreenUtil.getScreenHeight(getActivity());
        // Returns 70 percent of the screen height, dividing by 10 before multiplying. For a
        // 1920-pixel screen, 1920 / 10 * 7 = 1344.
        return ScreenUtil.getScreenHeight(getContext()) / 10 * 7;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, NewLiveSalesShopBean.ListBean listBean, int position) {
        if (listBean == null && position == 0) {
            //领取优惠券
            this.dismiss();
            ReceiceCouponDialog dialog = new ReceiceCouponDialog();
            dialog.setActivityId(relatedActivityId);
            dialog.show(getFragmentManager(), "");
        } else if (listBean == null && position > 0) {
            scrollToItem(recyclerView,position);
        } else if (listBean != null && listBean.getProduct_type().contains("column")) {
            Intent intent = new Intent(getActivity(), UserColumnDetailActivity.class);
            // The column detail screen receives a minimal ColumnsBean holding only the product id
            // and a creator carrying userId.
            ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
            ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
            creator.setUser_id(userId);
            columnsBean.setId(listBean.getProduct_id());
            columnsBean.setCreator(creator);
            intent.putExtra("columnBean", columnsBean);
            intent.putExtra("related_activity_id", relatedActivityId);
            intent.putExtra("isShoppingCartEnter", true);
            getActivity().startActivity(intent);
        } else if (listBean != null && listBean.getProduct_type().contains("service")) {
            Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
            intent.putExtra("serviceID", listBean.getProduct_id());
            intent.putExtra("related_activity_id", relatedActivityId);
            getActivity().startActivity(intent);
        } else if (listBean != null && listBean.getProduct_type().contains("packet")) {
            // Builds a summary from the non-zero counts and skips the zero ones. For example, 2
            // columns, 0 activities and 1 service give "专栏2套   服务1个", and all zeros leave the
            // string empty.
            String classNum = "";
            if (listBean.getProduct_type().contains("packet")) {
                int classNums = listBean.getColumns_count();
                if (classNums > 0) {
                    classNum = "专栏" + classNums + "套   ";
                }
                classNums = listBean.getActivities_count();
                if (classNums > 0) {
                    classNum += "课程" + classNums + "套   ";
                }
                classNums = listBean.getServices_count();
                if (classNums > 0) {
                    classNum += "服务" + classNums + "个";
                }
            }
            PackageDetailsItemsDialog dialog = new PackageDetailsItemsDialog();
            dialog.setOrderId(listBean.getProduct_id());
            dialog.setRelatedActivityId(relatedActivityId);

            String title = listBean.getTitle();
            double price = listBean.getPrice();
            dialog.setPackageInfo(title, classNum, price);
            // Shown through the child fragment manager, so it is nested under this dialog rather
            // than replacing it.
            dialog.show(this.getChildFragmentManager());
        } else if (listBean != null && listBean.getProduct_type().contains("privateteach")) {
            Intent intent = new Intent(getActivity(), PrivetaStuDetailActivity.class);
            intent.putExtra("plid", listBean.getProduct_id());
            intent.putExtra("related_activity_id", relatedActivityId);
            startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, NewLiveSalesShopBean.ListBean listBean, int position) {
        if (listBean.getProduct_type().contains("column")) {
            Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
            intent.putExtra("intent_2payconfirm_paytype", "column");
            intent.putExtra("shoping_car", true);
            intent.putExtra("related_activity_id", relatedActivityId);
            ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
            columnBean.setTitle(listBean.getTitle());
            columnBean.setPrice(Double.toString(listBean.getPrice()));
            columnBean.setBackground(listBean.getBackground());
            columnBean.setSubscriptions(listBean.getSubscriptions());
            columnBean.setId(listBean.getProduct_id());
            intent.putExtra("columnBean", columnBean);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Log.d("setcolumnBean", columnBean + "");
            if (videoId > 0) {
                intent.putExtra("videoID", videoId);
            }
            startActivity(intent);
        } else if (listBean.getProduct_type().contains("service")) {
            // Services with mode 2 go through the purchase-options dialog instead of straight to
            // payment; every other mode builds a ServiceBean for the payment screen.
            if (listBean.getService_mode() == 2)
                DialogUtil.showCommodityPurchaseOptionsDialog(null,
                        this, videoId, listBean.getProduct_id(), true, relatedActivityId);
            else {
                Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                ServiceBean serviceBean = new ServiceBean();
                serviceBean.setTitle(listBean.getTitle());
                serviceBean.setPrice(Double.toString(listBean.getPrice()));
                serviceBean.setBackground(listBean.getBackground());
                serviceBean.setId(listBean.getProduct_id());
                intent.putExtra("intent_2payconfirm_paytype", "service");
                intent.putExtra("serviceBean", serviceBean);
                intent.putExtra("shoping_car", true);
                intent.putExtra("related_activity_id", relatedActivityId);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (videoId > 0) {
                    intent.putExtra("videoID", videoId);
                }
                startActivity(intent);
            }
        } else if (listBean.getProduct_type().contains("privateteach")) {

            SmortCouserBean.PrivateteachBean privateteachBean = new SmortCouserBean.PrivateteachBean();
            privateteachBean.setBackground(listBean.getBackground());
            privateteachBean.setTitle(listBean.getTitle());
            privateteachBean.setPrice(Double.toString(listBean.getPrice()));
            privateteachBean.setBackground(listBean.getBackground());
            // The private-teach bean takes its id and student number as text, so the numbers are
            // turned into strings here.
            privateteachBean.setId(listBean.getProduct_id() + "");
            privateteachBean.setStudent_number(listBean.getSubscriptions() + "");
            SmortCouserBean smortCouserBean = new SmortCouserBean();
            smortCouserBean.setPrivateteach(privateteachBean);
            Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
            intent.putExtra("intent_2payconfirm_paytype", "privateteach");
            intent.putExtra("smortCouserBean", smortCouserBean);
            intent.putExtra("related_activity_id", relatedActivityId);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (listBean.getProduct_type().contains("packet")) {
            String classNum = "";
            int classNums = listBean.getColumns_count();
            if (classNums > 0) {
                classNum = "专栏" + classNums + "套   ";
            }
            classNums = listBean.getActivities_count();
            if (classNums > 0) {
                classNum += "课程" + classNums + "套   ";
            }
            classNums = listBean.getServices_count();
            if (classNums > 0) {
                classNum += "服务" + classNums + "个";
            }
            Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
            intent.putExtra("intent_2payconfirm_paytype", "packet");
            intent.putExtra("packageClassNum", classNum);
            intent.putExtra("title", listBean.getTitle());
            intent.putExtra("price", "" + listBean.getPrice());
            intent.putExtra("orderId", listBean.getProduct_id());
            intent.putExtra("related_activity_id", relatedActivityId);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Only the packet branch starts the activity for a result, so the result returns to
            // this fragment with request code 4373.
            startActivityForResult(intent, 4373);
        }

    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * Set only when scrollToItem targets a row below the last visible child; the idle-state
     * handler in initData reads the saved position and clears the flag.
     */
    private int pendingScrollPosition;
    private boolean pendingScroll;
    /**
     * Chooses one of three cases by where index sits relative to the laid-out children. Above the
     * first, a smooth scroll to the position is enough. Within them, it scrolls by that child's
     * top offset. Below the last, a smooth scroll only brings the row to the bottom, so the index
     * is saved for a second pass when scrolling stops. Example: if children cover rows 4 to 9,
     * index 6 gives n = 2 and scrolls by child 2's top.
     */
    private void scrollToItem(RecyclerView recyclerView,int index){
        int first = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int last = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        /**
         * 判断index的位置
         *
         * 1、在顶部之上
         * 2、在可显示区域
         * 3、在可显示区域之下
         *
         * 标注：可显示区域指一开始能看到的RecycleView展开的区域，不包含需要上下滑动的部分
         */
        if (index < first) {// 移动到 index < fisrt_visible_pos 的情况

            recyclerView.smoothScrollToPosition(index);
        } else if (index <= last) {// 移动到>= 首个Item，并且<= 最后一个Item的情况

            int n = index - first;
            // Guards the child lookup; n falls in range whenever index lies between first and
            // last.
            if(n>=0&&n<recyclerView.getChildCount()){
                int top = recyclerView.getChildAt(n).getTop();
                recyclerView.smoothScrollBy(0, top);
            }

        } else { // 移动到 > last_visible_pos 的情况

            pendingScrollPosition = index;
            pendingScroll = true;
            recyclerView.smoothScrollToPosition(index);
        }
    }

    /**
     * Registered with EventBus for main-thread delivery of String events; the body does nothing
     * with the string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String str) {

    }
}
