/*
 * Binds the reset-password layout, which has no expressions. In one pass, mapBindings places the
 * root LinearLayout and the five views with ids in an array, and the constructor forwards them to
 * the parent. A dirty-flag long under the instance lock is the only state: invalidateAll sets bit
 * 0x1 and requests a rebind, executeBindings clears it, and hasPendingBindings checks it. Nothing
 * other than invalidateAll sets a flag.
 */
package com.xg.roomba.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class ActivityForResetPasswordBindingImpl extends ActivityForResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot; slot 0 stays reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_input_account_for_reset_password, 1);
        sViewsWithIds.put(R.id.et_input_sms_code_for_reset_password, 2);
        sViewsWithIds.put(R.id.tv_get_sms_code_for_reset_password, 3);
        sViewsWithIds.put(R.id.et_input_password_for_reset_password, 4);
        sViewsWithIds.put(R.id.tv_sure_btn_for_reset_password, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityForResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order: account from 1, password from 4, code from 2,
        // get-code text from 3 and confirm text from 5.
        super(bindingComponent, root, 0
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[1]
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[4]
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so the library
        // can look it up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, and writing it replaces the all-ones starting value or
                // any other value.
                mDirtyFlags = 0x1L;
        }
        // The library runs executeBindings later; nothing is bound here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings zeroes the flags, including right
            // after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Without declared variables, every id returns true and nothing is saved.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0), so there are no cases and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a simultaneous invalidateAll is either
        // consumed now or causes another pass. There is nothing to bind afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
