/*
 * Maps this module's data-binding layouts to their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local number from 1 to 14. getDataBinder
 * switches on that number and checks the root view's tag before constructing the binding, while
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup.
 * Adding a layout means changing four places in step: a constant, the lookup entry, a switch case
 * and a tag entry. collectDependencies names the mappers of the libraries this module builds on.
 */
package com.xg.roomba.steup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.steup.databinding.NetActivityConnectBingSixBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityConnectDeviceThirdBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityConnectErrorBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityConnectWifiSecondBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityDeviceConnectWifiFiveBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityFirstBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityFiveFailBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityScanQrValueBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityScanWifiBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityScanqrBindingImpl;
import com.xg.roomba.steup.databinding.NetActivitySetDeviceWifiFourBindingImpl;
import com.xg.roomba.steup.databinding.NetActivityThirdFailBindingImpl;
import com.xg.roomba.steup.databinding.NetEmptyActivityAddDeviceBindingImpl;
import com.xg.roomba.steup.databinding.NetItemProductCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because the > 0 test in getDataBinder treats 0, which SparseIntArray.get
   * returns for an absent key, as not belonging to this module.
   */
  private static final int LAYOUT_NETACTIVITYCONNECTBINGSIX = 1;

  private static final int LAYOUT_NETACTIVITYCONNECTDEVICETHIRD = 2;

  private static final int LAYOUT_NETACTIVITYCONNECTERROR = 3;

  private static final int LAYOUT_NETACTIVITYCONNECTWIFISECOND = 4;

  private static final int LAYOUT_NETACTIVITYDEVICECONNECTWIFIFIVE = 5;

  private static final int LAYOUT_NETACTIVITYFIRST = 6;

  private static final int LAYOUT_NETACTIVITYFIVEFAIL = 7;

  private static final int LAYOUT_NETACTIVITYSCANQRVALUE = 8;

  private static final int LAYOUT_NETACTIVITYSCANWIFI = 9;

  private static final int LAYOUT_NETACTIVITYSCANQR = 10;

  private static final int LAYOUT_NETACTIVITYSETDEVICEWIFIFOUR = 11;

  private static final int LAYOUT_NETACTIVITYTHIRDFAIL = 12;

  private static final int LAYOUT_NETEMPTYACTIVITYADDDEVICE = 13;

  private static final int LAYOUT_NETITEMPRODUCTCATEGORY = 14;

  /**
   * The initial capacity matches the 14 layouts; a fifteenth entry would still fit, since
   * SparseIntArray grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are this module's R.layout ids, and values are the local numbers the switch in
    // getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_connect_bing_six, LAYOUT_NETACTIVITYCONNECTBINGSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_connect_device_third, LAYOUT_NETACTIVITYCONNECTDEVICETHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_connect_error, LAYOUT_NETACTIVITYCONNECTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_connect_wifi_second, LAYOUT_NETACTIVITYCONNECTWIFISECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_device_connect_wifi_five, LAYOUT_NETACTIVITYDEVICECONNECTWIFIFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_first, LAYOUT_NETACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_five_fail, LAYOUT_NETACTIVITYFIVEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_scan_qr_value, LAYOUT_NETACTIVITYSCANQRVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_scan_wifi, LAYOUT_NETACTIVITYSCANWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_scanqr, LAYOUT_NETACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_set_device_wifi_four, LAYOUT_NETACTIVITYSETDEVICEWIFIFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_activity_third_fail, LAYOUT_NETACTIVITYTHIRDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_empty_activity_add_device, LAYOUT_NETEMPTYACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_item_product_category, LAYOUT_NETITEMPRODUCTCATEGORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the check fails and the method
    // returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so it is rejected with an
      // exception rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NETACTIVITYCONNECTBINGSIX: {
          // The tag must match exactly, including the _0 suffix; a view for the same layout id
          // carrying any other tag is refused with an IllegalArgumentException that names what was
          // received.
          if ("layout/net_activity_connect_bing_six_0".equals(tag)) {
            return new NetActivityConnectBingSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_connect_bing_six is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYCONNECTDEVICETHIRD: {
          if ("layout/net_activity_connect_device_third_0".equals(tag)) {
            return new NetActivityConnectDeviceThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_connect_device_third is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYCONNECTERROR: {
          if ("layout/net_activity_connect_error_0".equals(tag)) {
            return new NetActivityConnectErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_connect_error is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYCONNECTWIFISECOND: {
          if ("layout/net_activity_connect_wifi_second_0".equals(tag)) {
            return new NetActivityConnectWifiSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_connect_wifi_second is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYDEVICECONNECTWIFIFIVE: {
          if ("layout/net_activity_device_connect_wifi_five_0".equals(tag)) {
            return new NetActivityDeviceConnectWifiFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_device_connect_wifi_five is invalid. Received: " + tag);
        }
        // Example: net_activity_first has local number 6, and a root tagged
        // "layout/net_activity_first_0" yields a NetActivityFirstBindingImpl built on that view
        // and component.
        case  LAYOUT_NETACTIVITYFIRST: {
          if ("layout/net_activity_first_0".equals(tag)) {
            return new NetActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYFIVEFAIL: {
          if ("layout/net_activity_five_fail_0".equals(tag)) {
            return new NetActivityFiveFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_five_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYSCANQRVALUE: {
          if ("layout/net_activity_scan_qr_value_0".equals(tag)) {
            return new NetActivityScanQrValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_scan_qr_value is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYSCANWIFI: {
          if ("layout/net_activity_scan_wifi_0".equals(tag)) {
            return new NetActivityScanWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_scan_wifi is invalid. Received: " + tag);
        }
        // net_activity_scanqr and net_activity_scan_qr_value are separate layouts with separate
        // tags, so neither case accepts the other's tag.
        case  LAYOUT_NETACTIVITYSCANQR: {
          if ("layout/net_activity_scanqr_0".equals(tag)) {
            return new NetActivityScanqrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_scanqr is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYSETDEVICEWIFIFOUR: {
          if ("layout/net_activity_set_device_wifi_four_0".equals(tag)) {
            return new NetActivitySetDeviceWifiFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_set_device_wifi_four is invalid. Received: " + tag);
        }
        case  LAYOUT_NETACTIVITYTHIRDFAIL: {
          if ("layout/net_activity_third_fail_0".equals(tag)) {
            return new NetActivityThirdFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_activity_third_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_NETEMPTYACTIVITYADDDEVICE: {
          if ("layout/net_empty_activity_add_device_0".equals(tag)) {
            return new NetEmptyActivityAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_empty_activity_add_device is invalid. Received: " + tag);
        }
        // The one item layout is checked the same way as the activity layouts; each call builds a
        // new binding instance for the view it is given.
        case  LAYOUT_NETITEMPRODUCTCATEGORY: {
          if ("layout/net_item_product_category_0".equals(tag)) {
            return new NetItemProductCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for net_item_product_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup; every known case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles layouts bound from several root views. For a known layout it only insists that the
   * first view has a tag, and every path then returns null, so none of this module's layouts is
   * built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/net_activity_scan_wifi_0" returns R.layout.net_activity_scan_wifi, while
    // the same name without _0 is absent and returns 0, because the HashMap holds only the exact
    // tag strings.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list holding new instances of two other mappers, the androidx base-adapters
    // one and the common library's; layouts and ids unknown here are left to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its map is built on first access to sKeys and not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag strings tested in getDataBinder: each key is a tag and each value the
   * R.layout id it belongs to, built on first use of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // These strings must stay identical to the ones in getDataBinder's cases, or getLayoutId and
      // getDataBinder will disagree about a layout.
      sKeys.put("layout/net_activity_connect_bing_six_0", R.layout.net_activity_connect_bing_six);
      sKeys.put("layout/net_activity_connect_device_third_0", R.layout.net_activity_connect_device_third);
      sKeys.put("layout/net_activity_connect_error_0", R.layout.net_activity_connect_error);
      sKeys.put("layout/net_activity_connect_wifi_second_0", R.layout.net_activity_connect_wifi_second);
      sKeys.put("layout/net_activity_device_connect_wifi_five_0", R.layout.net_activity_device_connect_wifi_five);
      sKeys.put("layout/net_activity_first_0", R.layout.net_activity_first);
      sKeys.put("layout/net_activity_five_fail_0", R.layout.net_activity_five_fail);
      sKeys.put("layout/net_activity_scan_qr_value_0", R.layout.net_activity_scan_qr_value);
      sKeys.put("layout/net_activity_scan_wifi_0", R.layout.net_activity_scan_wifi);
      sKeys.put("layout/net_activity_scanqr_0", R.layout.net_activity_scanqr);
      sKeys.put("layout/net_activity_set_device_wifi_four_0", R.layout.net_activity_set_device_wifi_four);
      sKeys.put("layout/net_activity_third_fail_0", R.layout.net_activity_third_fail);
      sKeys.put("layout/net_empty_activity_add_device_0", R.layout.net_empty_activity_add_device);
      sKeys.put("layout/net_item_product_category_0", R.layout.net_item_product_category);
    }
  }
}
