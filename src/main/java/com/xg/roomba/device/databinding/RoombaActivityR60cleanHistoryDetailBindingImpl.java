/*
 * Concrete binding for the clean history detail layout. mapBindings reads the root and the
 * fourteen id entries into a 15-slot array, and the private constructor hands those slots to the
 * parent so the public fields are set before anything else runs. The root is also the public
 * llScreenshotView field, so no separate private root reference is kept. The dirty-flag overrides
 * only schedule and clear a rebind that updates nothing.
 */
package com.xg.roomba.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

public class RoombaActivityR60cleanHistoryDetailBindingImpl extends RoombaActivityR60cleanHistoryDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root's id is not in this table because mapBindings places the root in slot 0 itself.
        sViewsWithIds.put(R.id.groupView, 1);
        sViewsWithIds.put(R.id.targetView, 2);
        sViewsWithIds.put(R.id.ll_map_control, 3);
        sViewsWithIds.put(R.id.ll_use_map, 4);
        sViewsWithIds.put(R.id.ll_collect_map, 5);
        sViewsWithIds.put(R.id.iv_collect_map, 6);
        sViewsWithIds.put(R.id.tv_collect_map, 7);
        sViewsWithIds.put(R.id.cl_screenshot_info, 8);
        sViewsWithIds.put(R.id.tv_clean_area_text1, 9);
        sViewsWithIds.put(R.id.tv_clean_area_text2, 10);
        sViewsWithIds.put(R.id.tv_clean_area_text3, 11);
        sViewsWithIds.put(R.id.tv_clean_time_text1, 12);
        sViewsWithIds.put(R.id.tv_clean_time_text2, 13);
        sViewsWithIds.put(R.id.tv_clean_time_text3, 14);
    }

    public RoombaActivityR60cleanHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RoombaActivityR60cleanHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // clScreenshotInfo comes first yet reads slot 8, and llScreenshotView reads slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.xg.roomba.device.views.map.R60CustomView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // The field already holds the root, so its layout marker tag is cleared through it before
        // setRootTag records this binding on the same view.
        this.llScreenshotView.setTag(null);
        setRootTag(root);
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
        // Accepts every variableId and stores nothing, because this binding has no variables to
        // set.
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
            // Clearing the flag is the whole rebind: with no expressions in the layout, there is
            // no view to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
