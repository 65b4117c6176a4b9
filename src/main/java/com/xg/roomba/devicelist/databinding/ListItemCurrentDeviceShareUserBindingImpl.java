/*
 * Wires the share-user row to its views. mapBindings fills a four-slot array from the inflated
 * tree, and the private constructor hands those slots to the base class. A dirty-flag word tracks
 * whether a binding pass is still due: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. All three take the lock on this.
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
public class ListItemCurrentDeviceShareUserBindingImpl extends ListItemCurrentDeviceShareUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    // Slot numbers index the array built by mapBindings. Slot 0 is the root, so three ids need
    // four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_head, 1);
    sViewsWithIds.put(R.id.text_user_name, 2);
    sViewsWithIds.put(R.id.text_cancel_share, 3);
  }

  public ListItemCurrentDeviceShareUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 must equal one more than the highest slot number in sViewsWithIds, or the casts below
    // index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListItemCurrentDeviceShareUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root SwipeMenuLayout sits in slot 0 and becomes itemSwipemenulayout. The 0 means no
    // observable fields are watched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.xb.viewlib.sidemenu.SwipeMenuLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that mapBindings used to find the root. setRootTag then attaches this binding
    // to the root view.
    this.itemSwipemenulayout.setTag(null);
    setRootTag(root);
    // Comes last so the first binding pass is scheduled only after every view field is assigned.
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
