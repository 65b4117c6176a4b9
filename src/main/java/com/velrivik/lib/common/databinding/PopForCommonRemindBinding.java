/*
 * Holds the five views of the common reminder popup: title, message, cancel and sure buttons, and
 * the divider between the buttons. It also offers static ways to get a binding for that layout.
 * The inflate overloads inflate pop_for_common_remind through inflateInternal, with the short ones
 * forwarding the default DataBindingComponent to the longer ones. bind wraps a view that was
 * already inflated from that layout. The concrete subclass fills the fields once in its
 * constructor, and they never change after that.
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
 * Title, message and cancel / sure buttons of PopForCommonRemind.
 */
public abstract class PopForCommonRemindBinding extends ViewDataBinding {
  /**
   * NonNull holds only because the layout carries an id for every field and the subclass passes
   * each found slot straight in.
   */
  @NonNull
  public final TextView tvCancelBtnForCommonRemind;

  @NonNull
  public final TextView tvPopTitleForCommonRemind;

  @NonNull
  public final TextView tvRemindForCommonRemind;

  @NonNull
  public final TextView tvSureBtnForCommonRemind;

  @NonNull
  public final View vBtnDividerForCommonRemind;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass
   * passes 0. The views arrive in this parameter order, which is by field name, not by slot
   * number.
   */
  protected PopForCommonRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancelBtnForCommonRemind,
      TextView tvPopTitleForCommonRemind,
      TextView tvRemindForCommonRemind,
      TextView tvSureBtnForCommonRemind,
      View vBtnDividerForCommonRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtnForCommonRemind = tvCancelBtnForCommonRemind;
    this.tvPopTitleForCommonRemind = tvPopTitleForCommonRemind;
    this.tvRemindForCommonRemind = tvRemindForCommonRemind;
    this.tvSureBtnForCommonRemind = tvSureBtnForCommonRemind;
    this.vBtnDividerForCommonRemind = vBtnDividerForCommonRemind;
  }

  @NonNull
  public static PopForCommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the popup's top view,
    // and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForCommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopForCommonRemindBinding>inflateInternal(inflater, R.layout.pop_for_common_remind, root, attachToRoot, component);
  }

  @NonNull
  public static PopForCommonRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForCommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_width and layout_height have nothing to be resolved
    // against.
    return ViewDataBinding.<PopForCommonRemindBinding>inflateInternal(inflater, R.layout.pop_for_common_remind, null, false, component);
  }

  public static PopForCommonRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForCommonRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from pop_for_common_remind.
    return (PopForCommonRemindBinding)bind(component, view, R.layout.pop_for_common_remind);
  }
}
