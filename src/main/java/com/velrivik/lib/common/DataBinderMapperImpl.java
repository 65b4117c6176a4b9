/*
 * Resolves this module's seven data-binding layouts to their binding classes. A layout resource id
 * is first mapped to a small local constant; getDataBinder then checks the root view's tag against
 * the expected tag string before building the binding, and throws when the tag is missing or
 * different. getLayoutId runs the reverse path from tag to resource id, convertBrIdToString maps
 * variable ids to names, and collectDependencies adds the base-adapters mapper so layouts outside
 * this module are looked up there.
 */
package com.velrivik.lib.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.databinding.ActivityBaseBindingImpl;
import com.velrivik.lib.common.databinding.ActivityForCommonWebPageBindingImpl;
import com.velrivik.lib.common.databinding.CommonListLayoutBindingImpl;
import com.velrivik.lib.common.databinding.PopForCommonRemindBindingImpl;
import com.velrivik.lib.common.databinding.PopForFirmwareUpdateBindingImpl;
import com.velrivik.lib.common.databinding.PopForNoTitlePopBindingImpl;
import com.velrivik.lib.common.databinding.PrivacyPolicyConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, leaving 0 to mean
   * a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYFORCOMMONWEBPAGE = 2;

  private static final int LAYOUT_COMMONLISTLAYOUT = 3;

  private static final int LAYOUT_POPFORCOMMONREMIND = 4;

  private static final int LAYOUT_POPFORFIRMWAREUPDATE = 5;

  private static final int LAYOUT_POPFORNOTITLEPOP = 6;

  private static final int LAYOUT_PRIVACYPOLICYCONFIRMDIALOG = 7;

  /**
   * Capacity of 7 matches the seven layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_common_web_page, LAYOUT_ACTIVITYFORCOMMONWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_layout, LAYOUT_COMMONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_common_remind, LAYOUT_POPFORCOMMONREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_firmware_update, LAYOUT_POPFORFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_no_title_pop, LAYOUT_POPFORNOTITLEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_confirm_dialog, LAYOUT_PRIVACYPOLICYCONFIRMDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, get returns 0, the branch is skipped
    // and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout id this mapper owns with no tag is an error rather than a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Only the exact tag string is accepted; any other tag for this layout throws
          // IllegalArgumentException naming the received tag.
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCOMMONWEBPAGE: {
          if("layout/activity_for_common_web_page_0".equals(tag)) {
            return new ActivityForCommonWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_common_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLISTLAYOUT: {
          if("layout/common_list_layout_0".equals(tag)) {
            return new CommonListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFORCOMMONREMIND: {
          if("layout/pop_for_common_remind_0".equals(tag)) {
            return new PopForCommonRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_common_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFORFIRMWAREUPDATE: {
          if("layout/pop_for_firmware_update_0".equals(tag)) {
            return new PopForFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFORNOTITLEPOP: {
          if("layout/pop_for_no_title_pop_0".equals(tag)) {
            return new PopForNoTitlePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_no_title_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYCONFIRMDIALOG: {
          if("layout/privacy_policy_confirm_dialog_0".equals(tag)) {
            return new PrivacyPolicyConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_confirm_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is mapped to 0 rather than unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without a name; only id 0, "_all", is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned mapper is consulted alongside this one and comes from the androidx
    // base-adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so these tables are built only when a
   * method first reads them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys mirror the tag strings checked in getDataBinder; a tag added there without an entry
     * here would make getLayoutId return 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_base_0", com.velrivik.lib.common.R.layout.activity_base);
      sKeys.put("layout/activity_for_common_web_page_0", com.velrivik.lib.common.R.layout.activity_for_common_web_page);
      sKeys.put("layout/common_list_layout_0", com.velrivik.lib.common.R.layout.common_list_layout);
      sKeys.put("layout/pop_for_common_remind_0", com.velrivik.lib.common.R.layout.pop_for_common_remind);
      sKeys.put("layout/pop_for_firmware_update_0", com.velrivik.lib.common.R.layout.pop_for_firmware_update);
      sKeys.put("layout/pop_for_no_title_pop_0", com.velrivik.lib.common.R.layout.pop_for_no_title_pop);
      sKeys.put("layout/privacy_policy_confirm_dialog_0", com.velrivik.lib.common.R.layout.privacy_policy_confirm_dialog);
    }
  }
}
