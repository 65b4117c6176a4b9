/*
 * Maps this module's seven data-bound layouts to their binding classes for the Android data
 * binding library. A static table turns each R.layout id into a local index from 1 to 7.
 * getDataBinder uses that index to pick a binding class, and it checks the root view's tag against
 * the expected "layout/<name>_0" string before building the binding. getLayoutId runs the reverse
 * path, from a tag string back to the R.layout id, and convertBrIdToString names binding variable
 * ids. Layouts not in the table yield null or 0, so the caller can fall back to other mappers,
 * such as those returned by collectDependencies.
 */
package com.xg.roomba.maintain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.maintain.databinding.ActivityForApplyToMaintainBindingImpl;
import com.xg.roomba.maintain.databinding.ActivityForCenterMaintainMainBindingImpl;
import com.xg.roomba.maintain.databinding.ActivityForMaintainDetailsBindingImpl;
import com.xg.roomba.maintain.databinding.ItemForCenterMaintainBindingImpl;
import com.xg.roomba.maintain.databinding.ItemForMaintainDetailsBindingImpl;
import com.xg.roomba.maintain.databinding.ItemForShoppingListBindingImpl;
import com.xg.roomba.maintain.databinding.PopForShoppingListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYFORAPPLYTOMAINTAIN = 1;

  private static final int LAYOUT_ACTIVITYFORCENTERMAINTAINMAIN = 2;

  private static final int LAYOUT_ACTIVITYFORMAINTAINDETAILS = 3;

  private static final int LAYOUT_ITEMFORCENTERMAINTAIN = 4;

  private static final int LAYOUT_ITEMFORMAINTAINDETAILS = 5;

  private static final int LAYOUT_ITEMFORSHOPPINGLIST = 6;

  private static final int LAYOUT_POPFORSHOPPINGLIST = 7;

  /**
   * Keyed by R.layout id and valued by local index; the capacity of 7 matches the seven puts in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_apply_to_maintain, LAYOUT_ACTIVITYFORAPPLYTOMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_center_maintain_main, LAYOUT_ACTIVITYFORCENTERMAINTAINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_maintain_details, LAYOUT_ACTIVITYFORMAINTAINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_center_maintain, LAYOUT_ITEMFORCENTERMAINTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_maintain_details, LAYOUT_ITEMFORMAINTAINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_shopping_list, LAYOUT_ITEMFORSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_shopping_list, LAYOUT_POPFORSHOPPINGLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent here, get returns 0, the > 0 test
    // fails and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views whose layout is in the table get this far, so a null tag is treated as an error
      // rather than as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORAPPLYTOMAINTAIN: {
          // Only the _0 tag is accepted for each layout; any other tag throws instead of falling
          // through to another case or returning null.
          if ("layout/activity_for_apply_to_maintain_0".equals(tag)) {
            return new ActivityForApplyToMaintainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_apply_to_maintain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCENTERMAINTAINMAIN: {
          if ("layout/activity_for_center_maintain_main_0".equals(tag)) {
            return new ActivityForCenterMaintainMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_center_maintain_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMAINTAINDETAILS: {
          if ("layout/activity_for_maintain_details_0".equals(tag)) {
            return new ActivityForMaintainDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_maintain_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORCENTERMAINTAIN: {
          if ("layout/item_for_center_maintain_0".equals(tag)) {
            return new ItemForCenterMaintainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_center_maintain is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMAINTAINDETAILS: {
          if ("layout/item_for_maintain_details_0".equals(tag)) {
            return new ItemForMaintainDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_maintain_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORSHOPPINGLIST: {
          if ("layout/item_for_shopping_list_0".equals(tag)) {
            return new ItemForShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFORSHOPPINGLIST: {
          if ("layout/pop_for_shopping_list_0".equals(tag)) {
            return new PopForShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_shopping_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the seven in the table, because every local
    // index has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; with no cases in the switch, every call that gets past
      // the tag check returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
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
    // Touching the nested holder class makes the JVM run its static block on first use, so the map
    // is built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, since only _all is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added; new instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    result.add(new com.mitenia.xnchatui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the BR constants: id 0 maps to the name _all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder; its keys must match the strings tested there
   * exactly, or getLayoutId and getDataBinder will disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_for_apply_to_maintain_0", R.layout.activity_for_apply_to_maintain);
      sKeys.put("layout/activity_for_center_maintain_main_0", R.layout.activity_for_center_maintain_main);
      sKeys.put("layout/activity_for_maintain_details_0", R.layout.activity_for_maintain_details);
      sKeys.put("layout/item_for_center_maintain_0", R.layout.item_for_center_maintain);
      sKeys.put("layout/item_for_maintain_details_0", R.layout.item_for_maintain_details);
      sKeys.put("layout/item_for_shopping_list_0", R.layout.item_for_shopping_list);
      sKeys.put("layout/pop_for_shopping_list_0", R.layout.pop_for_shopping_list);
    }
  }
}
