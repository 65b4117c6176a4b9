/*
 * Concrete binding for activity_for_bind_account: five id-bearing views plus the root fill a
 * six-slot array, which the constructor reorders into the parent's parameters. With no variables
 * or observed fields, the dirty flag is the only state and executeBindings just clears it.
 */
package com.xg.roomba.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class ActivityForBindAccountBindingImpl extends ActivityForBindAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root ConstraintLayout; the ids take 1 to 5 in layout order, hence the size
        // 6 below.
        sViewsWithIds.put(R.id.gl_left_guide_for_bind_account, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.et_input_account_for_bind, 3);
        sViewsWithIds.put(R.id.et_input_password_for_bind, 4);
        sViewsWithIds.put(R.id.tv_login_btn_for_bind, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityForBindAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityForBindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the slot-to-field mapping, et_input_account_for_bind is slot 3 and
        // becomes etInputAccountForBind, the first view argument.
        super(bindingComponent, root, 0
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[3]
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag records this binding on root.
        this.mboundView0.setTag(null);

        setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 and calling requestRebind makes hasPendingBindings return true
                // until executeBindings clears it.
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set; the value is ignored.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
