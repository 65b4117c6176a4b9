/*
 * Concrete binding for activity_for_common_web_page. mapBindings fills four slots, with the root
 * FrameLayout at 0 and the three id'd views after it, and the private constructor passes those
 * slots up in the superclass's parameter order. Only one dirty bit exists, and executeBindings
 * just clears it.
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
public class ActivityForCommonWebPageBindingImpl extends ActivityForCommonWebPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding reports pending work from the moment it is created.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots: the WebView is 1, the progress bar 2 and the error view 3. With the
    // root at 0, mapBindings gets 4.
    sViewsWithIds.put(R.id.wv_h5_content, 1);
    sViewsWithIds.put(R.id.pb_web_loading_progress, 2);
    sViewsWithIds.put(R.id.ll_web_loading_error, 3);
  }

  public ActivityForCommonWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityForCommonWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.webkit.WebView) bindings[1]
        );
    // Clears the tag the layout put on the root before setRootTag records this binding on it.
    this.layoutWeb.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so any invalidation resets the flags to 0x1.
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
