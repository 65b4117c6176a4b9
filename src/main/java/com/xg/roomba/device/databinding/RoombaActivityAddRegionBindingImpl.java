/*
 * Supplies the concrete binding for the add-region screen. A static table maps nine view ids to
 * slots 1 to 9, mapBindings fills a ten-slot array from the root tree, and the constructor gives
 * those slots to the parent's fields while keeping slot 0, the root ConstraintLayout. Nothing is
 * bound to variables, so the dirty flag only records whether a pass is pending: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.CustomRegionView;

public class RoombaActivityAddRegionBindingImpl extends RoombaActivityAddRegionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered from 1 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupView, 1);
        sViewsWithIds.put(R.id.targetView, 2);
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.bottom_sheet, 4);
        sViewsWithIds.put(R.id.tv_exit, 5);
        sViewsWithIds.put(R.id.tv_add_region, 6);
        sViewsWithIds.put(R.id.tv_start_clean, 7);
        sViewsWithIds.put(R.id.ll_clean_times, 8);
        sViewsWithIds.put(R.id.tv_clean_times, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RoombaActivityAddRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten covers the nine mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RoombaActivityAddRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's fields. For example, bindings[4] (bottom_sheet) comes
        // first as bottomSheet, and bindings[9] (tv_clean_times) becomes tvCleanTimes, the seventh
        // argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[8]
            , (CustomRegionView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root layout, separate from the ConstraintLayout in slot 4.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so the view can be traced back to it.
        setRootTag(root);
        // Puts the binding in a dirty state and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this overwrites the field's all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writes, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the call returns true for any id.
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
            // Nothing is set on the views; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
