/*
 * Fills the personal-center binding's nine view fields from an inflated tree and keeps rebind
 * bookkeeping for a layout that binds no data. mapBindings walks from root into a 10-slot array
 * and places views by the ids in sViewsWithIds. The private constructor casts those slots into the
 * parent's fields, tags the root and marks the binding dirty. executeBindings does no more than
 * reset mDirtyFlags.
 */
package com.xg.roomba.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class ActivityForPersonalCenterBindingImpl extends ActivityForPersonalCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the mapBindings array is the root LinearLayout, so the nine ids take slots 1
        // to 9 and the array size is 10.
        sViewsWithIds.put(R.id.tv_header_text_for_personal_center, 1);
        sViewsWithIds.put(R.id.iv_header_icon_for_personal_center, 2);
        sViewsWithIds.put(R.id.tv_account_manager_text_for_personal_center, 3);
        sViewsWithIds.put(R.id.tv_account_manager_value_for_personal_center, 4);
        sViewsWithIds.put(R.id.tv_modify_password_text_for_personal_center, 5);
        sViewsWithIds.put(R.id.tv_receive_address_text_for_personal_center, 6);
        sViewsWithIds.put(R.id.tv_receive_address_value_for_personal_center, 7);
        sViewsWithIds.put(R.id.tv_log_out_for_personal_center, 8);
        sViewsWithIds.put(R.id.tv_login_out_btn_for_personal_center, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForPersonalCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityForPersonalCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order. For example, tvHeaderTextForPersonalCenter is
        // the fourth argument and gets bindings[1], the first id in the table. The 0 local fields
        // matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag keeps this binding on the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined. Any nonzero value counts as pending until
                // executeBindings runs.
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
            // No variables exist in this layout, so every id is reported as set and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset share one lock. An invalidateAll arriving mid-batch leaves the flag
            // set for another pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
