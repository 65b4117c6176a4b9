/*
 * Gives typed access to the views of the net_activity_five_fail layout. These are two buttons, a
 * header image, three numbered images paired with three hint texts, a title, an error-result text
 * and a hint background view. Views come either from inflating that layout or from binding an
 * already inflated tree. Each route ends in a ViewDataBinding helper that returns a binding whose
 * protected constructor received the resolved views, and since the fields are final a binding
 * always refers to the views it was built with.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.R;

public abstract class NetActivityFiveFailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgainAdd;

  @NonNull
  public final Button btnCancelAdd;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView ivNum1;

  @NonNull
  public final ImageView ivNum2;

  @NonNull
  public final ImageView ivNum3;

  @NonNull
  public final TextView textHint1;

  @NonNull
  public final TextView textHint2;

  @NonNull
  public final TextView textHint3;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvErrorResult;

  @NonNull
  public final View viewAddHintBg;

  /**
   * Parameters run in field declaration order; subclasses must pass the views in this order.
   */
  protected NetActivityFiveFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgainAdd, Button btnCancelAdd, ImageView imageHead, ImageView ivNum1,
      ImageView ivNum2, ImageView ivNum3, TextView textHint1, TextView textHint2, TextView textHint3,
      TextView textTitle, TextView tvErrorResult, View viewAddHintBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgainAdd = btnAgainAdd;
    this.btnCancelAdd = btnCancelAdd;
    this.imageHead = imageHead;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
    this.ivNum3 = ivNum3;
    this.textHint1 = textHint1;
    this.textHint2 = textHint2;
    this.textHint3 = textHint3;
    this.textTitle = textTitle;
    this.tvErrorResult = tvErrorResult;
    this.viewAddHintBg = viewAddHintBg;
  }

  @NonNull
  public static NetActivityFiveFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component kept by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityFiveFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource; attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<NetActivityFiveFailBinding>inflateInternal(inflater, R.layout.net_activity_five_fail, root, attachToRoot, component);
  }

  @NonNull
  public static NetActivityFiveFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityFiveFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetActivityFiveFailBinding>inflateInternal(inflater, R.layout.net_activity_five_fail, null, false, component);
  }

  public static NetActivityFiveFailBinding bind(@NonNull View view) {
    // Attaches to an existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityFiveFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for this layout id to this class.
    return (NetActivityFiveFailBinding)bind(component, view, R.layout.net_activity_five_fail);
  }
}
