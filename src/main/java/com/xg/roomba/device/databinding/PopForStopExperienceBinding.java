/*
 * Holds typed, final references to the nine named views of the pop_for_stop_experience layout
 * (five TextViews and four plain Views), so callers reach them without findViewById. The inflate
 * methods build a new view tree from that layout, and the bind methods wrap a tree that already
 * exists. Both routes end in ViewDataBinding, which creates the concrete subclass; that subclass
 * fills every field once through the protected constructor. The overloads without a component
 * argument forward with whatever default component DataBindingUtil holds.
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

public abstract class PopForStopExperienceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinueForStopExperience;

  @NonNull
  public final TextView tvImmediatelyFeedbackForStopExperience;

  @NonNull
  public final TextView tvPopTitleForStopExperience;

  @NonNull
  public final TextView tvRemindForStopExperience;

  @NonNull
  public final TextView tvSureExitForStopExperience;

  @NonNull
  public final View vDivider1ForStopExperience;

  @NonNull
  public final View vDivider2ForStopExperience;

  @NonNull
  public final View vDivider3ForStopExperience;

  @NonNull
  public final View vPopBgForCommonRemind;

  /**
   * Views arrive in field order, not slot order; the subclass casts each one from its mapped array
   * before calling here, so adding or reordering a parameter means changing that call too.
   */
  protected PopForStopExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinueForStopExperience, TextView tvImmediatelyFeedbackForStopExperience,
      TextView tvPopTitleForStopExperience, TextView tvRemindForStopExperience,
      TextView tvSureExitForStopExperience, View vDivider1ForStopExperience,
      View vDivider2ForStopExperience, View vDivider3ForStopExperience,
      View vPopBgForCommonRemind) {
    // _localFieldCount tells the base class how many observable objects it must track; the
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinueForStopExperience = tvContinueForStopExperience;
    this.tvImmediatelyFeedbackForStopExperience = tvImmediatelyFeedbackForStopExperience;
    this.tvPopTitleForStopExperience = tvPopTitleForStopExperience;
    this.tvRemindForStopExperience = tvRemindForStopExperience;
    this.tvSureExitForStopExperience = tvSureExitForStopExperience;
    this.vDivider1ForStopExperience = vDivider1ForStopExperience;
    this.vDivider2ForStopExperience = vDivider2ForStopExperience;
    this.vDivider3ForStopExperience = vDivider3ForStopExperience;
    this.vPopBgForCommonRemind = vPopBgForCommonRemind;
  }

  @NonNull
  public static PopForStopExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so both public entry points share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForStopExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource to inflate. With attachToRoot false, root only supplies
    // layout parameters and the new tree is not added to it.
    return ViewDataBinding.<PopForStopExperienceBinding>inflateInternal(inflater, R.layout.pop_for_stop_experience, root, attachToRoot, component);
  }

  @NonNull
  public static PopForStopExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component forwarding as the three-argument overload, but for a tree with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopForStopExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree with no parent layout parameters
    // until a caller adds it to a container.
    return ViewDataBinding.<PopForStopExperienceBinding>inflateInternal(inflater, R.layout.pop_for_stop_experience, null, false, component);
  }

  public static PopForStopExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForStopExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding created matches this layout; the cast narrows the
    // general ViewDataBinding result to this type.
    return (PopForStopExperienceBinding)bind(component, view, R.layout.pop_for_stop_experience);
  }
}
