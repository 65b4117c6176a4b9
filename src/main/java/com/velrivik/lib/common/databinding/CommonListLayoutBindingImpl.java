/*
 * Connects the list screen layout to its binding without binding any data. That layout is a
 * LinearLayout root holding a title bar, a header, an XRecyclerView list, an empty view and a
 * footer. The public constructor has mapBindings walk the inflated tree and fill a 12-slot array,
 * using the id-to-slot table built in the static block. The private constructor hands those slots
 * to the superclass and keeps slot 0 as the root. invalidateAll marks the binding dirty and asks
 * for a rebind; executeBindings only clears that mark, so hasPendingBindings is false after the
 * first pass.
 */
package com.velrivik.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * No variables and no bound expressions: the binding only maps the views with ids.
 */
public class CommonListLayoutBindingImpl extends CommonListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit starts set, so the binding counts as dirty even before the constructor runs
   * invalidateAll; only zero versus non-zero is ever tested.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 plus the root in slot 0 make the 12 passed to mapBindings, so adding an id
    // means adding a slot and raising that count.
    sViewsWithIds.put(R.id.rl_title_bar, 1);
    sViewsWithIds.put(R.id.tv_left, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_right2, 4);
    sViewsWithIds.put(R.id.tv_right1, 5);
    sViewsWithIds.put(R.id.v_bottom_divider, 6);
    sViewsWithIds.put(R.id.fl_content_header, 7);
    sViewsWithIds.put(R.id.xrv_list_content_container, 8);
    sViewsWithIds.put(R.id.fl_empty_layout, 9);
    sViewsWithIds.put(R.id.text_add_share, 10);
    sViewsWithIds.put(R.id.fl_content_footer, 11);
  }

  public CommonListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CommonListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Each cast must match the view type found at
    // that slot: for example, slot 11 is the footer FrameLayout and goes first, and slot 8 is the
    // XRecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (com.xb.viewlib.xrecycler.XRecyclerView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag, which mapBindings read while mapping; setRootTag then links the
    // root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because there are no variables or fields whose own changes need
        // separate bits.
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
}
