/*
 * Shows sales items in a RecyclerView under a strip of up to four category tabs (package, column,
 * privateteach, service); the tabs follow the scroll position and can also drive it. onCreateView
 * inflates the layout, binds the views and calls initViews, which sets up the shared adapter and
 * asks the host listener for data. The host then passes data to bindData, which hides the tabs of
 * empty categories and records how many remain in tabCount. Item clicks from the adapter become
 * numbered events sent to the listener. setShowPrice and setSingleSelect take effect only if they
 * are called before initViews.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.mvp.adapter.BindingSaleAdapter;
import com.mellavio.renrenjiang.mvp.dialog.PackageDetailsItemsDialog;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

/**
 * Implements the item listener so the adapter can report taps and long presses back to this
 * fragment.
 */
public class BindingSaleFragment extends Fragment implements OnRVItemClickListener<NewLiveSalesShopBean.ListBean>{


    /**
     * The bound views stay null until onCreateView runs, so setCartDefaultVisible, bindData,
     * initViews and selectTab need the view to exist first.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_binding_sale_clomun)
    ImageView ivBindingSaleClomun;
    @BindView(R.id.tv_binding_sale_clomun)
    TextView tvBindingSaleClomun;
    @BindView(R.id.rl_shopping_cart_default)
    RelativeLayout rlShoppingCartDefault;
    @BindView(R.id.swipe_refresh)
    CustomSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_binding_sale_goto_warehouse)
    TextView tvBindingSaleGotoWarehouse;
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

    /**
     * Resolved from the theme when the views are bound, then used as the refresh spinner color.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    /**
     * Created together with the fragment, so getSelectedBean, hasItems and clearSelection can
     * reach the adapter before any view exists.
     */
    BindingSaleAdapter adapter = new BindingSaleAdapter();
    /**
     * Host callback that receives numbered events; it is assigned through setListener.
     */
    OnSalesShopEventListener listener;
    /**
     * Together with scrollTarget, holds a second scroll that is still pending; smoothScrollTo's
     * third branch sets them and onScrollStateChanged uses them.
     */
    private boolean needsScroll;
    private int scrollTarget;
    /**
     * Both flags are read only in initViews, where they are copied into the adapter.
     */
    private boolean showPrice = true;
    private boolean singleSelect = false;
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setCartDefaultVisible(boolean visible){
        if (visible)
            rlShoppingCartDefault.setVisibility(View.VISIBLE);
        else
            rlShoppingCartDefault.setVisibility(View.GONE);
    }

    public NewLiveSalesShopBean getSelectedBean(){
        if (adapter==null)
            return null;
        else
            return adapter.getSalesShopData();
    }

