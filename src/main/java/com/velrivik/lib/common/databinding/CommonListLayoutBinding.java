/*
 * Gives typed access to the eleven views of common_list_layout, among them an XRecyclerView from
 * the com.xb.viewlib library, and the static ways to obtain the binding. The inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.common_list_layout, and bind passes an
 * existing view to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The final fields are set once by the protected
 * constructor and are never reassigned.
 */
package com.velrivik.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;
import com.xb.viewlib.xrecycler.XRecyclerView;

/**
 * List screen of BaseListActivity and BaseListFragment: an optional title bar, header frame, the XRecyclerView with the empty frame over it, an add-share button and a footer frame.
 */
public abstract class CommonListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContentFooter;

  @NonNull
  public final FrameLayout flContentHeader;

  @NonNull
  public final FrameLayout flEmptyLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView textAddShare;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomDivider;

  @NonNull
  public final XRecyclerView xrvListContentContainer;

  /**
   * Parameters follow the fields' alphabetical order. Three are FrameLayouts and four are
   * TextViews, so a subclass that swaps two arguments of the same type still compiles but binds
   * the wrong views; for example, flContentFooter and flContentHeader could be swapped this way.
   * _localFieldCount is passed straight on to ViewDataBinding.
   */
  protected CommonListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContentFooter,
      FrameLayout flContentHeader,
      FrameLayout flEmptyLayout,
      RelativeLayout rlTitleBar,
      TextView textAddShare,
      TextView tvLeft,
      TextView tvRight1,
      TextView tvRight2,
      TextView tvTitle,
      View vBottomDivider,
      XRecyclerView xrvListContentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentFooter = flContentFooter;
    this.flContentHeader = flContentHeader;
    this.flEmptyLayout = flEmptyLayout;
    this.rlTitleBar = rlTitleBar;
    this.textAddShare = textAddShare;
    this.tvLeft = tvLeft;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvTitle = tvTitle;
    this.vBottomDivider = vBottomDivider;
    this.xrvListContentContainer = xrvListContentContainer;
  }

  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With false,
    // root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonListLayoutBinding>inflateInternal(inflater, R.layout.common_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view. The root's layout params take effect
    // only once the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonListLayoutBinding>inflateInternal(inflater, R.layout.common_list_layout, null, false, component);
  }

  public static CommonListLayoutBinding bind(@NonNull View view) {
    // Binds to a view already inflated from common_list_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for the view and R.layout.common_list_layout to
    // this type.
    return (CommonListLayoutBinding)bind(component, view, R.layout.common_list_layout);
  }
}
