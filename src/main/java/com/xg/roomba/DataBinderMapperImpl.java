/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * app module's seven layouts. getDataBinder first maps the resource id to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag names that same
 * layout before it builds the binding. getLayoutId does the reverse, from tag to resource id,
 * through InnerLayoutIdLookup. Ids and tags this mapper does not know give null or 0, so that
 * another mapper can answer for them.
 */
package com.xg.roomba;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.databinding.ActivityForHomePageBindingImpl;
import com.xg.roomba.databinding.ActivityMainBindingImpl;
import com.xg.roomba.databinding.FragmentForMallBindingImpl;
import com.xg.roomba.databinding.HomeTabCenterMaintainBindingImpl;
import com.xg.roomba.databinding.HomeTabDeviceBindingImpl;
import com.xg.roomba.databinding.HomeTabMallBindingImpl;
import com.xg.roomba.databinding.HomeTabMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's layout resource ids to their binding classes; collectDependencies hands
 * on the mappers of the modules the app is built from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYFORHOMEPAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_FRAGMENTFORMALL = 3;

  private static final int LAYOUT_HOMETABCENTERMAINTAIN = 4;

  private static final int LAYOUT_HOMETABDEVICE = 5;

  private static final int LAYOUT_HOMETABMALL = 6;

  private static final int LAYOUT_HOMETABMINE = 7;

  /**
   * Maps resource id to local number, sized for the seven layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_home_page, LAYOUT_ACTIVITYFORHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_mall, LAYOUT_FRAGMENTFORMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_center_maintain, LAYOUT_HOMETABCENTERMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_device, LAYOUT_HOMETABDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_mall, LAYOUT_HOMETABMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_mine, LAYOUT_HOMETABMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown id this is 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it is refused with an exception
      // instead of being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORHOMEPAGE: {
          // The tag must name exactly this layout, in the same "_0" form that InnerLayoutIdLookup
          // uses; any other tag throws.
          if ("layout/activity_for_home_page_0".equals(tag)) {
            return new ActivityForHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMALL: {
          if ("layout/fragment_for_mall_0".equals(tag)) {
            return new FragmentForMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABCENTERMAINTAIN: {
          if ("layout/home_tab_center_maintain_0".equals(tag)) {
            return new HomeTabCenterMaintainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_center_maintain is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABDEVICE: {
          if ("layout/home_tab_device_0".equals(tag)) {
            return new HomeTabDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_device is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABMALL: {
          if ("layout/home_tab_mall_0".equals(tag)) {
            return new HomeTabMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABMINE: {
          if ("layout/home_tab_mine_0".equals(tag)) {
            return new HomeTabMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_mine is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from the lookup reach this line; every known id either returns or throws
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. For a known id a missing tag throws; otherwise the
      // method returns null, because none of this module's layouts is bound from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found resource id, so "layout/activity_main_0" gives R.layout.activity_main.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, under the name "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>();
    // Starts with the base adapters mapper, then adds the common library and each feature module's
    // mapper, creating new instances on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    result.add(new com.xg.roomba.user.DataBinderMapperImpl());
    result.add(new com.xg.roomba.devicelist.DataBinderMapperImpl());
    result.add(new com.xg.roomba.maintain.DataBinderMapperImpl());
    result.add(new com.xg.roomba.message.DataBinderMapperImpl());
    result.add(new com.xg.roomba.setting.DataBinderMapperImpl());
    result.add(new com.xg.roomba.steup.DataBinderMapperImpl());
    result.add(new com.xg.roomba.camera.DataBinderMapperImpl());
    result.add(new com.xg.roomba.device.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class, so the name table is built only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag to resource id, the reverse direction of the two tables above.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_for_home_page_0", R.layout.activity_for_home_page);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_for_mall_0", R.layout.fragment_for_mall);
      sKeys.put("layout/home_tab_center_maintain_0", R.layout.home_tab_center_maintain);
      sKeys.put("layout/home_tab_device_0", R.layout.home_tab_device);
      sKeys.put("layout/home_tab_mall_0", R.layout.home_tab_mall);
      sKeys.put("layout/home_tab_mine_0", R.layout.home_tab_mine);
    }
  }
}
