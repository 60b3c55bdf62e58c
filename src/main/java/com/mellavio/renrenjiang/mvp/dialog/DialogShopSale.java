/*
 * Bottom-sheet dialog that lists live-stream sales items in four groups and turns taps and long
 * presses into callbacks. setData counts the groups and items, hands the data to
 * LocaltionShopAdapter and shows the total in the title. init wires the adapter and a scroll
 * listener that tracks which group is at the top in tabIndex. Item taps scroll that item to the
 * top through moveToPosition, which can defer the final step until scrolling stops. Long presses
 * are sorted by a type code and product type into eventListener, shopListener or a package-details
 * dialog.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.mvp.adapter.LocaltionShopAdapter;
import com.mellavio.renrenjiang.mvp.listener.ISalesShop;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.ui.custom.BaseBottomSheetDialogCloseFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogShopSale extends BaseBottomSheetDialogCloseFragment implements OnRVItemClickListener<NewLiveSalesShopBean.ListBean> {
    /**
     * Created with the fragment, so setData and the move-mode calls reach it even before the view
     * exists.
     */
    LocaltionShopAdapter adapter = new LocaltionShopAdapter();
    ISalesShop shopListener;
    OnSalesShopEventListener eventListener;
    /**
     * openPush and invite are copied into the adapter only in init, so setOpenPush and setInvite
     * take effect only when called before the view is built.
     */
    private boolean openPush = true;
    private boolean invite = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_compile)
    TextView tvCompile;

    /**
     * Group the first visible row belongs to: 0 packet, 1 column, 2 privateteach, 3 service, as
     * set by the scroll listener.
     */
    private int tabIndex = 0;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Set when moveToPosition targets a row below the screen; the scroll listener then finishes
     * the move once scrolling is idle.
     */
    private boolean pendingScroll;
    private int scrollPosition;
    private int groupCount = 0;

   @Override
   public void initView(Bundle savedInstanceState) {
       // Views must be bound before init, which uses recyclerView, tvAdd and tvCompile straight
       // away.
       ButterKnife.bind(this, rootView);
       init();
   }

    public void startMoveMode() {
        adapter.setMoveMode(true);
    }

    public NewLiveSalesShopBean getShopData() {
        return adapter == null ? null : adapter.getData();
    }

    public void init() {
        // The height value and its flag are passed to the base sheet class.
        setHeight(600);
        setShowHeight(true);
        adapter.setOnItemClickListener(this);
        adapter.setContext(getContext());
        adapter.setPushEnabled(openPush);
        adapter.setInviteEnabled(invite);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Read when the listener is created, which is after setLayoutManager above, so it is
            // the vertical manager built in init.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Offsets are checked from service down to packet and the first match wins, and an
                // offset of 0 counts as absent. Example: service offset 12, privateteach offset 8,
                // first visible row 9 gives tabIndex 2.
                if (adapter.getServiceOffset() != 0 && firstVisibleItemPosition >= adapter.getServiceOffset()) {
                    if (tabIndex != 3) {
                        setTabIndex(3);
                    }
                } else if (adapter.getPrivateteachOffset() != 0 && firstVisibleItemPosition >= adapter.getPrivateteachOffset()) {
                    if (tabIndex != 2) {
                        setTabIndex(2);
                    }
                } else if (adapter.getColumnOffset() != 0 && firstVisibleItemPosition >= adapter.getColumnOffset()) {
                    if (tabIndex != 1) {
                        setTabIndex(1);
                    }
                } else if (adapter.getPacketOffset() != 0 && firstVisibleItemPosition >= adapter.getPacketOffset()) {
                    if (tabIndex != 0) {
                        setTabIndex(0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of a move to a row that was below the screen: now that the target is
                // on screen, moveToPosition can align it to the top.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    moveToPosition(recyclerView, scrollPosition);
                }
            }
        });
        if (null != eventListener) {
            // Event 36 is sent once per init, and only when a listener was set beforehand.
            eventListener.onSalesShopEvent(36, 0);
        }
        tvAdd.setOnClickListener(this::onAddClick);
        tvCompile.setOnClickListener(this::onCompileClick);
    }

    private void setTabIndex(int pos) {
        // Only 0 to 3 change tabIndex; any other value leaves it as it was.
        switch (pos) {
            case 0:
                tabIndex = 0;
                break;
            case 1:
                tabIndex = 1;
                break;
            case 2:
                tabIndex = 2;
                break;
            case 3:
                tabIndex = 3;
                break;
        }
    }

    private void onAddClick(View view) {
        // Expects setOnSalesShopEventListener to have been called before the user can tap.
        eventListener.onSalesShopEvent(37, 0);
    }

    private void onCompileClick(View view) {
        eventListener.onSalesShopEvent(38, 0);
        // The event is reported before the sheet closes.
        dismiss();
    }

    @Override
    public void onItemClick(View v, NewLiveSalesShopBean.ListBean bean, int position) {
        moveToPosition(recyclerView, position);
    }

    /**
     * 跳转到指定位置
     *
     * @param position the position you scroll to
     */
    private void moveToPosition(RecyclerView mRecyclerView, int position) {
        // Both bounds come from the attached children, so they cover only the rows laid out now.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0)); //第一个view的position位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));      //最后一个显示view的position位置
        // smoothScrollToPosition stops as soon as a row above the screen becomes visible, which
        // puts it at the top.
        if (position < firstItem) {//当前需要显示的位置比顶部还小 移动到目标项 并显示在最顶部
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {  //需要显示的项已经在显示里面
            // Converts the adapter position to a child index: with firstItem 5 and position 7 the
            // target is child 2, and scrolling by its top (say 240 px) brings it to the top edge.
            int movePosition = position - firstItem;  //需要显示的position 在当前屏幕的位置
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {  //当前需要显示的位置比尾部还大 移动到目标项 并显示在最顶部
            //需要滚动的位置position保存到成员变量里
            scrollPosition = position;
            //需要配合状态，在滚动状态停止的时候处理
            pendingScroll = true;
            // Scrolling down only brings the row in at the bottom, so the position is saved and
            // onScrollStateChanged calls this method again at idle, when the row falls into the
            // middle branch.
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    public boolean isMoveMode() {
        return adapter.isMoveMode();
    }

    @Override
    public void onItemLongClick(View v, NewLiveSalesShopBean.ListBean bean, int gType) {
        // gType picks the action: -1 and -2 send fixed events, 0 selects a single item, 1 sends an
        // event with the product id, 2 opens package details.
        if (gType == -1) {
            eventListener.onSalesShopEvent(31, 0);
        } else if (gType == -2) {
            eventListener.onSalesShopEvent(36, 0);
        } else if (gType == 0) {
            // The single bean is wrapped in a fresh NewLiveSalesShopBean under the list matching
            // its type, so shopListener receives a one-item selection.
            NewLiveSalesShopBean tmpSaleShopBean = new NewLiveSalesShopBean();
            List<NewLiveSalesShopBean.ListBean> tmpBeans = new ArrayList<>();
            tmpBeans.add(bean);
            tmpBeans.get(0).setId(bean.getId());
            // product_type is matched by substring in the order column, service, privateteach,
            // packet, and the first match decides; no call is made when none matches.
            if (bean.getProduct_type().contains("column")) {
                tmpSaleShopBean.setColumn(tmpBeans);
                shopListener.onSalesShopSelected(tmpSaleShopBean, bean.getId(), 14);
            } else if (bean.getProduct_type().contains("service")) {
                tmpSaleShopBean.setService(tmpBeans);
                shopListener.onSalesShopSelected(tmpSaleShopBean, bean.getId(), 24);
            } else if (bean.getProduct_type().contains("privateteach")) {
                tmpSaleShopBean.setPrivateteach(tmpBeans);
                shopListener.onSalesShopSelected(tmpSaleShopBean, bean.getId(), 44);
            } else if (bean.getProduct_type().contains("packet")) {
                tmpSaleShopBean.setPacket(tmpBeans);
                shopListener.onSalesShopSelected(tmpSaleShopBean, bean.getId(), 54);
            }


        } else if (gType == 1) {
            if (bean.getProduct_type().contains("column")) {
                eventListener.onSalesShopEvent(34, bean.getProduct_id());
            } else if (bean.getProduct_type().contains("service")) {
                eventListener.onSalesShopEvent(35, bean.getProduct_id());
            } else if (bean.getProduct_type().contains("privateteach")) {
                eventListener.onSalesShopEvent(64, bean.getProduct_id());
            } else if (bean.getProduct_type().contains("packet")) {
                eventListener.onSalesShopEvent(63, bean.getProduct_id());
            }
        } else if (gType == 2) {
            // Only packets get a summary; other types open the dialog with empty contents.
            // Example: 2 columns, 0 activities, 3 services gives "专栏2套   服务3个".
            String contents = "";
            if (bean.getProduct_type().contains("packet")) {
                if (bean.getColumns_count() > 0) {
                    contents = contents + "专栏" + bean.getColumns_count() + "套   ";
                }
                if (bean.getActivities_count() > 0) {
                    contents = contents + "课程" + bean.getActivities_count() + "套   ";
                }
                if (bean.getServices_count() > 0) {
                    contents = contents + "服务" + bean.getServices_count() + "个";
                }
            }
            PackageDetailsItemsDialog packageDialog = new PackageDetailsItemsDialog();
            packageDialog.setOrderId(bean.getProduct_id());
            // The details dialog is opened for viewing only, with its buy option hidden.
            packageDialog.setBuyHidden(true);
            packageDialog.setPackageInfo(bean.getTitle(), contents, bean.getPrice());
            packageDialog.show(getChildFragmentManager());
        }
    }

    public void setData(NewLiveSalesShopBean data) {
        if (data == null) {
            // A null argument clears the adapter and leaves the title unchanged.
            adapter.reset();
        } else {
            // Counts the groups that have items and the items in all of them. Example: 3 column
            // items, 2 packet items, the rest null gives groupCount 2 and a title of 直播购物（5）.
            int groupCount = 0;
            int totalItemCount=0;

            if (data.getColumn() != null && data.getColumn().size() != 0) {
                ++groupCount;
                for (int i = 0; i < data.getColumn().size(); i++) {
                    ++totalItemCount;
                }
            }
            if (data.getPrivateteach() != null && data.getPrivateteach().size() != 0) {
                ++groupCount;
                for (int i = 0; i < data.getPrivateteach().size(); i++) {
                    ++totalItemCount;
                }
            }

            if (data.getService() != null && data.getService().size() != 0) {
                ++groupCount;
                for (int i = 0; i < data.getService().size(); i++) {
                    ++totalItemCount;
                }
            }
            if (data.getPacket() != null && data.getPacket().size() != 0) {
                ++groupCount;
                for (int i = 0; i < data.getPacket().size(); i++) {
                    ++totalItemCount;
                }
            }
            this.groupCount = groupCount;
            // The adapter gets the group count before the data itself.
            adapter.setItemTypeCount(groupCount);
            adapter.setData(data);
            tvTitle.setText("直播购物（" + totalItemCount + "）");
        }
    }

    public void stopMoveMode() {
        adapter.setMoveModeSilently(false);
    }

    public void setOnSalesShopEventListener(OnSalesShopEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setSalesShopListener(ISalesShop shopListener) {
        this.shopListener = shopListener;
    }


    public void setOpenPush(boolean canControl) {
        openPush = canControl;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_shop_sale;
    }


}