    /**
     * Configures the adapter before attaching it, installs the scroll and refresh listeners, and
     * ends by asking the host for data so that a synchronous reply finds everything ready.
     */
    public void initViews(){
        adapter.setOnItemClickListener(this);
        adapter.setContext(getContext());
        adapter.setLiving(showPrice);
        adapter.setRemoveHidden(singleSelect);

        tvBindingSaleClomun.setText("您还未上架任何内容商品");
        // Must stay a LinearLayoutManager, because the scroll listener casts to that type.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Captured once when the listener is built; this works because setLayoutManager has
            // just run above, but a layout manager set later would not be seen here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(BindingSaleFragment.this.recyclerView, dx, dy);
                int position = layoutManager.findFirstVisibleItemPosition();
                // The tab strip shows only after the first item has scrolled past and at least two
                // categories have data. With tabCount 1, or when the list is empty and the
                // position is -1, the strip stays hidden.
                if (position>=1&&tabCount>1){
                    if (llTab.getVisibility()==View.GONE){
                        llTab.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (llTab.getVisibility()==View.VISIBLE){
                        llTab.setVisibility(View.GONE);
                    }
                }
                // Sections are checked from last to first, so the latest section starting at or
                // before the first visible item wins, and a start of 0 counts as no such section.
                // Example: column starts at 3, service at 8, privateteach at 0, position 5:
                // service fails, privateteach is skipped, column matches and tab 1 is selected.
                // The selectedTab checks skip recoloring on every scroll frame.
                if (adapter.getServiceTabPosition()!=0&&position>=adapter.getServiceTabPosition()){
                    if (selectedTab!=3)
                        selectTab(3);
                }else if (adapter.getPrivateteachTabPosition()!=0&&position>=adapter.getPrivateteachTabPosition()){
                    if (selectedTab!=2)
                        selectTab(2);
                }else if (adapter.getColumnTabPosition()!=0&&position>=adapter.getColumnTabPosition()){
                    if (selectedTab!=1)
                        selectTab(1);
                }else if (adapter.getPackageTabPosition()!=0&&position>=adapter.getPackageTabPosition()){
                    if (selectedTab!=0)
                        selectTab(0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 means the list is idle. When the long scroll from smoothScrollTo's third
                // branch settles, the target is on screen, so calling smoothScrollTo again takes
                // the in-view branch and moves the target to the top. The flag is cleared first so
                // this runs only once.
                if (needsScroll) {
                    if (newState == 0) {
                        needsScroll = false;
                        smoothScrollTo(recyclerView,scrollTarget);
                    }
                }
            }
        });

        swipeRefresh.setColorSchemeColors(refreshRed);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh sends the same event code as the initial load in initViews.
                if (listener!=null)
                    listener.onSalesShopEvent(36, 0);
            }
        });
        if (listener!=null)
            listener.onSalesShopEvent(36, 0);
    }

    /**
     * Returns the adapter's sorting flag, which clearSelection resets.
     */
    public boolean hasItems(){
        return adapter.isSorting();
    }

    public void clearSelection(){
        adapter.setSorting(false);
    }

    /**
     * Each tab highlights its own index and scrolls to the start of its section. The indices are 0
     * package, 1 column, 2 privateteach and 3 service, matching selectTab and the scroll listener.
     * The warehouse view sends event 37 instead.
     */
    @OnClick({R.id.ll_tab_package,R.id.ll_tab_column,R.id.ll_tab_service,R.id.ll_tab_privateteach,R.id.tv_binding_sale_goto_warehouse})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_tab_package:{
                selectTab(0);
                smoothScrollTo(recyclerView, adapter.getPackageTabPosition());
            }break;
            case R.id.ll_tab_column:{
                selectTab(1);
                smoothScrollTo(recyclerView, adapter.getColumnTabPosition());
            }break;
            case R.id.ll_tab_service:{
                selectTab(3);
                smoothScrollTo(recyclerView,adapter.getServiceTabPosition());
            }break;
            case R.id.ll_tab_privateteach:{
                selectTab(2);
                smoothScrollTo(recyclerView,adapter.getPrivateteachTabPosition());
            }break;
            case R.id.tv_binding_sale_goto_warehouse:{
                listener.onSalesShopEvent(37, 0);
            }break;
        }
    }

    /**
     * selectedTab is the index highlighted last; tabCount is the number of non-empty categories
     * from the most recent non-null bindData. Both are read by the scroll listener.
     */
    private int selectedTab = 0;
    private int tabCount = 0;
    /**
     * Gives exactly one tab the darker text color and a visible indicator, and gives the other
     * three the lighter color and a hidden indicator; any value outside 0–3 changes nothing.
     */
    private void selectTab(int position){
        switch (position){
            case 0:{
                selectedTab = 0;
                tvTabPackage.setTextColor(Color.parseColor("#202020"));
                vTabPackageSelect.setVisibility(View.VISIBLE);
                tvTabColumn.setTextColor(Color.parseColor("#656565"));
                vTabColumnSelect.setVisibility(View.GONE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                vTabPrivateteachSelect.setVisibility(View.GONE);
                tvTabService.setTextColor(Color.parseColor("#656565"));
                vTabServiceSelect.setVisibility(View.GONE);
            }break;
            case 1:{
                selectedTab = 1;
                tvTabPackage.setTextColor(Color.parseColor("#656565"));
                vTabPackageSelect.setVisibility(View.GONE);
                tvTabColumn.setTextColor(Color.parseColor("#202020"));
                vTabColumnSelect.setVisibility(View.VISIBLE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                vTabPrivateteachSelect.setVisibility(View.GONE);
                tvTabService.setTextColor(Color.parseColor("#656565"));
                vTabServiceSelect.setVisibility(View.GONE);
            }break;
            case 2:{
                selectedTab = 2;
                tvTabPackage.setTextColor(Color.parseColor("#656565"));
                vTabPackageSelect.setVisibility(View.GONE);
                tvTabColumn.setTextColor(Color.parseColor("#656565"));
                vTabColumnSelect.setVisibility(View.GONE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#202020"));
                vTabPrivateteachSelect.setVisibility(View.VISIBLE);
                tvTabService.setTextColor(Color.parseColor("#656565"));
                vTabServiceSelect.setVisibility(View.GONE);
            }break;
            case 3:{
                selectedTab = 3;
                tvTabPackage.setTextColor(Color.parseColor("#656565"));
                vTabPackageSelect.setVisibility(View.GONE);
                tvTabColumn.setTextColor(Color.parseColor("#656565"));
                vTabColumnSelect.setVisibility(View.GONE);
                tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                vTabPrivateteachSelect.setVisibility(View.GONE);
                tvTabService.setTextColor(Color.parseColor("#202020"));
                vTabServiceSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes on the root element are not
        // resolved against container. ButterKnife.bind must run before initViews, because
        // initViews uses the bound views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_binding_sales_fragment,null);
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The null check lets the host call this before the view exists or after the views have been
     * cleared.
     */
    public void stopRefreshing(){
        if (swipeRefresh!=null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(View itemView, NewLiveSalesShopBean.ListBean date, int position) {
        if (position ==-1){
            listener.onSalesShopEvent(31, 0);
        }
        else if (position == -2){
            listener.onSalesShopEvent(36, 0);
        }
        else if (position ==0){
            if (date.getProduct_type().contains("column"))
                listener.onSalesShopEvent(32, date.getProduct_id());
            else if (date.getProduct_type().contains("service"))
                listener.onSalesShopEvent(33, date.getProduct_id());
            else if (date.getProduct_type().contains("privateteach"))
                listener.onSalesShopEvent(62, date.getProduct_id());
            else if (date.getProduct_type().contains("packet"))
                listener.onSalesShopEvent(61, date.getProduct_id());
        }
        else if (position ==1){
            if (date.getProduct_type().contains("column"))
                listener.onSalesShopEvent(34, date.getProduct_id());
            else if (date.getProduct_type().contains("service"))
                listener.onSalesShopEvent(35, date.getProduct_id());
            else if (date.getProduct_type().contains("privateteach"))
                listener.onSalesShopEvent(64, date.getProduct_id());
            else if (date.getProduct_type().contains("packet"))
                listener.onSalesShopEvent(63, date.getProduct_id());
        }
        else if (position ==2){
            // The summary is built only for packet types, and every other type passes an empty
            // string. Each count above zero adds its own part; for example, columns 2, activities
            // 0 and services 1 give the column part followed by the service part, and the course
            // part is left out.
            String stringBuilder = "";
            if (date.getProduct_type().contains("packet")){
                if (date.getColumns_count()>0) {
                    stringBuilder += "专栏" + date.getColumns_count() + "套" + "   ";
                }
                if (date.getActivities_count()>0) {
                    stringBuilder += "课程" + date.getActivities_count() + "套" + "   ";
                }
                if (date.getServices_count()>0) {
                    stringBuilder += "服务" + date.getServices_count() + "个";
                }
            }
            // Opened through the child fragment manager so the dialog belongs to this fragment;
            // buying is hidden inside it.
            PackageDetailsItemsDialog itemsDialog = new PackageDetailsItemsDialog();
            itemsDialog.setOrderId(date.getProduct_id());
            itemsDialog.setBuyHidden(true);
            itemsDialog.setPackageInfo(date.getTitle(),stringBuilder,date.getPrice());
            itemsDialog.show(getChildFragmentManager());
        }
    }

    public void setListener(OnSalesShopEventListener listener){
        this.listener = listener;
    }

    @Override
    public void onItemLongClick(View itemView, NewLiveSalesShopBean.ListBean date, int position) {
        smoothScrollTo(recyclerView, position);
    }

    /**
     * A null bean clears the adapter but leaves the tab visibility and tabCount as they were.
     * Otherwise, each category that is null or empty hides its tab, and each non-empty one shows
     * its tab and is counted. For example, a non-empty column and packet give tabCount 2, so the
     * strip can appear. The local tabCount hides the field until it is stored below, and the
     * adapter receives the count before the data.
     */
    public void bindData(NewLiveSalesShopBean bean){
        if (bean==null){
            adapter.clearData();
        }else{
            int tabCount = 0;
            if (bean.getColumn()==null||bean.getColumn().size()==0) {
                llTabColumn.setVisibility(View.GONE);
            }else {
                tabCount++;
                llTabColumn.setVisibility(View.VISIBLE);
            }
            if (bean.getPrivateteach()==null||bean.getPrivateteach().size()==0) {
                llTabPrivateteach.setVisibility(View.GONE);
            }else {
                tabCount++;
                llTabPrivateteach.setVisibility(View.VISIBLE);
            }
            if (bean.getService()==null||bean.getService().size()==0) {
                llTabService.setVisibility(View.GONE);
            }else {
                tabCount++;
                llTabService.setVisibility(View.VISIBLE);
            }
            if (bean.getPacket()==null||bean.getPacket().size()==0) {
                llTabPackage.setVisibility(View.GONE);
            }else {
                tabCount++;
                llTabPackage.setVisibility(View.VISIBLE);
            }
            this.tabCount = tabCount;
            adapter.setTabCount(tabCount);
            adapter.setData(bean);
        }
    }

    /**
     * Tries to bring position to the top of the list, based on the first and last children that
     * are currently laid out.
     */
    private void smoothScrollTo(RecyclerView recyclerView, int position) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount()-1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            // smoothScrollToPosition 可以平滑的滚动到指定position
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，且在最后一个可见项之前
            // 我们可以通过 getChildAt(index) 获取可见范围内的item，然后通过scrollBy() 让recyclerView滚动到对应的位置。
            // 要使用smoothScrollBy()才会有滚动的动画效果
            int movePosition = position - firstItem;
            // Example: firstItem 4 and position 6 give child index 2, and scrolling by that
            // child's top moves it to the top edge. The bounds check skips any index that has no
            // laid-out child.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else if (position > lastItem) {
            // 第三种可能:跳转位置在最后可见项之后
            // 设置了目标项为置顶项后，利用 onScrollStateChanged（）监听滚动状态实现
            scrollTarget = position;
            // onScrollStateChanged reads this flag once the scroll below stops.
            needsScroll = true;
            // 这里调用smoothScrollToPosition()只是将跳转位置显示在当前屏幕中,然而我们目的是将其显示在最上面
            recyclerView.smoothScrollToPosition(position);
        }

    }
}
