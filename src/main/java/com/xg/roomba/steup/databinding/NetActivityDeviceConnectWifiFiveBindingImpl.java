/*
 * Concrete binding for the device-connect-wifi-five screen, whose root is a ConstraintLayout. Its
 * constructor collects the root and nine id-bearing views into a ten-slot array, then hands them
 * to the parent in its parameter order and schedules a first bind. Nothing in the layout is bound
 * to data, so the dirty-flag methods only track whether a rebind was requested.
 */
package com.xg.roomba.steup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public class NetActivityDeviceConnectWifiFiveBindingImpl extends NetActivityDeviceConnectWifiFiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.net_circle_3, 1);
    sViewsWithIds.put(R.id.net_circle_2, 2);
    sViewsWithIds.put(R.id.net_circle_1, 3);
    sViewsWithIds.put(R.id.tv_countdown_second, 4);
    sViewsWithIds.put(R.id.tv_countdown_unit, 5);
    sViewsWithIds.put(R.id.text_connecting, 6);
    sViewsWithIds.put(R.id.net_dot_1, 7);
    sViewsWithIds.put(R.id.net_dot_2, 8);
    sViewsWithIds.put(R.id.net_dot_3, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NetActivityDeviceConnectWifiFiveBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 covers slot 0 for the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private NetActivityDeviceConnectWifiFiveBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Because of the reversed slot order, netCircle1 takes slot 3 and netCircle3 takes slot 1; the
    // countdown views come from slots 4 and 5.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind so the first pass runs after construction.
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
    // No observable fields are registered (the count passed above is 0), so no change ever
    // triggers a rebind.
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
