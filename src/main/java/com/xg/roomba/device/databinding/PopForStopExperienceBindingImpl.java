/*
 * Supplies the concrete binding for the stop-experience popup. A static table gives each view id a
 * slot, mapBindings walks the root tree to fill a ten-slot array, and the constructor hands slots
 * 1 to 9 to the parent's fields while keeping slot 0, the root ConstraintLayout, for itself. No
 * variables or expressions are bound, so the dirty-flag cycle only marks the binding dirty in
 * invalidateAll and clears it in executeBindings without setting anything on a view.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

public class PopForStopExperienceBindingImpl extends PopForStopExperienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids are numbered from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_pop_bg_for_common_remind, 1);
        sViewsWithIds.put(R.id.tv_pop_title_for_stop_experience, 2);
        sViewsWithIds.put(R.id.tv_remind_for_stop_experience, 3);
        sViewsWithIds.put(R.id.v_divider_1_for_stop_experience, 4);
        sViewsWithIds.put(R.id.tv_immediately_feedback_for_stop_experience, 5);
        sViewsWithIds.put(R.id.v_divider_2_for_stop_experience, 6);
        sViewsWithIds.put(R.id.tv_continue_for_stop_experience, 7);
        sViewsWithIds.put(R.id.v_divider_3_for_stop_experience, 8);
        sViewsWithIds.put(R.id.tv_sure_exit_for_stop_experience, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopForStopExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array length and must be greater than the highest slot in sViewsWithIds,
        // 9; a new id at slot 10 would need 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopForStopExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that id. For example, slot 7
        // (tv_continue_for_stop_experience) becomes the first field, tvContinueForStopExperience.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[8]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this overwrites the all-ones starting value of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock used for writing, so a flag set by invalidateAll on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings reports false right
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
