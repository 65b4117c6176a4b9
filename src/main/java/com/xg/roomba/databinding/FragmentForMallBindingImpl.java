/*
 * Maps the fragment_for_mall views into FragmentForMallBinding. mapBindings fills four slots: the
 * root ConstraintLayout at 0 and the three views listed in sViewsWithIds at 1 to 3. The private
 * constructor passes them to the superclass in its parameter order. With no includes, variables or
 * observed fields, executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package com.xg.roomba.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.R;

public class FragmentForMallBindingImpl extends FragmentForMallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_top_place_holder_for_message, 1);
    sViewsWithIds.put(R.id.iv_empty_icon_for_message, 2);
    sViewsWithIds.put(R.id.tv_empty_remind_for_message, 3);
  }

  public FragmentForMallBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentForMallBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // Slots are reordered to fit the superclass parameters: 2 is the ImageView, 0 the root, 3 the
    // TextView and 1 the top View.
    super(component, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[1]
        );
    // The root is reached through the inherited layout field, since this class keeps no separate
    // root field.
    this.layout.setTag(null);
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
