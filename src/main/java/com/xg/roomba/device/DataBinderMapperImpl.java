/*
 * Maps each of this module's 38 layout resource ids to its view-binding class, and maps layout tag
 * strings back to ids, so a caller holding an inflated root view and its layout id gets the
 * matching binding object. A layout id is first turned into a small local number from 1 to 38
 * through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch case. The case checks the root
 * view's tag string before it builds the binding. getLayoutId works the other way, from tag string
 * to layout id, through the lazily built InnerLayoutIdLookup map. The constants, both tables and
 * the switch must list the same layouts, or a layout becomes reachable in one direction only.
 */
package com.xg.roomba.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.device.databinding.PopForStopExperienceBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityAddForbiddenBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityAddRegionBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityAddWallBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityBookingCleanBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityBookingSettingBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityCleanHistoryDetailBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityCleanHistoryShareBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityConsumableTimingBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityCustomVoicePackageBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityDeviceDetailBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityFirmwareUpdateBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityForDeviceControlBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityForDeviceMoreBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityForEntitleBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityMainBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityNotitoggleBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityR60DeviceControlBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityR60DeviceDetailBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityR60RegionClearBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityR60bookingSetting1BindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityR60cleanHistoryDetailBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityR60robotSetupBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityRecordVoiceBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityRobotSetupBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityVoicePackageBindingImpl;
import com.xg.roomba.device.databinding.RoombaActivityVolumeAdjustmentBindingImpl;
import com.xg.roomba.device.databinding.RoombaDialogUpdateMapNameBindingImpl;
import com.xg.roomba.device.databinding.RoombaFragmentConsumableBindingImpl;
import com.xg.roomba.device.databinding.RoombaItemCleanHistoryBindingImpl;
import com.xg.roomba.device.databinding.RoombaPopForDrawLineBindingImpl;
import com.xg.roomba.device.databinding.RoombaPopForF10SuctionAdjustBindingImpl;
import com.xg.roomba.device.databinding.RoombaPopForR60renameBindingImpl;
import com.xg.roomba.device.databinding.RoombaPopForRenameBindingImpl;
import com.xg.roomba.device.databinding.RoombaPopForSuctionAdjustBindingImpl;
import com.xg.roomba.device.databinding.RoombaR60ActivityAddRegionBindingImpl;
import com.xg.roomba.device.databinding.RoombaR60popForSuctionAdjustBindingImpl;
import com.xg.roomba.device.databinding.RoombaToAddRegionDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state. Every lookup table is static, so all instances behave the
 * same and share the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 38, and 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "not one of this
   * module's layouts". Adding a layout takes the next free number, a put in the static block
   * below, a switch case, a binding import and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_POPFORSTOPEXPERIENCE = 1;

  private static final int LAYOUT_ROOMBAACTIVITYADDFORBIDDEN = 2;

  private static final int LAYOUT_ROOMBAACTIVITYADDREGION = 3;

  private static final int LAYOUT_ROOMBAACTIVITYADDWALL = 4;

  private static final int LAYOUT_ROOMBAACTIVITYBOOKINGCLEAN = 5;

  private static final int LAYOUT_ROOMBAACTIVITYBOOKINGSETTING = 6;

  private static final int LAYOUT_ROOMBAACTIVITYCLEANHISTORYDETAIL = 7;

  private static final int LAYOUT_ROOMBAACTIVITYCLEANHISTORYSHARE = 8;

  private static final int LAYOUT_ROOMBAACTIVITYCONSUMABLETIMING = 9;

  private static final int LAYOUT_ROOMBAACTIVITYCUSTOMVOICEPACKAGE = 10;

  private static final int LAYOUT_ROOMBAACTIVITYDEVICEDETAIL = 11;

  private static final int LAYOUT_ROOMBAACTIVITYFIRMWAREUPDATE = 12;

  private static final int LAYOUT_ROOMBAACTIVITYFORDEVICECONTROL = 13;

  private static final int LAYOUT_ROOMBAACTIVITYFORDEVICEMORE = 14;

  private static final int LAYOUT_ROOMBAACTIVITYFORENTITLE = 15;

  private static final int LAYOUT_ROOMBAACTIVITYMAIN = 16;

  private static final int LAYOUT_ROOMBAACTIVITYNOTITOGGLE = 17;

  private static final int LAYOUT_ROOMBAACTIVITYR60DEVICECONTROL = 18;

  private static final int LAYOUT_ROOMBAACTIVITYR60DEVICEDETAIL = 19;

  private static final int LAYOUT_ROOMBAACTIVITYR60REGIONCLEAR = 20;

  private static final int LAYOUT_ROOMBAACTIVITYR60BOOKINGSETTING1 = 21;

  private static final int LAYOUT_ROOMBAACTIVITYR60CLEANHISTORYDETAIL = 22;

  private static final int LAYOUT_ROOMBAACTIVITYR60ROBOTSETUP = 23;

  private static final int LAYOUT_ROOMBAACTIVITYRECORDVOICE = 24;

  private static final int LAYOUT_ROOMBAACTIVITYROBOTSETUP = 25;

  private static final int LAYOUT_ROOMBAACTIVITYVOICEPACKAGE = 26;

  private static final int LAYOUT_ROOMBAACTIVITYVOLUMEADJUSTMENT = 27;

  private static final int LAYOUT_ROOMBADIALOGUPDATEMAPNAME = 28;

  private static final int LAYOUT_ROOMBAFRAGMENTCONSUMABLE = 29;

  private static final int LAYOUT_ROOMBAITEMCLEANHISTORY = 30;

  private static final int LAYOUT_ROOMBAPOPFORDRAWLINE = 31;

  private static final int LAYOUT_ROOMBAPOPFORF10SUCTIONADJUST = 32;

  private static final int LAYOUT_ROOMBAPOPFORR60RENAME = 33;

  private static final int LAYOUT_ROOMBAPOPFORRENAME = 34;

  private static final int LAYOUT_ROOMBAPOPFORSUCTIONADJUST = 35;

  private static final int LAYOUT_ROOMBAR60ACTIVITYADDREGION = 36;

  private static final int LAYOUT_ROOMBAR60POPFORSUCTIONADJUST = 37;

  /**
   * This is the highest local number. It equals the number of layouts handled here, 38, which is
   * also the initial capacity given to both lookup tables.
   */
  private static final int LAYOUT_ROOMBATOADDREGIONDIALOG = 38;

  /**
   * Keyed by the resource id from R.layout and valued by the local number above. The sparse int
   * array stores primitive ints without boxing and keeps its keys sorted for binary-search lookup.
   * Its size of 38 lets the static block fill it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Filled once during class initialization, before any getDataBinder call can run, so a lookup
    // never sees a partly filled table. Each resource id appears once here; putting a key a second
    // time would overwrite the earlier local number rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_stop_experience, LAYOUT_POPFORSTOPEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_add_forbidden, LAYOUT_ROOMBAACTIVITYADDFORBIDDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_add_region, LAYOUT_ROOMBAACTIVITYADDREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_add_wall, LAYOUT_ROOMBAACTIVITYADDWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_booking_clean, LAYOUT_ROOMBAACTIVITYBOOKINGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_booking_setting, LAYOUT_ROOMBAACTIVITYBOOKINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_clean_history_detail, LAYOUT_ROOMBAACTIVITYCLEANHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_clean_history_share, LAYOUT_ROOMBAACTIVITYCLEANHISTORYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_consumable_timing, LAYOUT_ROOMBAACTIVITYCONSUMABLETIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_custom_voice_package, LAYOUT_ROOMBAACTIVITYCUSTOMVOICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_device_detail, LAYOUT_ROOMBAACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_firmware_update, LAYOUT_ROOMBAACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_for_device_control, LAYOUT_ROOMBAACTIVITYFORDEVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_for_device_more, LAYOUT_ROOMBAACTIVITYFORDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_for_entitle, LAYOUT_ROOMBAACTIVITYFORENTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_main, LAYOUT_ROOMBAACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_notitoggle, LAYOUT_ROOMBAACTIVITYNOTITOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_r60_device_control, LAYOUT_ROOMBAACTIVITYR60DEVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_r60_device_detail, LAYOUT_ROOMBAACTIVITYR60DEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_r60_region_clear, LAYOUT_ROOMBAACTIVITYR60REGIONCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_r60booking_setting1, LAYOUT_ROOMBAACTIVITYR60BOOKINGSETTING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_r60clean_history_detail, LAYOUT_ROOMBAACTIVITYR60CLEANHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_r60robot_setup, LAYOUT_ROOMBAACTIVITYR60ROBOTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_record_voice, LAYOUT_ROOMBAACTIVITYRECORDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_robot_setup, LAYOUT_ROOMBAACTIVITYROBOTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_voice_package, LAYOUT_ROOMBAACTIVITYVOICEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_activity_volume_adjustment, LAYOUT_ROOMBAACTIVITYVOLUMEADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_dialog_update_map_name, LAYOUT_ROOMBADIALOGUPDATEMAPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_fragment_consumable, LAYOUT_ROOMBAFRAGMENTCONSUMABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_item_clean_history, LAYOUT_ROOMBAITEMCLEANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_pop_for_draw_line, LAYOUT_ROOMBAPOPFORDRAWLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_pop_for_f10_suction_adjust, LAYOUT_ROOMBAPOPFORF10SUCTIONADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_pop_for_r60rename, LAYOUT_ROOMBAPOPFORR60RENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_pop_for_rename, LAYOUT_ROOMBAPOPFORRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_pop_for_suction_adjust, LAYOUT_ROOMBAPOPFORSUCTIONADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_r60_activity_add_region, LAYOUT_ROOMBAR60ACTIVITYADDREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_r60pop_for_suction_adjust, LAYOUT_ROOMBAR60POPFORSUCTIONADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roomba_to_add_region_dialog, LAYOUT_ROOMBATOADDREGIONDIALOG);
  }

  /**
   * Resolves one root view to its binding. Example: layoutId R.layout.roomba_activity_main looks
   * up to 16, so the switch enters the LAYOUT_ROOMBAACTIVITYMAIN case. If the view's tag equals
   * "layout/roomba_activity_main_0", a new RoombaActivityMainBindingImpl is built from component
   * and view. Each call creates a fresh binding object, and nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is absent from the table yields 0 here instead of throwing, which is why no local
    // number uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from outside this module, which look up to 0, go straight to the null return. Their tag
    // is never read, so an untagged view of a foreign layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. It must equal exactly the
      // string that the matching case compares against.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws a plain RuntimeException. That is a
      // different type from the IllegalArgumentException thrown for a wrong tag, so a handler that
      // catches only one of them misses the other case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next
      // and none reaches the final return null. Every local number from 1 to 38 has a case, so any
      // value the table can produce is covered without a default branch.
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with "layout/<layout name>_0", then
        // build that layout's binding class.
        case  LAYOUT_POPFORSTOPEXPERIENCE: {
          // The string literal sits on the left of equals, so a tag of any type can be compared
          // without a cast. A tag that is not a String simply fails the match and falls through to
          // the throw.
          if ("layout/pop_for_stop_experience_0".equals(tag)) {
            return new PopForStopExperienceBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls the tag's toString.
          throw new IllegalArgumentException("The tag for pop_for_stop_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYADDFORBIDDEN: {
          if ("layout/roomba_activity_add_forbidden_0".equals(tag)) {
            return new RoombaActivityAddForbiddenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_add_forbidden is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYADDREGION: {
          if ("layout/roomba_activity_add_region_0".equals(tag)) {
            return new RoombaActivityAddRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_add_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYADDWALL: {
          if ("layout/roomba_activity_add_wall_0".equals(tag)) {
            return new RoombaActivityAddWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_add_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYBOOKINGCLEAN: {
          if ("layout/roomba_activity_booking_clean_0".equals(tag)) {
            return new RoombaActivityBookingCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_booking_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYBOOKINGSETTING: {
          if ("layout/roomba_activity_booking_setting_0".equals(tag)) {
            return new RoombaActivityBookingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_booking_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYCLEANHISTORYDETAIL: {
          if ("layout/roomba_activity_clean_history_detail_0".equals(tag)) {
            return new RoombaActivityCleanHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_clean_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYCLEANHISTORYSHARE: {
          if ("layout/roomba_activity_clean_history_share_0".equals(tag)) {
            return new RoombaActivityCleanHistoryShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_clean_history_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYCONSUMABLETIMING: {
          if ("layout/roomba_activity_consumable_timing_0".equals(tag)) {
            return new RoombaActivityConsumableTimingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_consumable_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYCUSTOMVOICEPACKAGE: {
          if ("layout/roomba_activity_custom_voice_package_0".equals(tag)) {
            return new RoombaActivityCustomVoicePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_custom_voice_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYDEVICEDETAIL: {
          if ("layout/roomba_activity_device_detail_0".equals(tag)) {
            return new RoombaActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYFIRMWAREUPDATE: {
          if ("layout/roomba_activity_firmware_update_0".equals(tag)) {
            return new RoombaActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYFORDEVICECONTROL: {
          if ("layout/roomba_activity_for_device_control_0".equals(tag)) {
            return new RoombaActivityForDeviceControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_for_device_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYFORDEVICEMORE: {
          if ("layout/roomba_activity_for_device_more_0".equals(tag)) {
            return new RoombaActivityForDeviceMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_for_device_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYFORENTITLE: {
          if ("layout/roomba_activity_for_entitle_0".equals(tag)) {
            return new RoombaActivityForEntitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_for_entitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYMAIN: {
          if ("layout/roomba_activity_main_0".equals(tag)) {
            return new RoombaActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYNOTITOGGLE: {
          if ("layout/roomba_activity_notitoggle_0".equals(tag)) {
            return new RoombaActivityNotitoggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_notitoggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYR60DEVICECONTROL: {
          if ("layout/roomba_activity_r60_device_control_0".equals(tag)) {
            return new RoombaActivityR60DeviceControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_r60_device_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYR60DEVICEDETAIL: {
          if ("layout/roomba_activity_r60_device_detail_0".equals(tag)) {
            return new RoombaActivityR60DeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_r60_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYR60REGIONCLEAR: {
          if ("layout/roomba_activity_r60_region_clear_0".equals(tag)) {
            return new RoombaActivityR60RegionClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_r60_region_clear is invalid. Received: " + tag);
        }
        // The spellings in this case (r60booking, setting1) do not follow the separators used by
        // the r60_device cases above it. The tag literal must match the layout resource name
        // character for character, whatever the class or constant is called.
        case  LAYOUT_ROOMBAACTIVITYR60BOOKINGSETTING1: {
          if ("layout/roomba_activity_r60booking_setting1_0".equals(tag)) {
            return new RoombaActivityR60bookingSetting1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_r60booking_setting1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYR60CLEANHISTORYDETAIL: {
          if ("layout/roomba_activity_r60clean_history_detail_0".equals(tag)) {
            return new RoombaActivityR60cleanHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_r60clean_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYR60ROBOTSETUP: {
          if ("layout/roomba_activity_r60robot_setup_0".equals(tag)) {
            return new RoombaActivityR60robotSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_r60robot_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYRECORDVOICE: {
          if ("layout/roomba_activity_record_voice_0".equals(tag)) {
            return new RoombaActivityRecordVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_record_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYROBOTSETUP: {
          if ("layout/roomba_activity_robot_setup_0".equals(tag)) {
            return new RoombaActivityRobotSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_robot_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYVOICEPACKAGE: {
          if ("layout/roomba_activity_voice_package_0".equals(tag)) {
            return new RoombaActivityVoicePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_voice_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAACTIVITYVOLUMEADJUSTMENT: {
          if ("layout/roomba_activity_volume_adjustment_0".equals(tag)) {
            return new RoombaActivityVolumeAdjustmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_activity_volume_adjustment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBADIALOGUPDATEMAPNAME: {
          if ("layout/roomba_dialog_update_map_name_0".equals(tag)) {
            return new RoombaDialogUpdateMapNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_dialog_update_map_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAFRAGMENTCONSUMABLE: {
          if ("layout/roomba_fragment_consumable_0".equals(tag)) {
            return new RoombaFragmentConsumableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_fragment_consumable is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAITEMCLEANHISTORY: {
          if ("layout/roomba_item_clean_history_0".equals(tag)) {
            return new RoombaItemCleanHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_item_clean_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAPOPFORDRAWLINE: {
          if ("layout/roomba_pop_for_draw_line_0".equals(tag)) {
            return new RoombaPopForDrawLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_pop_for_draw_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAPOPFORF10SUCTIONADJUST: {
          if ("layout/roomba_pop_for_f10_suction_adjust_0".equals(tag)) {
            return new RoombaPopForF10SuctionAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_pop_for_f10_suction_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAPOPFORR60RENAME: {
          if ("layout/roomba_pop_for_r60rename_0".equals(tag)) {
            return new RoombaPopForR60renameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_pop_for_r60rename is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAPOPFORRENAME: {
          if ("layout/roomba_pop_for_rename_0".equals(tag)) {
            return new RoombaPopForRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_pop_for_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAPOPFORSUCTIONADJUST: {
          if ("layout/roomba_pop_for_suction_adjust_0".equals(tag)) {
            return new RoombaPopForSuctionAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_pop_for_suction_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAR60ACTIVITYADDREGION: {
          if ("layout/roomba_r60_activity_add_region_0".equals(tag)) {
            return new RoombaR60ActivityAddRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_r60_activity_add_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMBAR60POPFORSUCTIONADJUST: {
          if ("layout/roomba_r60pop_for_suction_adjust_0".equals(tag)) {
            return new RoombaR60popForSuctionAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_r60pop_for_suction_adjust is invalid. Received: " + tag);
        }
        // This is the last case, local number 38. A layout added later needs its own case here as
        // well as entries in both tables.
        case  LAYOUT_ROOMBATOADDREGIONDIALOG: {
          if ("layout/roomba_to_add_region_dialog_0".equals(tag)) {
            return new RoombaToAddRegionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roomba_to_add_region_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A null result then
    // means this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It guards against a null or empty
   * array, then runs the same known-layout and null-tag checks on the first view only. No layout
   * here has a case in this method, so it returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same meaning as in the single-view method: 0 means the layout is not this module's.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout belongs to this module.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/roomba_pop_for_rename_0" to
   * R.layout.roomba_pop_for_rename. A null tag and an unknown tag both give 0, so a caller cannot
   * tell the two apart from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, so this early return gives the same 0 that a lookup miss would.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so its 38 entries are built only when
    // a tag lookup is actually needed. Java's class-initialization rules run that build once, even
    // when several threads arrive at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is registered, and it maps to "_all". Any
   * other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here first initializes InnerBrLookup, in the same lazy, once-only way as the
    // layout map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies three further mappers for layouts this class does not list: one from the androidx
   * base adapters library and one each from two other modules of this program. Every call builds a
   * new list holding new mapper instances, so a caller may keep or change the result without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    result.add(new com.xg.roomba.camera.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only one present, so every other id misses.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, kept separate so its 38 string keys are built only if
   * getLayoutId is called. getDataBinder never touches this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids. The map is the inverse of the tag
     * check inside each getDataBinder case, so each key must match that case's literal exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Values come from this package's R class, the same ids that INTERNAL_LAYOUT_ID_LOOKUP uses
      // as keys, so a result from getLayoutId can be passed straight back to getDataBinder.
      // Example: "layout/pop_for_stop_experience_0" maps to R.layout.pop_for_stop_experience,
      // which the other table turns into local number 1.
      sKeys.put("layout/pop_for_stop_experience_0", com.xg.roomba.device.R.layout.pop_for_stop_experience);
      sKeys.put("layout/roomba_activity_add_forbidden_0", com.xg.roomba.device.R.layout.roomba_activity_add_forbidden);
      sKeys.put("layout/roomba_activity_add_region_0", com.xg.roomba.device.R.layout.roomba_activity_add_region);
      sKeys.put("layout/roomba_activity_add_wall_0", com.xg.roomba.device.R.layout.roomba_activity_add_wall);
      sKeys.put("layout/roomba_activity_booking_clean_0", com.xg.roomba.device.R.layout.roomba_activity_booking_clean);
      sKeys.put("layout/roomba_activity_booking_setting_0", com.xg.roomba.device.R.layout.roomba_activity_booking_setting);
      sKeys.put("layout/roomba_activity_clean_history_detail_0", com.xg.roomba.device.R.layout.roomba_activity_clean_history_detail);
      sKeys.put("layout/roomba_activity_clean_history_share_0", com.xg.roomba.device.R.layout.roomba_activity_clean_history_share);
      sKeys.put("layout/roomba_activity_consumable_timing_0", com.xg.roomba.device.R.layout.roomba_activity_consumable_timing);
      sKeys.put("layout/roomba_activity_custom_voice_package_0", com.xg.roomba.device.R.layout.roomba_activity_custom_voice_package);
      sKeys.put("layout/roomba_activity_device_detail_0", com.xg.roomba.device.R.layout.roomba_activity_device_detail);
      sKeys.put("layout/roomba_activity_firmware_update_0", com.xg.roomba.device.R.layout.roomba_activity_firmware_update);
      sKeys.put("layout/roomba_activity_for_device_control_0", com.xg.roomba.device.R.layout.roomba_activity_for_device_control);
      sKeys.put("layout/roomba_activity_for_device_more_0", com.xg.roomba.device.R.layout.roomba_activity_for_device_more);
      sKeys.put("layout/roomba_activity_for_entitle_0", com.xg.roomba.device.R.layout.roomba_activity_for_entitle);
      sKeys.put("layout/roomba_activity_main_0", com.xg.roomba.device.R.layout.roomba_activity_main);
      sKeys.put("layout/roomba_activity_notitoggle_0", com.xg.roomba.device.R.layout.roomba_activity_notitoggle);
      sKeys.put("layout/roomba_activity_r60_device_control_0", com.xg.roomba.device.R.layout.roomba_activity_r60_device_control);
      sKeys.put("layout/roomba_activity_r60_device_detail_0", com.xg.roomba.device.R.layout.roomba_activity_r60_device_detail);
      sKeys.put("layout/roomba_activity_r60_region_clear_0", com.xg.roomba.device.R.layout.roomba_activity_r60_region_clear);
      sKeys.put("layout/roomba_activity_r60booking_setting1_0", com.xg.roomba.device.R.layout.roomba_activity_r60booking_setting1);
      sKeys.put("layout/roomba_activity_r60clean_history_detail_0", com.xg.roomba.device.R.layout.roomba_activity_r60clean_history_detail);
      sKeys.put("layout/roomba_activity_r60robot_setup_0", com.xg.roomba.device.R.layout.roomba_activity_r60robot_setup);
      sKeys.put("layout/roomba_activity_record_voice_0", com.xg.roomba.device.R.layout.roomba_activity_record_voice);
      sKeys.put("layout/roomba_activity_robot_setup_0", com.xg.roomba.device.R.layout.roomba_activity_robot_setup);
      sKeys.put("layout/roomba_activity_voice_package_0", com.xg.roomba.device.R.layout.roomba_activity_voice_package);
      sKeys.put("layout/roomba_activity_volume_adjustment_0", com.xg.roomba.device.R.layout.roomba_activity_volume_adjustment);
      sKeys.put("layout/roomba_dialog_update_map_name_0", com.xg.roomba.device.R.layout.roomba_dialog_update_map_name);
      sKeys.put("layout/roomba_fragment_consumable_0", com.xg.roomba.device.R.layout.roomba_fragment_consumable);
      sKeys.put("layout/roomba_item_clean_history_0", com.xg.roomba.device.R.layout.roomba_item_clean_history);
      sKeys.put("layout/roomba_pop_for_draw_line_0", com.xg.roomba.device.R.layout.roomba_pop_for_draw_line);
      sKeys.put("layout/roomba_pop_for_f10_suction_adjust_0", com.xg.roomba.device.R.layout.roomba_pop_for_f10_suction_adjust);
      sKeys.put("layout/roomba_pop_for_r60rename_0", com.xg.roomba.device.R.layout.roomba_pop_for_r60rename);
      sKeys.put("layout/roomba_pop_for_rename_0", com.xg.roomba.device.R.layout.roomba_pop_for_rename);
      sKeys.put("layout/roomba_pop_for_suction_adjust_0", com.xg.roomba.device.R.layout.roomba_pop_for_suction_adjust);
      sKeys.put("layout/roomba_r60_activity_add_region_0", com.xg.roomba.device.R.layout.roomba_r60_activity_add_region);
      sKeys.put("layout/roomba_r60pop_for_suction_adjust_0", com.xg.roomba.device.R.layout.roomba_r60pop_for_suction_adjust);
      // This is the last of the 38 entries. Adding a key that is already present would replace its
      // earlier value in the HashMap rather than add a second entry.
      sKeys.put("layout/roomba_to_add_region_dialog_0", com.xg.roomba.device.R.layout.roomba_to_add_region_dialog);
    }
  }
}
