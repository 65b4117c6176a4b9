/*
 * Concrete binding for activity_for_account_manager. It maps the 25 id-bearing views plus the root
 * into a 26-slot array, passes them to the parent constructor in that constructor's alphabetical
 * parameter order, and keeps one dirty flag. No variables or observable fields exist for this
 * layout, so invalidation and binding only set and clear that flag.
 */
package com.xg.roomba.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class ActivityForAccountManagerBindingImpl extends ActivityForAccountManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the layout's order. The guideline is 1, then each row takes four slots
        // (container, icon, label, value): user name 2-5, phone 6-9, email 10-13, WeChat 14-17, QQ
        // 18-21 and Weibo 22-25. Slot 0 is the root.
        sViewsWithIds.put(R.id.gl_left_guide_for_account_manager, 1);
        sViewsWithIds.put(R.id.v_user_name_container_for_account_manager, 2);
        sViewsWithIds.put(R.id.iv_user_name_ico_for_account_manager, 3);
        sViewsWithIds.put(R.id.tv_user_name_text_for_account_manager, 4);
        sViewsWithIds.put(R.id.tv_user_name_value_for_account_manager, 5);
        sViewsWithIds.put(R.id.v_phone_container_for_account_manager, 6);
        sViewsWithIds.put(R.id.iv_phone_ico_for_account_manager, 7);
        sViewsWithIds.put(R.id.tv_phone_text_for_account_manager, 8);
        sViewsWithIds.put(R.id.tv_phone_value_for_account_manager, 9);
        sViewsWithIds.put(R.id.v_email_container_for_account_manager, 10);
        sViewsWithIds.put(R.id.iv_email_ico_for_account_manager, 11);
        sViewsWithIds.put(R.id.tv_email_text_for_account_manager, 12);
        sViewsWithIds.put(R.id.tv_email_value_for_account_manager, 13);
        sViewsWithIds.put(R.id.v_wechat_container_for_account_manager, 14);
        sViewsWithIds.put(R.id.iv_wechat_ico_for_account_manager, 15);
        sViewsWithIds.put(R.id.tv_wechat_text_for_account_manager, 16);
        sViewsWithIds.put(R.id.tv_wechat_value_for_account_manager, 17);
        sViewsWithIds.put(R.id.v_qq_container_for_account_manager, 18);
        sViewsWithIds.put(R.id.iv_qq_ico_for_account_manager, 19);
        sViewsWithIds.put(R.id.tv_qq_text_for_account_manager, 20);
        sViewsWithIds.put(R.id.tv_qq_value_for_account_manager, 21);
        sViewsWithIds.put(R.id.v_weibo_container_for_account_manager, 22);
        sViewsWithIds.put(R.id.iv_weibo_ico_for_account_manager, 23);
        sViewsWithIds.put(R.id.tv_weibo_text_for_account_manager, 24);
        sViewsWithIds.put(R.id.tv_weibo_value_for_account_manager, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityForAccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot plus one; adding an id without raising this count would leave the
        // array too short for mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityForAccountManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered from layout slots to the parent's alphabetical parameters; for
        // example, the email icon is slot 11 but the second view argument. A wrong index here
        // casts the wrong view and can throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);

        setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing finer-grained is tracked.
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
        // Resets the flag; no view values are set from here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and drops the value.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
