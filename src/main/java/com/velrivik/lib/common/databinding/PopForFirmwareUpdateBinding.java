/*
 * Holds the views of the firmware update popup: title, new and old version text, the update log,
 * the updating messages, a ProgressBar with its percent text, and the cancel and sure buttons with
 * their divider. The static inflate overloads inflate pop_for_firmware_update through
 * inflateInternal, with the short ones forwarding the default DataBindingComponent. bind wraps a
 * view that was already inflated from that layout. The subclass constructor sets every field once
 * from the slots mapBindings found in the tree.
 */
package com.velrivik.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * Versions, update log, progress and buttons of PopForFirmwareUpdate.
 */
public abstract class PopForFirmwareUpdateBinding extends ViewDataBinding {
  /**
   * NonNull holds only while the layout keeps an id for each field, because the subclass passes
   * every slot straight through.
   */
  @NonNull
  public final ProgressBar pbUpdateProgress;

  /**
   * This shares its id with the common reminder popup's cancel button. mapBindings searches only
   * this layout's own tree, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final TextView tvCancelBtnForCommonRemind;

  @NonNull
  public final TextView tvNewVersionStr;

  @NonNull
  public final TextView tvOldVersionStr;

  @NonNull
  public final TextView tvPopTitleForCommonRemind;

  @NonNull
  public final TextView tvSureBtnForCommonRemind;

  @NonNull
  public final TextView tvUpdateLogDetail;

  @NonNull
  public final TextView tvUpdatePercent;

  @NonNull
  public final TextView tvUpdating;

  @NonNull
  public final TextView tvUpdatingRemind;

  @NonNull
  public final View vBtnDividerForCommonRemind;

  /**
   * Parameters run in field-name order, not slot order, so the subclass must match each slot to
   * its parameter by view.
   */
  protected PopForFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbUpdateProgress,
      TextView tvCancelBtnForCommonRemind,
      TextView tvNewVersionStr,
      TextView tvOldVersionStr,
      TextView tvPopTitleForCommonRemind,
      TextView tvSureBtnForCommonRemind,
      TextView tvUpdateLogDetail,
      TextView tvUpdatePercent,
      TextView tvUpdating,
      TextView tvUpdatingRemind,
      View vBtnDividerForCommonRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvCancelBtnForCommonRemind = tvCancelBtnForCommonRemind;
    this.tvNewVersionStr = tvNewVersionStr;
    this.tvOldVersionStr = tvOldVersionStr;
    this.tvPopTitleForCommonRemind = tvPopTitleForCommonRemind;
    this.tvSureBtnForCommonRemind = tvSureBtnForCommonRemind;
    this.tvUpdateLogDetail = tvUpdateLogDetail;
    this.tvUpdatePercent = tvUpdatePercent;
    this.tvUpdating = tvUpdating;
    this.tvUpdatingRemind = tvUpdatingRemind;
    this.vBtnDividerForCommonRemind = vBtnDividerForCommonRemind;
  }

  @NonNull
  public static PopForFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the popup view comes
    // back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopForFirmwareUpdateBinding>inflateInternal(inflater, R.layout.pop_for_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static PopForFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the top view's layout size attributes unresolved against
    // any parent.
    return ViewDataBinding.<PopForFirmwareUpdateBinding>inflateInternal(inflater, R.layout.pop_for_firmware_update, null, false, component);
  }

  public static PopForFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from pop_for_firmware_update.
    return (PopForFirmwareUpdateBinding)bind(component, view, R.layout.pop_for_firmware_update);
  }
}
