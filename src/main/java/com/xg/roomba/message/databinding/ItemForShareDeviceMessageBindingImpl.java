/*
 * Connects the share-device message item layout to its views. A static table gives each child view
 * id a slot number, and mapBindings fills an array of eight views from the inflated root. The
 * private constructor passes slots 1 to 7 to the parent's public fields and keeps slot 0, the root
 * SwipeMenuLayout, itself. The layout has no variables or expressions, so the dirty flags only
 * record that a rebind was asked for, and executeBindings clears them.
 */
package com.xg.roomba.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xg.roomba.message.R;

public class ItemForShareDeviceMessageBindingImpl extends ItemForShareDeviceMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers stored here are the array indices the private constructor reads back, so a
     * change to one side needs the same change on the other.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_share_time, 1);
        sViewsWithIds.put(R.id.iv_icon_for_share_message, 2);
        sViewsWithIds.put(R.id.tv_title_for_share_message, 3);
        sViewsWithIds.put(R.id.tv_content_for_share_message, 4);
        sViewsWithIds.put(R.id.tv_agree_btn_for_share_message, 5);
        sViewsWithIds.put(R.id.v_side_top_for_share_message, 6);
        sViewsWithIds.put(R.id.tv_delete_btn_for_share_message, 7);
    }
    // views
    @NonNull
    private final com.xb.viewlib.sidemenu.SwipeMenuLayout mboundView0;

    public ItemForShareDeviceMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the array size: the root at index 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemForShareDeviceMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (com.xb.viewlib.sidemenu.SwipeMenuLayout) bindings[0];
        // The root is not in sViewsWithIds and sits at index 0. Its tag is cleared before
        // setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit used. Any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are pushed into views, so running the bindings only means clearing the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
