/*
 * Maps this module's sixteen layouts, by resource id and by tag string, to their binding classes
 * so the data-binding runtime can bind them. A static SparseIntArray turns each R.layout id into a
 * small local code from 1 to 16. getDataBinder switches on that code, checks the root view's tag
 * against the expected string, and constructs the matching binding. getLayoutId runs the other
 * way, from tag string back to resource id, through a map in a nested class. collectDependencies
 * supplies two further mappers so layouts and variable ids from those libraries resolve as well.
 */
package com.xg.roomba.devicelist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.databinding.ActivityForDeviceListMainBindingImpl;
import com.xg.roomba.devicelist.databinding.ActivityForShareDeviceHomeBindingImpl;
import com.xg.roomba.devicelist.databinding.ActivityForShareWithAccountBindingImpl;
import com.xg.roomba.devicelist.databinding.ActivityForShareWithQrCodeBindingImpl;
import com.xg.roomba.devicelist.databinding.ActivityForVirtualExperienceApplyBindingImpl;
import com.xg.roomba.devicelist.databinding.ItemForDeviceListBindingImpl;
import com.xg.roomba.devicelist.databinding.ItemForTimeQuantumBindingImpl;
import com.xg.roomba.devicelist.databinding.ItemForVirtualExperienceBindingImpl;
import com.xg.roomba.devicelist.databinding.ListEmptyFragmentBindingImpl;
import com.xg.roomba.devicelist.databinding.ListFooterForShareDeviceBindingImpl;
import com.xg.roomba.devicelist.databinding.ListItemCurrentDeviceShareUserBindingImpl;
import com.xg.roomba.devicelist.databinding.ListItemForReceiveListBindingImpl;
import com.xg.roomba.devicelist.databinding.ListItemForShareDeviceBindingImpl;
import com.xg.roomba.devicelist.databinding.ListItemRecentlyShareUserBindingImpl;
import com.xg.roomba.devicelist.databinding.PopForOperationSelectBindingImpl;
import com.xg.roomba.devicelist.databinding.PopForSelectTimeQuantumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is left
   * free to mean the layout id is not registered here.
   */
  private static final int LAYOUT_ACTIVITYFORDEVICELISTMAIN = 1;

  private static final int LAYOUT_ACTIVITYFORSHAREDEVICEHOME = 2;

  private static final int LAYOUT_ACTIVITYFORSHAREWITHACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYFORSHAREWITHQRCODE = 4;

  private static final int LAYOUT_ACTIVITYFORVIRTUALEXPERIENCEAPPLY = 5;

  private static final int LAYOUT_ITEMFORDEVICELIST = 6;

  private static final int LAYOUT_ITEMFORTIMEQUANTUM = 7;

  private static final int LAYOUT_ITEMFORVIRTUALEXPERIENCE = 8;

  private static final int LAYOUT_LISTEMPTYFRAGMENT = 9;

  private static final int LAYOUT_LISTFOOTERFORSHAREDEVICE = 10;

  private static final int LAYOUT_LISTITEMCURRENTDEVICESHAREUSER = 11;

  private static final int LAYOUT_LISTITEMFORRECEIVELIST = 12;

  private static final int LAYOUT_LISTITEMFORSHAREDEVICE = 13;

  private static final int LAYOUT_LISTITEMRECENTLYSHAREUSER = 14;

  private static final int LAYOUT_POPFOROPERATIONSELECT = 15;

  private static final int LAYOUT_POPFORSELECTTIMEQUANTUM = 16;

  /**
   * The initial capacity of 16 matches the number of layouts registered below. Keys are R.layout
   * ids and values are the local codes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs an entry here, a case in the switch and a tag in InnerLayoutIdLookup. If a
    // layout is added without all three, lookups return null or 0, or binding throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_device_list_main, LAYOUT_ACTIVITYFORDEVICELISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_share_device_home, LAYOUT_ACTIVITYFORSHAREDEVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_share_with_account, LAYOUT_ACTIVITYFORSHAREWITHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_share_with_qr_code, LAYOUT_ACTIVITYFORSHAREWITHQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_virtual_experience_apply, LAYOUT_ACTIVITYFORVIRTUALEXPERIENCEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_device_list, LAYOUT_ITEMFORDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_time_quantum, LAYOUT_ITEMFORTIMEQUANTUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_virtual_experience, LAYOUT_ITEMFORVIRTUALEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_empty_fragment, LAYOUT_LISTEMPTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer_for_share_device, LAYOUT_LISTFOOTERFORSHAREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_current_device_share_user, LAYOUT_LISTITEMCURRENTDEVICESHAREUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_for_receive_list, LAYOUT_LISTITEMFORRECEIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_for_share_device, LAYOUT_LISTITEMFORSHAREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recently_share_user, LAYOUT_LISTITEMRECENTLYSHAREUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_operation_select, LAYOUT_POPFOROPERATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_select_time_quantum, LAYOUT_POPFORSELECTTIMEQUANTUM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that are not registered here give 0, so the method returns null without reading
    // the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a registered layout is a hard error, unlike an unknown layout id, which only
      // returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_for_device_list maps to code 6, so the tag must equal
      // "layout/item_for_device_list_0", or an IllegalArgumentException reports the tag actually
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORDEVICELISTMAIN: {
          // Calling equals on the string literal accepts a tag of any type; anything not equal to
          // this exact string falls through to the throw.
          if("layout/activity_for_device_list_main_0".equals(tag)) {
            // A new binding is built on each call from the root view and the possibly null
            // component; nothing is cached in this method.
            return new ActivityForDeviceListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_device_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORSHAREDEVICEHOME: {
          if("layout/activity_for_share_device_home_0".equals(tag)) {
            return new ActivityForShareDeviceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_share_device_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORSHAREWITHACCOUNT: {
          if("layout/activity_for_share_with_account_0".equals(tag)) {
            return new ActivityForShareWithAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_share_with_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORSHAREWITHQRCODE: {
          if("layout/activity_for_share_with_qr_code_0".equals(tag)) {
            return new ActivityForShareWithQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_share_with_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORVIRTUALEXPERIENCEAPPLY: {
          if("layout/activity_for_virtual_experience_apply_0".equals(tag)) {
            return new ActivityForVirtualExperienceApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_virtual_experience_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORDEVICELIST: {
          if("layout/item_for_device_list_0".equals(tag)) {
            return new ItemForDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORTIMEQUANTUM: {
          if("layout/item_for_time_quantum_0".equals(tag)) {
            return new ItemForTimeQuantumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_time_quantum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORVIRTUALEXPERIENCE: {
          if("layout/item_for_virtual_experience_0".equals(tag)) {
            return new ItemForVirtualExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_virtual_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEMPTYFRAGMENT: {
          if("layout/list_empty_fragment_0".equals(tag)) {
            return new ListEmptyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_empty_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFOOTERFORSHAREDEVICE: {
          if("layout/list_footer_for_share_device_0".equals(tag)) {
            return new ListFooterForShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_footer_for_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCURRENTDEVICESHAREUSER: {
          if("layout/list_item_current_device_share_user_0".equals(tag)) {
            return new ListItemCurrentDeviceShareUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_current_device_share_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFORRECEIVELIST: {
          if("layout/list_item_for_receive_list_0".equals(tag)) {
            return new ListItemForReceiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_for_receive_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFORSHAREDEVICE: {
          if("layout/list_item_for_share_device_0".equals(tag)) {
            return new ListItemForShareDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_for_share_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTLYSHAREUSER: {
          if("layout/list_item_recently_share_user_0".equals(tag)) {
            return new ListItemRecentlyShareUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recently_share_user is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFOROPERATIONSELECT: {
          if("layout/pop_for_operation_select_0".equals(tag)) {
            return new PopForOperationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_operation_select is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFORSELECTTIMEQUANTUM: {
          if("layout/pop_for_select_time_quantum_0".equals(tag)) {
            return new PopForSelectTimeQuantumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_select_time_quantum is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids not registered here, because every matched code either
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-root layouts, a null or empty array yields null before any lookup happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case builds a multi-root binding, so this method
      // either throws on a null tag or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag returns, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first triggers its static fill. For example,
    // "layout/list_empty_fragment_0" gives R.layout.list_empty_fragment, and a missing key maps to
    // 0 rather than unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, which gives "_all"; for any other id SparseArray.get returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, and each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data-binding library's base-adapters mapper and the common library's mapper are returned
    // so that their layouts and variable ids resolve alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * This reverse table for BR ids has one entry, which mirrors BR._all being 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tags checked in getDataBinder, and values are the same R.layout ids
     * used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so both tables must list the same sixteen
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each tag ends in _0 and must match the literal in its switch case exactly; changing one
      // without the other breaks either tag lookup or binding creation.
      sKeys.put("layout/activity_for_device_list_main_0", R.layout.activity_for_device_list_main);
      sKeys.put("layout/activity_for_share_device_home_0", R.layout.activity_for_share_device_home);
      sKeys.put("layout/activity_for_share_with_account_0", R.layout.activity_for_share_with_account);
      sKeys.put("layout/activity_for_share_with_qr_code_0", R.layout.activity_for_share_with_qr_code);
      sKeys.put("layout/activity_for_virtual_experience_apply_0", R.layout.activity_for_virtual_experience_apply);
      sKeys.put("layout/item_for_device_list_0", R.layout.item_for_device_list);
      sKeys.put("layout/item_for_time_quantum_0", R.layout.item_for_time_quantum);
      sKeys.put("layout/item_for_virtual_experience_0", R.layout.item_for_virtual_experience);
      sKeys.put("layout/list_empty_fragment_0", R.layout.list_empty_fragment);
      sKeys.put("layout/list_footer_for_share_device_0", R.layout.list_footer_for_share_device);
      sKeys.put("layout/list_item_current_device_share_user_0", R.layout.list_item_current_device_share_user);
      sKeys.put("layout/list_item_for_receive_list_0", R.layout.list_item_for_receive_list);
      sKeys.put("layout/list_item_for_share_device_0", R.layout.list_item_for_share_device);
      sKeys.put("layout/list_item_recently_share_user_0", R.layout.list_item_recently_share_user);
      sKeys.put("layout/pop_for_operation_select_0", R.layout.pop_for_operation_select);
      sKeys.put("layout/pop_for_select_time_quantum_0", R.layout.pop_for_select_time_quantum);
    }
  }
}
