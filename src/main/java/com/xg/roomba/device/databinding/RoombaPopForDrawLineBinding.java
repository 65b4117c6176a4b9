/*
 * Holds the single view with an id in the draw-line popup layout, a text view, along with the
 * usual static factories. inflate builds the popup tree from roomba_pop_for_draw_line, and bind
 * wraps an existing tree by casting the library's lookup. The handle is final and is set once in
 * the protected constructor.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;

/**
 * Typed view holder for R.layout.roomba_pop_for_draw_line: its views with ids, no variables.
 */
public abstract class RoombaPopForDrawLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIKnow;

  /**
   * Stores the one view as given; _localFieldCount goes to the base class.
   */
  protected RoombaPopForDrawLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIKnow = tvIKnow;
  }

  /**
   * Uses the default component and attaches only when attachToRoot is true.
   */
  @NonNull
  public static RoombaPopForDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as an Object.
   */
  @Deprecated
  @NonNull
  public static RoombaPopForDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoombaPopForDrawLineBinding>inflateInternal(inflater, R.layout.roomba_pop_for_draw_line, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static RoombaPopForDrawLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflate with a caller-given component.
   */
  @Deprecated
  @NonNull
  public static RoombaPopForDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaPopForDrawLineBinding>inflateInternal(inflater, R.layout.roomba_pop_for_draw_line, null, false, component);
  }

  /**
   * Wraps an existing popup view using the default component.
   */
  public static RoombaPopForDrawLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaPopForDrawLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from roomba_pop_for_draw_line.
    return (RoombaPopForDrawLineBinding)bind(component, view, R.layout.roomba_pop_for_draw_line);
  }
}
