/*
 * Builds the binding for the mine layout. mapBindings walks the inflated tree once into an 11-slot
 * array: slot 0 is the LinearLayout root and slots 1 to 10 are the ids listed in sViewsWithIds.
 * The constructor casts those slots into the base class's ten view fields and tags the root with
 * this binding. No variables or observed fields exist, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one flag.
 */
package com.xg.roomba.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public class FragmentForMineBindingImpl extends FragmentForMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 10 follow this list; adding an id means giving it a new slot and raising the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.iv_message_icon_for_mine, 1);
        sViewsWithIds.put(R.id.iv_user_header_icon_for_mine, 2);
        sViewsWithIds.put(R.id.tv_user_name_for_mine, 3);
        sViewsWithIds.put(R.id.tv_user_phone_for_mine, 4);
        sViewsWithIds.put(R.id.tv_device_share_container_for_mine, 5);
        sViewsWithIds.put(R.id.tv_virtual_experience_container_for_mine, 6);
        sViewsWithIds.put(R.id.tv_join_up_voice_container_for_mine, 7);
        sViewsWithIds.put(R.id.tv_use_guide_container_for_mine, 8);
        sViewsWithIds.put(R.id.view_item_bg, 9);
        sViewsWithIds.put(R.id.tv_about_container_for_mine, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count: one root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentForMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. For example, bindings[10]
        // (tv_about_container_for_mine) goes third, into tvAboutContainerForMine. bindings[9]
        // (view_item_bg) goes last and is cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root, so later
        // lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and asks for a rebind later instead of running
                // executeBindings now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the scheduled executeBindings runs, since the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable fields exist, so nothing is stored and every id gets true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is what turns hasPendingBindings false.
            // No expressions exist, so no view is updated.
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
