/*
 * Concrete binding for net_activity_connect_device_third. It assigns slots to nine view ids, lets
 * mapBindings fill a ten-entry array with the root at slot 0 and passes those views to the
 * parent's fields. Pending work is tracked in one dirty flag under a lock on this object. Because
 * the layout binds no variables, executeBindings does nothing beyond clearing that flag. The
 * constructor leaves the binding dirty and requests a rebind.
 */
package com.xg.roomba.steup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public class NetActivityConnectDeviceThirdBindingImpl extends NetActivityConnectDeviceThirdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Circles are numbered in reverse: net_circle_3 takes slot 1 and net_circle_1 slot 3, so
        // the constructor below must pick slots to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.net_circle_3, 1);
        sViewsWithIds.put(R.id.net_circle_2, 2);
        sViewsWithIds.put(R.id.net_circle_1, 3);
        sViewsWithIds.put(R.id.tv_countdown_second, 4);
        sViewsWithIds.put(R.id.tv_countdown_unit, 5);
        sViewsWithIds.put(R.id.text_connecting, 6);
        sViewsWithIds.put(R.id.net_dot_1, 7);
        sViewsWithIds.put(R.id.net_dot_2, 8);
        sViewsWithIds.put(R.id.net_dot_3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NetActivityConnectDeviceThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NetActivityConnectDeviceThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in parent order: netCircle1 is 3, netCircle2 2, netCircle3 1, dots 7 to 9, the
        // connecting label 6, countdown second 4 and unit 5; changing the slot numbers above
        // without this list would swap views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's mapping tag, after which setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single defined bit so the next pass counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id is accepted and nothing is kept.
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
            // Nothing is bound from data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
