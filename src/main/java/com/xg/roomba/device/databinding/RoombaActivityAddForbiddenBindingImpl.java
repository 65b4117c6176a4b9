/*
 * Builds the concrete binding for the add-forbidden screen. A static id-to-slot table drives
 * mapBindings, which fills a seven-slot array from the root tree. The constructor passes slots 1
 * to 6 to the parent's fields and keeps slot 0, the root ConstraintLayout. No variables or
 * expressions are bound, so invalidateAll only sets a dirty bit and executeBindings only clears
 * it.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.CustomForbiddenView;

public class RoombaActivityAddForbiddenBindingImpl extends RoombaActivityAddForbiddenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 1 to 6, with 0 left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupView, 1);
        sViewsWithIds.put(R.id.targetView, 2);
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.tv_exit, 4);
        sViewsWithIds.put(R.id.tv_add_forbidden, 5);
        sViewsWithIds.put(R.id.tv_save_forbidden, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RoombaActivityAddForbiddenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the array length: six mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoombaActivityAddForbiddenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields, not slot order. For example, bindings[5]
        // (tv_add_forbidden) goes to tvAddForbidden before bindings[4] (tv_exit) goes to tvExit;
        // swapping them would bind the wrong text views.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (CustomForbiddenView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag the root carried from the layout now that mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        // Starts dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock shared with the writers, so the value is current across
            // threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and always returns true.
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
            // The pass sets nothing on any view; it only clears the dirty bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
