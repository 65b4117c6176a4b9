/*
 * Gives typed access to the four views of activity_for_common_web_page: the FrameLayout holder,
 * the WebView, the ProgressBar and the error LinearLayout. It also offers the same inflate and
 * bind routes as the other bindings here, all keyed by R.layout.activity_for_common_web_page. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The final fields are
 * set once by the protected constructor.
 */
package com.velrivik.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * The web page of CommonWebPageActivity with its progress bar and its load-error view.
 */
public abstract class ActivityForCommonWebPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutWeb;

  @NonNull
  public final LinearLayout llWebLoadingError;

  @NonNull
  public final ProgressBar pbWebLoadingProgress;

  @NonNull
  public final WebView wvH5Content;

  /**
   * Parameters follow the fields' alphabetical order. All four views have different types, so a
   * slot passed in the wrong place fails with a ClassCastException where the subclass casts it,
   * rather than binding silently.
   */
  protected ActivityForCommonWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutWeb,
      LinearLayout llWebLoadingError,
      ProgressBar pbWebLoadingProgress,
      WebView wvH5Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWeb = layoutWeb;
    this.llWebLoadingError = llWebLoadingError;
    this.pbWebLoadingProgress = pbWebLoadingProgress;
    this.wvH5Content = wvH5Content;
  }

  @NonNull
  public static ActivityForCommonWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForCommonWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForCommonWebPageBinding>inflateInternal(inflater, R.layout.activity_for_common_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForCommonWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params wait until the caller adds the view to
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForCommonWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForCommonWebPageBinding>inflateInternal(inflater, R.layout.activity_for_common_web_page, null, false, component);
  }

  public static ActivityForCommonWebPageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; whatever ViewDataBinding.bind returns is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForCommonWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForCommonWebPageBinding)bind(component, view, R.layout.activity_for_common_web_page);
  }
}
