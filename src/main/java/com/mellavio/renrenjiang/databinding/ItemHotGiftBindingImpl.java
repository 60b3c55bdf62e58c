/*
 * Binds a HotGiftBean to a gift row: icon image, name text, a price whose text size and color
 * depend on selection, and a row background chosen from the bean. setHotGift registers the bean in
 * observable slot 0, so property changes the bean notifies reach onFieldChange and markDirty,
 * which set one dirty bit per property. setHotGift itself sets bit 0x1 and invalidateAll sets
 * 0x20. executeBindings takes and clears the flags under the lock, reads only the properties whose
 * masks (0x23, 0x25, 0x29, 0x31) hit a set bit, and then pushes each value to its view. Every mask
 * contains 0x1 and 0x20, so a new bean or a full invalidation refreshes all four outputs.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HotGiftBean;
import com.mellavio.renrenjiang.mvp.model.StartTalkViewModel;

public class ItemHotGiftBindingImpl extends ItemHotGiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the send text view is found by id, at slot 4. Slots 1 to 3 carry expressions and
        // are found by layout tag.
        sViewsWithIds.put(R.id.tv_send, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHotGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHotGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The send view is not cleared because it was found by id, not by a mapping tag.
        this.icon.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask, so this one bit redraws the background, icon, name and
                // price.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 matches the id that setHotGift passes to notifyPropertyChanged. Other ids return
        // false.
        if (3 == variableId) {
            setHotGift((HotGiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotGift(@Nullable HotGiftBean HotGift) {
        // Registering before storing moves the change listener from any previous bean to this one,
        // so later property notifications from the new bean land in onFieldChange.
        updateRegistration(0, HotGift);
        this.mHotGift = HotGift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return markDirty((HotGiftBean) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed hotGift property as dirty.
    private boolean markDirty(HotGiftBean object, int fieldId) {
        // Field id 0 marks bit 0x1, which every mask includes, so it redraws everything. The other
        // ids each set one property bit: 4 for seletor, 2 for icon, 9 for name and 8 for price.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, so the base class requests no rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hotGift
        HotGiftBean hotGift = mHotGift;
        // hotGift.icon
        java.lang.String hotGiftIcon = null;
        // hotGift.name
        java.lang.String hotGiftName = null;
        // hotGift.seletor
        int hotGiftSeletor = 0;
        // hotGift.seletor == 0
        boolean hotGiftSeletor00 = false;
        // hotGift.seletor == 0 ? price.getResources().getDimension(R.dimen.hot_gift_price_text_size) : price.getResources().getDimension(R.dimen.hot_gift_price_text_size_selected)
        float priceGetResourcesGetDimensionRHId2PriceGetResourcesGetDimensionRHId3 = 0f;
        // hotGift.seletor == 0 ? getColorFromResource(price, R.color.color_646A79) : getColorFromResource(price, R.color.white)
        int priceGetColorFromResourceRColorColor646A79PriceGetColorFromResourceRColorWhite = 0;
        // hotGift.price
        double hotGiftPrice = 0;


        // 0x3f is the OR of the six input bits. Without any of them, all work is skipped and the
        // views keep their values.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (hotGift != null) {
                        // read hotGift.icon
                        hotGiftIcon = hotGift.getIcon();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (hotGift != null) {
                        // read hotGift.name
                        hotGiftName = hotGift.getName();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    // A null bean leaves seletor at 0, so it takes the hot_gift_price_text_size size, color_646A79 and
                    // the seletor-0 background.
                    if (hotGift != null) {
                        // read hotGift.seletor
                        hotGiftSeletor = hotGift.getSeletor();
                    }
                // read (hotGift.seletor == 0)
                hotGiftSeletor00 = (hotGiftSeletor) == (0);
                if((dirtyFlags & 0x23L) != 0) {
                    // For example, seletor 0 gives the hot_gift_price_text_size dimension and
                    // color_646A79, while seletor 1 (or any other nonzero value, such as -1) gives
                    // hot_gift_price_text_size_selected and white.
                    if(hotGiftSeletor00) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read hotGift.seletor == 0 ? price.getResources().getDimension(R.dimen.hot_gift_price_text_size) : price.getResources().getDimension(R.dimen.hot_gift_price_text_size_selected)
                    priceGetResourcesGetDimensionRHId2PriceGetResourcesGetDimensionRHId3 = ((hotGiftSeletor00) ? (price.getResources().getDimension(R.dimen.hot_gift_price_text_size)) : (price.getResources().getDimension(R.dimen.hot_gift_price_text_size_selected)));
                    // read hotGift.seletor == 0 ? getColorFromResource(price, R.color.color_646A79) : getColorFromResource(price, R.color.white)
                    priceGetColorFromResourceRColorColor646A79PriceGetColorFromResourceRColorWhite = ((hotGiftSeletor00) ? (getColorFromResource(price, R.color.color_646A79)) : (getColorFromResource(price, R.color.white)));
            }
            // 0x31 reacts to the price bit, a new bean or invalidation. A null bean leaves the
            // price at 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (hotGift != null) {
                        // read hotGift.price
                        hotGiftPrice = hotGift.getPrice();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // The raw seletor value, not the boolean, goes to HotGiftBean.setBackground. On each
            // seletor change, name is forced back to VISIBLE, so any visibility set elsewhere is
            // overwritten then.
            HotGiftBean.setBackground(this.mboundView0, hotGiftSeletor);
            this.name.setVisibility(android.view.View.VISIBLE);
            this.price.setTextColor(priceGetColorFromResourceRColorColor646A79PriceGetColorFromResourceRColorWhite);
            // getDimension returns pixels, and the TextViewBindingAdapter size setter applies the
            // value as pixels.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.price, priceGetResourcesGetDimensionRHId2PriceGetResourcesGetDimensionRHId3);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            StartTalkViewModel.setImageUri(this.icon, hotGiftIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, hotGiftName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The double price is passed as the format argument of the scholarship string resource
            // on every price change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, price.getResources().getString(R.string.scholarship,hotGiftPrice));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotGift
        flag 1 (0x2L): hotGift.seletor
        flag 2 (0x4L): hotGift.icon
        flag 3 (0x8L): hotGift.name
        flag 4 (0x10L): hotGift.price
        flag 5 (0x20L): null
        flag 6 (0x40L): hotGift.seletor != 0
        flag 7 (0x80L): hotGift.seletor == 0
        flag 8 (0x100L): hotGift.seletor != 0
        flag 9 (0x200L): hotGift.seletor == 0
        flag 10 (0x400L): hotGift.seletor != 0
        flag 11 (0x800L): hotGift.seletor == 0
    flag mapping end*/
}
