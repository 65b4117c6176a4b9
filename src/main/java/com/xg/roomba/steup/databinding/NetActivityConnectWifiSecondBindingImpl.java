/*
 * Concrete binding for the connect-wifi-second screen. Construction maps the root and five
 * id-bearing children into a six-slot array, passes slots 1 to 5 to the parent's fields and keeps
 * slot 0 as the ScrollView root. No variables or observable fields exist, so the dirty flag only
 * records that a rebind was requested, and executeBindings merely clears it.
 */
package com.xg.roomba.steup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public class NetActivityConnectWifiSecondBindingImpl extends NetActivityConnectWifiSecondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_head, 1);
    sViewsWithIds.put(R.id.view_bg, 2);
    sViewsWithIds.put(R.id.text_hint1, 3);
    sViewsWithIds.put(R.id.text_hint2, 4);
    sViewsWithIds.put(R.id.btn_configure, 5);
  }
  // views
  @NonNull
  private final android.widget.ScrollView boundRootScrollView;

  public NetActivityConnectWifiSecondBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is one slot for the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NetActivityConnectWifiSecondBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: btnConfigure is slot 5,
    // imageHead slot 1, viewBg slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.boundRootScrollView = (android.widget.ScrollView) bindings[0];
    this.boundRootScrollView.setTag(null);
    // Stores this binding on the root so a later lookup on that view finds it.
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
        // Any nonzero flag, including the all-ones start value, means a rebind is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything, as the class has no variable fields.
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
