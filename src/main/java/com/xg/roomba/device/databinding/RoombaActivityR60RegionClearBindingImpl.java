/*
 * Concrete binding for the region-clear layout. The public constructor walks the inflated tree
 * once with mapBindings, and the private one unpacks the resulting array into the parent's view
 * fields. The remaining overrides keep a dirty flag that ViewDataBinding's rebind cycle checks.
 * The layout declares no variables or expressions, so a scheduled rebind only clears the flag and
 * touches no view.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

public class RoombaActivityR60RegionClearBindingImpl extends RoombaActivityR60RegionClearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot that mapBindings fills. Slot 0 is kept for the root,
        // so ids start at 1. For example, tv_exit goes to slot 9, which the private constructor
        // passes on as tvExit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupView, 1);
        sViewsWithIds.put(R.id.targetView, 2);
        sViewsWithIds.put(R.id.view_region_clean, 3);
        sViewsWithIds.put(R.id.tv_region_clean_legend, 4);
        sViewsWithIds.put(R.id.tv_text_normal, 5);
        sViewsWithIds.put(R.id.tv_text_deep, 6);
        sViewsWithIds.put(R.id.tv_text_forbidden, 7);
        sViewsWithIds.put(R.id.bottom_sheet, 8);
        sViewsWithIds.put(R.id.tv_exit, 9);
        sViewsWithIds.put(R.id.tv_start_clean, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoombaActivityR60RegionClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RoombaActivityR60RegionClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.xg.roomba.device.views.map.R60CustomView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag on the root now that mapBindings has read it. setRootTag
        // then records this binding on the root so that later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pending rebind runs even though no value has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, since this binding defines
        // no variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
