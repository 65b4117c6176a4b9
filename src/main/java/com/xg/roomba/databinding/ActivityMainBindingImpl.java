/*
 * Maps the activity_main views into ActivityMainBinding. mapBindings fills a four-slot array with
 * the root ConstraintLayout at index 0 and the three id'd views at 1 to 3, and the constructor
 * hands those slots to the superclass. The layout has no includes, variables or observed fields,
 * so the dirty flag only records that an initial or requested rebind is due, and executeBindings
 * merely clears it.
 */
package com.xg.roomba.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the single bit
   * this binding uses.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wel_company_text, 1);
    sViewsWithIds.put(R.id.wel_line_l, 2);
    sViewsWithIds.put(R.id.wel_line_r, 3);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // The 0 means no observed local fields, which matches onFieldChange always returning false.
    super(component, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
