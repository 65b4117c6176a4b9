/*
 * Concrete binding for the net_activity_first layout with a ScrollView root. The constructor
 * gathers the root and seven id-bearing views into an eight-slot array, feeds them to the parent
 * fields and schedules a first bind. With no variables or observed fields, later rebinds only
 * reset the dirty flag.
 */
package com.xg.roomba.steup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public class NetActivityFirstBindingImpl extends NetActivityFirstBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_head, 1);
    sViewsWithIds.put(R.id.view_bg, 2);
    sViewsWithIds.put(R.id.text_hint1, 3);
    sViewsWithIds.put(R.id.text_hint2, 4);
    sViewsWithIds.put(R.id.iv_num2, 5);
    sViewsWithIds.put(R.id.check_indicator_light, 6);
    sViewsWithIds.put(R.id.btn_next, 7);
  }
  // views
  @NonNull
  private final android.widget.ScrollView boundRootScrollView;

  public NetActivityFirstBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NetActivityFirstBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are tracked; btnNext comes from slot 7 and checkIndicatorLight from
    // slot 6, matching the map above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.boundRootScrollView = (android.widget.ScrollView) bindings[0];
    // Resets the root's tag; setRootTag below then records this binding on the root.
    this.boundRootScrollView.setTag(null);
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
        // Reads the flag under the same lock as the writers, so a reset in executeBindings is
        // seen.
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
      // There are no expressions to apply, so clearing the flag is the whole bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
