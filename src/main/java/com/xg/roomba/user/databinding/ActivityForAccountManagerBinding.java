/*
 * Holds typed references to every view with an id in the activity_for_account_manager layout.
 * These are a left guideline and six rows (user name, phone, email, WeChat, QQ and Weibo), each
 * built from a container view, an icon, a label and a value text. Callers obtain an instance
 * through inflate or bind and then read or write these public fields directly, for example putting
 * a phone number into tvPhoneValueForAccountManager. The concrete subclass supplies the views;
 * this class only stores them and names the layout resource.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

public abstract class ActivityForAccountManagerBinding extends ViewDataBinding {
  /**
   * Left guideline from the layout; a ConstraintLayout Guideline only positions other views and is
   * never drawn.
   */
  @NonNull
  public final Guideline glLeftGuideForAccountManager;

  /**
   * One icon per row; the fields run alphabetically by row name, not in the order the rows appear
   * on screen.
   */
  @NonNull
  public final ImageView ivEmailIcoForAccountManager;

  @NonNull
  public final ImageView ivPhoneIcoForAccountManager;

  @NonNull
  public final ImageView ivQqIcoForAccountManager;

  @NonNull
  public final ImageView ivUserNameIcoForAccountManager;

  @NonNull
  public final ImageView ivWechatIcoForAccountManager;

  @NonNull
  public final ImageView ivWeiboIcoForAccountManager;

  /**
   * Text and Value fields pair up per row, so a row's two TextViews share a prefix, such as
   * tvQqText and tvQqValue.
   */
  @NonNull
  public final TextView tvEmailTextForAccountManager;

  @NonNull
  public final TextView tvEmailValueForAccountManager;

  @NonNull
  public final TextView tvPhoneTextForAccountManager;

  @NonNull
  public final TextView tvPhoneValueForAccountManager;

  @NonNull
  public final TextView tvQqTextForAccountManager;

  @NonNull
  public final TextView tvQqValueForAccountManager;

  @NonNull
  public final TextView tvUserNameTextForAccountManager;

  @NonNull
  public final TextView tvUserNameValueForAccountManager;

  @NonNull
  public final TextView tvWechatTextForAccountManager;

  @NonNull
  public final TextView tvWechatValueForAccountManager;

  @NonNull
  public final TextView tvWeiboTextForAccountManager;

  @NonNull
  public final TextView tvWeiboValueForAccountManager;

  /**
   * Row containers are held as plain View, so only View methods such as setOnClickListener or
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View vEmailContainerForAccountManager;

  @NonNull
  public final View vPhoneContainerForAccountManager;

  @NonNull
  public final View vQqContainerForAccountManager;

  @NonNull
  public final View vUserNameContainerForAccountManager;

  @NonNull
  public final View vWechatContainerForAccountManager;

  @NonNull
  public final View vWeiboContainerForAccountManager;

  /**
   * Parameters follow alphabetical field order, which the subclass mirrors argument by argument;
   * all 25 views arrive together, so each final field is set exactly once.
   */
  protected ActivityForAccountManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glLeftGuideForAccountManager,
      ImageView ivEmailIcoForAccountManager, ImageView ivPhoneIcoForAccountManager,
      ImageView ivQqIcoForAccountManager, ImageView ivUserNameIcoForAccountManager,
      ImageView ivWechatIcoForAccountManager, ImageView ivWeiboIcoForAccountManager,
      TextView tvEmailTextForAccountManager, TextView tvEmailValueForAccountManager,
      TextView tvPhoneTextForAccountManager, TextView tvPhoneValueForAccountManager,
      TextView tvQqTextForAccountManager, TextView tvQqValueForAccountManager,
      TextView tvUserNameTextForAccountManager, TextView tvUserNameValueForAccountManager,
      TextView tvWechatTextForAccountManager, TextView tvWechatValueForAccountManager,
      TextView tvWeiboTextForAccountManager, TextView tvWeiboValueForAccountManager,
      View vEmailContainerForAccountManager, View vPhoneContainerForAccountManager,
      View vQqContainerForAccountManager, View vUserNameContainerForAccountManager,
      View vWechatContainerForAccountManager, View vWeiboContainerForAccountManager) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.glLeftGuideForAccountManager = glLeftGuideForAccountManager;
    this.ivEmailIcoForAccountManager = ivEmailIcoForAccountManager;
    this.ivPhoneIcoForAccountManager = ivPhoneIcoForAccountManager;
    this.ivQqIcoForAccountManager = ivQqIcoForAccountManager;
    this.ivUserNameIcoForAccountManager = ivUserNameIcoForAccountManager;
    this.ivWechatIcoForAccountManager = ivWechatIcoForAccountManager;
    this.ivWeiboIcoForAccountManager = ivWeiboIcoForAccountManager;
    this.tvEmailTextForAccountManager = tvEmailTextForAccountManager;
    this.tvEmailValueForAccountManager = tvEmailValueForAccountManager;
    this.tvPhoneTextForAccountManager = tvPhoneTextForAccountManager;
    this.tvPhoneValueForAccountManager = tvPhoneValueForAccountManager;
    this.tvQqTextForAccountManager = tvQqTextForAccountManager;
    this.tvQqValueForAccountManager = tvQqValueForAccountManager;
    this.tvUserNameTextForAccountManager = tvUserNameTextForAccountManager;
    this.tvUserNameValueForAccountManager = tvUserNameValueForAccountManager;
    this.tvWechatTextForAccountManager = tvWechatTextForAccountManager;
    this.tvWechatValueForAccountManager = tvWechatValueForAccountManager;
    this.tvWeiboTextForAccountManager = tvWeiboTextForAccountManager;
    this.tvWeiboValueForAccountManager = tvWeiboValueForAccountManager;
    this.vEmailContainerForAccountManager = vEmailContainerForAccountManager;
    this.vPhoneContainerForAccountManager = vPhoneContainerForAccountManager;
    this.vQqContainerForAccountManager = vQqContainerForAccountManager;
    this.vUserNameContainerForAccountManager = vUserNameContainerForAccountManager;
    this.vWechatContainerForAccountManager = vWechatContainerForAccountManager;
    this.vWeiboContainerForAccountManager = vWeiboContainerForAccountManager;
  }

  @NonNull
  public static ActivityForAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills the fourth argument with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters and the view stays detached.
    return ViewDataBinding.<ActivityForAccountManagerBinding>inflateInternal(inflater, R.layout.activity_for_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form means no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree; the caller must add getRoot() to a window or
    // parent.
    return ViewDataBinding.<ActivityForAccountManagerBinding>inflateInternal(inflater, R.layout.activity_for_account_manager, null, false, component);
  }

  public static ActivityForAccountManagerBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_for_account_manager, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForAccountManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id, because the base lookup creates the binding registered for
    // that layout.
    return (ActivityForAccountManagerBinding)bind(component, view, R.layout.activity_for_account_manager);
  }
}
