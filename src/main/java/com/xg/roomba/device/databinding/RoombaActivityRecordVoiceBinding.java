/*
 * Holds typed references to the voice-recording screen's views: a title, a WaveLineView, an
 * audition and a save ImageView, a ProgressCircleView and a record label. Its static methods
 * inflate roomba_activity_record_voice or attach to a view that was already inflated. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or bind, and
 * the library builds the instance. The constructor only assigns what it receives, in alphabetical
 * field order.
 */
package com.xg.roomba.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.ProgressCircleView;
import jaygoo.widget.wlv.WaveLineView;

/**
 * Typed view holder for R.layout.roomba_activity_record_voice: its views with ids, no variables.
 */
public abstract class RoombaActivityRecordVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAudition;

  /**
   * Named like an image but typed as the project's ProgressCircleView, so callers get that class's
   * API and not the ImageView API.
   */
  @NonNull
  public final ProgressCircleView imageRecord;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final TextView textRecord;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as the WaveLineView from the jaygoo.widget.wlv library.
   */
  @NonNull
  public final WaveLineView waveLineView;

  /**
   * Views are taken by position, so swapping the two ImageViews or the two TextViews compiles but
   * stores each view in the other's field.
   */
  protected RoombaActivityRecordVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAudition, ProgressCircleView imageRecord,
      ImageView imageSave, TextView textRecord, TextView textTitle, WaveLineView waveLineView) {
    // The local field count is how many observable fields the base class watches;
    // RoombaActivityRecordVoiceBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAudition = imageAudition;
    this.imageRecord = imageRecord;
    this.imageSave = imageSave;
    this.textRecord = textRecord;
    this.textTitle = textTitle;
    this.waveLineView = waveLineView;
  }

  @NonNull
  public static RoombaActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library creates, typed here to this class.
    return ViewDataBinding.<RoombaActivityRecordVoiceBinding>inflateInternal(inflater, R.layout.roomba_activity_record_voice, root, attachToRoot, component);
  }

  @NonNull
  public static RoombaActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoombaActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoombaActivityRecordVoiceBinding>inflateInternal(inflater, R.layout.roomba_activity_record_voice, null, false, component);
  }

  public static RoombaActivityRecordVoiceBinding bind(@NonNull View view) {
    // The view must be the root of roomba_activity_record_voice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoombaActivityRecordVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (RoombaActivityRecordVoiceBinding)bind(component, view, R.layout.roomba_activity_record_voice);
  }
}
