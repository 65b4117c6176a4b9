/*
 * Maps this module's layout resource ids and root-view tag strings to binding classes for the
 * androidx data binding library. A layout id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index then checks the view's tag and builds the
 * matching binding. InnerLayoutIdLookup runs the other way, from tag string back to layout id.
 * Mappers from two other modules are returned as dependencies next to this one.
 */
package com.xg.roomba.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.message.databinding.ActivityForMessageMainBindingImpl;
import com.xg.roomba.message.databinding.EmptyForMessageBindingImpl;
import com.xg.roomba.message.databinding.ItemForDeviceMessageBindingImpl;
import com.xg.roomba.message.databinding.ItemForMallMessageBindingImpl;
import com.xg.roomba.message.databinding.ItemForMessageCenterBindingImpl;
import com.xg.roomba.message.databinding.ItemForShareDeviceMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout id from outside this module.
   */
  private static final int LAYOUT_ACTIVITYFORMESSAGEMAIN = 1;

  private static final int LAYOUT_EMPTYFORMESSAGE = 2;

  private static final int LAYOUT_ITEMFORDEVICEMESSAGE = 3;

  private static final int LAYOUT_ITEMFORMALLMESSAGE = 4;

  private static final int LAYOUT_ITEMFORMESSAGECENTER = 5;

  private static final int LAYOUT_ITEMFORSHAREDEVICEMESSAGE = 6;

  /**
   * Keys are R.layout ids and values are the local indices above. The capacity of 6 matches the
   * six entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_message_main, LAYOUT_ACTIVITYFORMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_for_message, LAYOUT_EMPTYFORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_device_message, LAYOUT_ITEMFORDEVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_mall_message, LAYOUT_ITEMFORMALLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_message_center, LAYOUT_ITEMFORMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_share_device_message, LAYOUT_ITEMFORSHAREDEVICEMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id that was never put in the table gives 0, the if is skipped, and the
    // method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORMESSAGEMAIN: {
          // Each case accepts only the layout name with the "_0" suffix. Any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_for_message_main_0".equals(tag)) {
            return new ActivityForMessageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_message_main is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFORMESSAGE: {
          if ("layout/empty_for_message_0".equals(tag)) {
            return new EmptyForMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_for_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORDEVICEMESSAGE: {
          if ("layout/item_for_device_message_0".equals(tag)) {
            return new ItemForDeviceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_device_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMALLMESSAGE: {
          if ("layout/item_for_mall_message_0".equals(tag)) {
            return new ItemForMallMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_mall_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMESSAGECENTER: {
          if ("layout/item_for_message_center_0".equals(tag)) {
            return new ItemForMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORSHAREDEVICEMESSAGE: {
          if ("layout/item_for_share_device_message_0".equals(tag)) {
            return new ItemForShareDeviceMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_share_device_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binding here. For any input the
      // method either throws on a missing tag or returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/empty_for_message_0" gives R.layout.empty_for_message, and any string
    // not in the map gives 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all". SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper is added first, then the common library's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means its static block runs only on first use of sKeys, as
   * Java initialises a class on first access.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that getDataBinder
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_for_message_main_0", R.layout.activity_for_message_main);
      sKeys.put("layout/empty_for_message_0", R.layout.empty_for_message);
      sKeys.put("layout/item_for_device_message_0", R.layout.item_for_device_message);
      sKeys.put("layout/item_for_mall_message_0", R.layout.item_for_mall_message);
      sKeys.put("layout/item_for_message_center_0", R.layout.item_for_message_center);
      sKeys.put("layout/item_for_share_device_message_0", R.layout.item_for_share_device_message);
    }
  }
}
