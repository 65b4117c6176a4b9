/*
 * Concrete binding for the booking settings layout, built in two steps. First, mapBindings scans
 * the root once and fills a 13-slot array using the id table below. Then the private constructor
 * casts each slot into the parent's fields. Change tracking comes down to a single long of dirty
 * bits guarded by this object's lock. Because there are no variables or observable fields,
 * executeBindings only resets it.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

public class RoombaActivityR60bookingSetting1BindingImpl extends RoombaActivityR60bookingSetting1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 with slot 0 left for the root. btn_delete_timing takes slot 12,
        // the highest, which gives the array size of 13 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons_picker_view, 1);
        sViewsWithIds.put(R.id.wp_hour, 2);
        sViewsWithIds.put(R.id.text_colon, 3);
        sViewsWithIds.put(R.id.wp_minute, 4);
        sViewsWithIds.put(R.id.text_repetition, 5);
        sViewsWithIds.put(R.id.tv_text_repetition, 6);
        sViewsWithIds.put(R.id.text_repetition_value, 7);
        sViewsWithIds.put(R.id.text_mode_adjustment, 8);
        sViewsWithIds.put(R.id.tv_mode_adjustment_text, 9);
        sViewsWithIds.put(R.id.text_mode_adjustment_value, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.btn_delete_timing, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoombaActivityR60bookingSetting1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RoombaActivityR60bookingSetting1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match both the slot each id was given and the parent constructor's parameter
        // order. Swapping the two WheelPicker slots (2 and 4) would still compile but exchange
        // wpHour and wpMinute.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.xg.roomba.device.views.wheel.WheelPicker) bindings[2]
            , (com.xg.roomba.device.views.wheel.WheelPicker) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout has no entry in the id table, so it is reached only through
        // slot 0. Clearing its tag removes the layout marker that mapBindings read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag this binding uses. requestRebind then schedules
                // executeBindings rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports whether invalidateAll has run since the last executeBindings. The field
            // starts as all ones, but the constructor overwrites it with 1 before anyone can ask.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
