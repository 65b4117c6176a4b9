/*
 * Fills the login binding's thirteen view fields from an inflated tree and keeps rebind
 * bookkeeping for a layout that binds no data. mapBindings walks the tree from root into a 14-slot
 * array and uses sViewsWithIds to place each view that has an id. The private constructor casts
 * those slots into the parent's fields, tags the root and requests a first pass. executeBindings
 * only resets mDirtyFlags, because nothing in the layout reads data.
 */
package com.xg.roomba.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class ActivityForLoginBindingImpl extends ActivityForLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers index the mapBindings array. Slot 0 is the root LinearLayout, so the ids
        // take 1 to 13 and the array size is 14.
        sViewsWithIds.put(R.id.et_input_account_for_login, 1);
        sViewsWithIds.put(R.id.et_input_password_for_login, 2);
        sViewsWithIds.put(R.id.tv_login_btn_for_login, 3);
        sViewsWithIds.put(R.id.tv_forget_password_for_login, 4);
        sViewsWithIds.put(R.id.tv_quick_login_for_login, 5);
        sViewsWithIds.put(R.id.tv_register_new_account_for_login, 6);
        sViewsWithIds.put(R.id.tv_text_login, 7);
        sViewsWithIds.put(R.id.iv_qq_login_icon_for_login, 8);
        sViewsWithIds.put(R.id.iv_wechat_login_icon_for_login, 9);
        sViewsWithIds.put(R.id.iv_facebook_login_icon_for_login, 10);
        sViewsWithIds.put(R.id.iv_twitter_login_icon_for_login, 11);
        sViewsWithIds.put(R.id.cb_policy, 12);
        sViewsWithIds.put(R.id.text_policy, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityForLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's alphabetical parameter order, not in slot order. For example,
        // bindings[12], cb_policy in the table above, is passed first, and
        // ivFacebookLoginIconForLogin gets bindings[10]. The 0 local fields matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[1]
            , (com.velrivik.lib.common.views.InputLayoutView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root so that
        // later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, 0x1, is all this class tracks. hasPendingBindings reports true
                // from here until executeBindings clears it.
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
            // The layout defines no variables, so any id is accepted, nothing is kept, and true is
            // returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields, no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under the instance lock. A concurrent invalidateAll either
            // lands before the copy or sets the flag again for the next pass.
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
