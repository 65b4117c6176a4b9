/*
 * Concrete binding for the net_activity_five_fail layout with a ScrollView root. The constructor
 * maps the root and twelve id-bearing views into a thirteen-slot array, routes the slots into the
 * parent's twelve fields and keeps slot 0 for itself. It then sets the dirty flag and requests a
 * rebind. The layout carries no variables or observed fields, so executeBindings only clears the
 * flag that hasPendingBindings reads.
 */
package com.xg.roomba.steup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public class NetActivityFiveFailBindingImpl extends NetActivityFiveFailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_head, 1);
    sViewsWithIds.put(R.id.view_add_hint_bg, 2);
    sViewsWithIds.put(R.id.text_title, 3);
    sViewsWithIds.put(R.id.text_hint1, 4);
    sViewsWithIds.put(R.id.iv_num1, 5);
    sViewsWithIds.put(R.id.text_hint2, 6);
    sViewsWithIds.put(R.id.iv_num2, 7);
    sViewsWithIds.put(R.id.text_hint3, 8);
    sViewsWithIds.put(R.id.iv_num3, 9);
    sViewsWithIds.put(R.id.tv_error_result, 10);
    sViewsWithIds.put(R.id.btn_again_add, 11);
    sViewsWithIds.put(R.id.btn_cancel_add, 12);
  }
  // views
  @NonNull
  private final android.widget.ScrollView boundRootScrollView;

  public NetActivityFiveFailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is one root slot plus the twelve mapped ids; index 12 is the highest slot read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private NetActivityFiveFailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Buttons come first in the parent's order, so slots 11 and 12 lead; viewAddHintBg, which
    // comes last, takes slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[2]
        );
    this.boundRootScrollView = (android.widget.ScrollView) bindings[0];
    this.boundRootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind makes hasPendingBindings report true until
        // executeBindings clears it.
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
    // Reports success for any id, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so it reports no change.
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
