/*
 * Holds the message, the cancel and sure buttons and their divider for a popup that has no title.
 * It also offers static ways to get that binding. The inflate overloads load pop_for_no_title_pop
 * through inflateInternal, with the short ones forwarding the default DataBindingComponent. bind
 * wraps a view that was already inflated from that layout. The subclass sets all four fields once
 * in its constructor.
 */
package com.velrivik.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * Message and cancel / sure buttons of PopForNoTitleRemind.
 */
public abstract class PopForNoTitlePopBinding extends ViewDataBinding {
  /**
   * NonNull rests on the layout carrying this id; the subclass passes the found slot directly.
   */
  @NonNull
  public final TextView tvCancelBtnForNoTitleRemind;

  @NonNull
  public final TextView tvRemindForNoTitleRemind;

  @NonNull
  public final TextView tvSureBtnForNoTitleRemind;

  @NonNull
  public final View vBtnDividerForNoTitleRemind;

  /**
   * _localFieldCount is the number of observable fields to watch; the subclass passes 0. The views
   * follow field-name order, not slot order.
   */
  protected PopForNoTitlePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancelBtnForNoTitleRemind,
      TextView tvRemindForNoTitleRemind,
      TextView tvSureBtnForNoTitleRemind,
      View vBtnDividerForNoTitleRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtnForNoTitleRemind = tvCancelBtnForNoTitleRemind;
    this.tvRemindForNoTitleRemind = tvRemindForNoTitleRemind;
    this.tvSureBtnForNoTitleRemind = tvSureBtnForNoTitleRemind;
    this.vBtnDividerForNoTitleRemind = vBtnDividerForNoTitleRemind;
  }

  @NonNull
  public static PopForNoTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForNoTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopForNoTitlePopBinding>inflateInternal(inflater, R.layout.pop_for_no_title_pop, root, attachToRoot, component);
  }

  @NonNull
  public static PopForNoTitlePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForNoTitlePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the top view's layout size attributes have no parent to
    // resolve against.
    return ViewDataBinding.<PopForNoTitlePopBinding>inflateInternal(inflater, R.layout.pop_for_no_title_pop, null, false, component);
  }

  public static PopForNoTitlePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForNoTitlePopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from pop_for_no_title_pop.
    return (PopForNoTitlePopBinding)bind(component, view, R.layout.pop_for_no_title_pop);
  }
}
