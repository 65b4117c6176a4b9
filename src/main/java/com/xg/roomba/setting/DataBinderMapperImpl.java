/*
 * Maps the four data-binding layouts of the setting module to their binding classes. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The tag
 * of the root view is then checked against the expected tag string before the matching binding is
 * built. getLayoutId does the reverse lookup, from tag to resource id. convertBrIdToString turns
 * binding ids into names, and collectDependencies lists the mappers of the libraries this module
 * binds against.
 */
package com.xg.roomba.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.setting.databinding.SettingAboutActivityBindingImpl;
import com.xg.roomba.setting.databinding.SettingActivityUserFeedbackBindingImpl;
import com.xg.roomba.setting.databinding.SettingEmptyDeviceBindingImpl;
import com.xg.roomba.setting.databinding.SettingVoiceAccessActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout outside this module.
   */
  private static final int LAYOUT_SETTINGABOUTACTIVITY = 1;

  private static final int LAYOUT_SETTINGACTIVITYUSERFEEDBACK = 2;

  private static final int LAYOUT_SETTINGEMPTYDEVICE = 3;

  private static final int LAYOUT_SETTINGVOICEACCESSACTIVITY = 4;

  /**
   * Resource id to local number; the capacity of 4 matches the four entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_about_activity, LAYOUT_SETTINGABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity_user_feedback, LAYOUT_SETTINGACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_empty_device, LAYOUT_SETTINGEMPTYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_voice_access_activity, LAYOUT_SETTINGVOICEACCESSACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips every case and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with a null tag throws, unlike an unknown layout, which only returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the tag ending in _0. For example, a setting_about_activity view
        // tagged "layout/setting_about_activity_0" gets a SettingAboutActivityBindingImpl, and any
        // other tag throws.
        case  LAYOUT_SETTINGABOUTACTIVITY: {
          if ("layout/setting_about_activity_0".equals(tag)) {
            return new SettingAboutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYUSERFEEDBACK: {
          if ("layout/setting_activity_user_feedback_0".equals(tag)) {
            return new SettingActivityUserFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_user_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGEMPTYDEVICE: {
          if ("layout/setting_empty_device_0".equals(tag)) {
            return new SettingEmptyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_empty_device is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGVOICEACCESSACTIVITY: {
          if ("layout/setting_voice_access_activity_0".equals(tag)) {
            return new SettingVoiceAccessActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_voice_access_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the tag of the first view is checked. No case builds a binding from
    // several views, so this overload returns null even when that tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returns the matching resource id, or 0 when the tag is absent. For example,
    // "layout/setting_empty_device_0" gives R.layout.setting_empty_device.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0, the only entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both dependency mappers are created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding id to name, matching BR, which defines only _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag to resource id. The keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/setting_about_activity_0", R.layout.setting_about_activity);
      sKeys.put("layout/setting_activity_user_feedback_0", R.layout.setting_activity_user_feedback);
      sKeys.put("layout/setting_empty_device_0", R.layout.setting_empty_device);
      sKeys.put("layout/setting_voice_access_activity_0", R.layout.setting_voice_access_activity);
    }
  }
}
