/*
 * Connects the received-share row to its views. mapBindings fills a seven-slot array, the private
 * constructor passes six of the slots to the base class, and it keeps the root LinearLayout
 * itself. The dirty-flag word marks whether a binding pass is pending; invalidateAll,
 * hasPendingBindings and executeBindings all read or write it under the lock on this.
 */
package com.xg.roomba.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * No variables and no bound expressions: the binding only maps the views with ids.
 */
public class ListItemForReceiveListBindingImpl extends ListItemForReceiveListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is already true before invalidateAll narrows
   * the value to bit 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Six ids plus the root at slot 0 give the seven slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_device_icon, 1);
    sViewsWithIds.put(R.id.text_device_name, 2);
    sViewsWithIds.put(R.id.text_share_user, 3);
    sViewsWithIds.put(R.id.text_agree, 4);
    sViewsWithIds.put(R.id.text_delete, 5);
    sViewsWithIds.put(R.id.line, 6);
  }

  public ListItemForReceiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListItemForReceiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order. For example,
    // the divider is slot 6 yet goes in second, and the accept text is slot 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root has no id entry, so it is reached through slot 0 and kept in this private field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // Only the flag word counts, since sIncludes is null and there are no child bindings to
        // ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags. The lock is the same one taken by invalidateAll and
    // hasPendingBindings, so a pass that is running does not interleave with a new invalidation.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
