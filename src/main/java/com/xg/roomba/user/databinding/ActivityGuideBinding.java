/*
 * Exposes the carousel pager of R.layout.activity_guide. It creates the binding by inflating that
 * layout or by binding its existing root. The inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component unless the
 * caller passes one. The subclass hands the pager to the protected constructor.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_guide: the pager of the carousel fragment the layout holds, found
 * in that fragment's view, which is inflated with the layout.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds under R.id.vp_carousel.
   */
  @NonNull
  public final ViewPager vpCarousel;

  protected ActivityGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ViewPager vpCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpCarousel = vpCarousel;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  /**
   * Returns the binding for a view that is the root of this layout.
   */
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library builds for this layout id to this type.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
