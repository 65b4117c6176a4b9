/*
 * Resolves data binding objects for this module's 25 layouts. getDataBinder turns an Android
 * layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP and switches on
 * it. It then checks that the root view's tag is the expected "layout/<name>_0" string and builds
 * the matching binding class. getLayoutId goes the other way, from that tag string to the resource
 * id, through InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to names
 * through InnerBrLookup. Any change to the layout list has to be made in the constants, both
 * lookup tables and the switch together.
 */
package com.xg.roomba.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.databinding.ActivityAdBindingImpl;
import com.xg.roomba.user.databinding.ActivityForAccountManagerBindingImpl;
import com.xg.roomba.user.databinding.ActivityForBindAccountBindingImpl;
import com.xg.roomba.user.databinding.ActivityForEditReceiveAddressBindingImpl;
import com.xg.roomba.user.databinding.ActivityForLoginBindingImpl;
import com.xg.roomba.user.databinding.ActivityForPersonalCenterBindingImpl;
import com.xg.roomba.user.databinding.ActivityForQuickLoginBindingImpl;
import com.xg.roomba.user.databinding.ActivityForRebindEmailBindingImpl;
import com.xg.roomba.user.databinding.ActivityForRebindPhoneBindingImpl;
import com.xg.roomba.user.databinding.ActivityForRegisterBindingImpl;
import com.xg.roomba.user.databinding.ActivityForResetPasswordBindingImpl;
import com.xg.roomba.user.databinding.ActivityForSetUserNameBindingImpl;
import com.xg.roomba.user.databinding.ActivityForUnbindThirdAccountBindingImpl;
import com.xg.roomba.user.databinding.ActivityForUserMainBindingImpl;
import com.xg.roomba.user.databinding.ActivityGuideBindingImpl;
import com.xg.roomba.user.databinding.CancleAccountActivityBindingImpl;
import com.xg.roomba.user.databinding.EmptyLayoutForAddressListBindingImpl;
import com.xg.roomba.user.databinding.FragmentForMineBindingImpl;
import com.xg.roomba.user.databinding.FragmentForRegisterBindAccountBindingImpl;
import com.xg.roomba.user.databinding.ItemForAddressBindingImpl;
import com.xg.roomba.user.databinding.PopForOpenThirdPlatformBindingImpl;
import com.xg.roomba.user.databinding.UserCheckPwdDialogBindingImpl;
import com.xg.roomba.user.databinding.UserLayoutGuide1BindingImpl;
import com.xg.roomba.user.databinding.UserLayoutGuide2BindingImpl;
import com.xg.roomba.user.databinding.UserLayoutGuide3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 25, one per layout. None is 0 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder relies on 0 to mean the layout is not in this
   * table.
   */
  private static final int LAYOUT_ACTIVITYAD = 1;

  private static final int LAYOUT_ACTIVITYFORACCOUNTMANAGER = 2;

  private static final int LAYOUT_ACTIVITYFORBINDACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYFOREDITRECEIVEADDRESS = 4;

  private static final int LAYOUT_ACTIVITYFORLOGIN = 5;

  private static final int LAYOUT_ACTIVITYFORPERSONALCENTER = 6;

  private static final int LAYOUT_ACTIVITYFORQUICKLOGIN = 7;

  private static final int LAYOUT_ACTIVITYFORREBINDEMAIL = 8;

  private static final int LAYOUT_ACTIVITYFORREBINDPHONE = 9;

  private static final int LAYOUT_ACTIVITYFORREGISTER = 10;

  private static final int LAYOUT_ACTIVITYFORRESETPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYFORSETUSERNAME = 12;

  private static final int LAYOUT_ACTIVITYFORUNBINDTHIRDACCOUNT = 13;

  private static final int LAYOUT_ACTIVITYFORUSERMAIN = 14;

  private static final int LAYOUT_ACTIVITYGUIDE = 15;

  private static final int LAYOUT_CANCLEACCOUNTACTIVITY = 16;

  private static final int LAYOUT_EMPTYLAYOUTFORADDRESSLIST = 17;

  private static final int LAYOUT_FRAGMENTFORMINE = 18;

  private static final int LAYOUT_FRAGMENTFORREGISTERBINDACCOUNT = 19;

  private static final int LAYOUT_ITEMFORADDRESS = 20;

  private static final int LAYOUT_POPFOROPENTHIRDPLATFORM = 21;

  private static final int LAYOUT_USERCHECKPWDDIALOG = 22;

  private static final int LAYOUT_USERLAYOUTGUIDE1 = 23;

  private static final int LAYOUT_USERLAYOUTGUIDE2 = 24;

  private static final int LAYOUT_USERLAYOUTGUIDE3 = 25;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 25
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout resource id maps to exactly one local id; a repeated key would keep only the
    // later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad, LAYOUT_ACTIVITYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_account_manager, LAYOUT_ACTIVITYFORACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_bind_account, LAYOUT_ACTIVITYFORBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_edit_receive_address, LAYOUT_ACTIVITYFOREDITRECEIVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_login, LAYOUT_ACTIVITYFORLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_personal_center, LAYOUT_ACTIVITYFORPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_quick_login, LAYOUT_ACTIVITYFORQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_rebind_email, LAYOUT_ACTIVITYFORREBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_rebind_phone, LAYOUT_ACTIVITYFORREBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_register, LAYOUT_ACTIVITYFORREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_reset_password, LAYOUT_ACTIVITYFORRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_set_user_name, LAYOUT_ACTIVITYFORSETUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_unbind_third_account, LAYOUT_ACTIVITYFORUNBINDTHIRDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_for_user_main, LAYOUT_ACTIVITYFORUSERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancle_account_activity, LAYOUT_CANCLEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout_for_address_list, LAYOUT_EMPTYLAYOUTFORADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_mine, LAYOUT_FRAGMENTFORMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_for_register_bind_account, LAYOUT_FRAGMENTFORREGISTERBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_for_address, LAYOUT_ITEMFORADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_for_open_third_platform, LAYOUT_POPFOROPENTHIRDPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_check_pwd_dialog, LAYOUT_USERCHECKPWDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_guide_1, LAYOUT_USERLAYOUTGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_guide_2, LAYOUT_USERLAYOUTGUIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_guide_3, LAYOUT_USERLAYOUTGUIDE3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_for_login looks up to 5 (LAYOUT_ACTIVITYFORLOGIN); an id not
    // in the table gives 0, skips the whole block and ends in null below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal the literal "layout/<layout name>_0",
      // and equals is called on the literal, so any tag type is accepted. A mismatch throws
      // IllegalArgumentException quoting the received tag. Each case either returns or throws, so
      // none falls through to the next.
      switch(localizedLayoutId) {
        // Tag "layout/activity_ad_0" yields ActivityAdBindingImpl for the activity_ad layout.
        case  LAYOUT_ACTIVITYAD: {
          if ("layout/activity_ad_0".equals(tag)) {
            return new ActivityAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORACCOUNTMANAGER: {
          if ("layout/activity_for_account_manager_0".equals(tag)) {
            return new ActivityForAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORBINDACCOUNT: {
          if ("layout/activity_for_bind_account_0".equals(tag)) {
            return new ActivityForBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOREDITRECEIVEADDRESS: {
          if ("layout/activity_for_edit_receive_address_0".equals(tag)) {
            return new ActivityForEditReceiveAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_edit_receive_address is invalid. Received: " + tag);
        }
        // Continuing the example above, local id 5 with tag "layout/activity_for_login_0" builds
        // ActivityForLoginBindingImpl; the same id with any other tag, such as one ending in _1,
        // throws.
        case  LAYOUT_ACTIVITYFORLOGIN: {
          if ("layout/activity_for_login_0".equals(tag)) {
            return new ActivityForLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORPERSONALCENTER: {
          if ("layout/activity_for_personal_center_0".equals(tag)) {
            return new ActivityForPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORQUICKLOGIN: {
          if ("layout/activity_for_quick_login_0".equals(tag)) {
            return new ActivityForQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORREBINDEMAIL: {
          if ("layout/activity_for_rebind_email_0".equals(tag)) {
            return new ActivityForRebindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_rebind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORREBINDPHONE: {
          if ("layout/activity_for_rebind_phone_0".equals(tag)) {
            return new ActivityForRebindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_rebind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORREGISTER: {
          if ("layout/activity_for_register_0".equals(tag)) {
            return new ActivityForRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORRESETPASSWORD: {
          if ("layout/activity_for_reset_password_0".equals(tag)) {
            return new ActivityForResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORSETUSERNAME: {
          if ("layout/activity_for_set_user_name_0".equals(tag)) {
            return new ActivityForSetUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_set_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORUNBINDTHIRDACCOUNT: {
          if ("layout/activity_for_unbind_third_account_0".equals(tag)) {
            return new ActivityForUnbindThirdAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_unbind_third_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORUSERMAIN: {
          if ("layout/activity_for_user_main_0".equals(tag)) {
            return new ActivityForUserMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_for_user_main is invalid. Received: " + tag);
        }
        // The guide screen and its three page layouts further down each have their own case and
        // tag, so each of them is bound separately.
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // As in every case, the tag literal here must match the cancle_account_activity resource
        // name character for character.
        case  LAYOUT_CANCLEACCOUNTACTIVITY: {
          if ("layout/cancle_account_activity_0".equals(tag)) {
            return new CancleAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancle_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUTFORADDRESSLIST: {
          if ("layout/empty_layout_for_address_list_0".equals(tag)) {
            return new EmptyLayoutForAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout_for_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMINE: {
          if ("layout/fragment_for_mine_0".equals(tag)) {
            return new FragmentForMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORREGISTERBINDACCOUNT: {
          if ("layout/fragment_for_register_bind_account_0".equals(tag)) {
            return new FragmentForRegisterBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_register_bind_account is invalid. Received: " + tag);
        }
        // Tag checks are exact and case-sensitive; String.equals neither trims nor ignores case.
        case  LAYOUT_ITEMFORADDRESS: {
          if ("layout/item_for_address_0".equals(tag)) {
            return new ItemForAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_for_address is invalid. Received: " + tag);
        }
        case  LAYOUT_POPFOROPENTHIRDPLATFORM: {
          if ("layout/pop_for_open_third_platform_0".equals(tag)) {
            return new PopForOpenThirdPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_for_open_third_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCHECKPWDDIALOG: {
          if ("layout/user_check_pwd_dialog_0".equals(tag)) {
            return new UserCheckPwdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_check_pwd_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLAYOUTGUIDE1: {
          if ("layout/user_layout_guide_1_0".equals(tag)) {
            return new UserLayoutGuide1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_guide_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLAYOUTGUIDE2: {
          if ("layout/user_layout_guide_2_0".equals(tag)) {
            return new UserLayoutGuide2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_guide_2 is invalid. Received: " + tag);
        }
        // This is the last local id, 25; a new layout would take 26 and need matching entries in
        // INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
        case  LAYOUT_USERLAYOUTGUIDE3: {
          if ("layout/user_layout_guide_3_0".equals(tag)) {
            return new UserLayoutGuide3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_layout_guide_3 is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since local ids 1
    // to 25 all have a case and every case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still yields null; the
      // only other outcome is the exception for a missing tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_for_mine_0" gives R.layout.fragment_for_mine. A tag not in the
    // map gives null here and 0 as the result, which avoids unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all", matching BR._all; any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, the androidx base adapters mapper and the one in
    // com.velrivik.lib.common. Each call makes a new instance of each.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrivik.lib.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so it is built only when that class is first used, on the
   * first convertBrIdToString call, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This nested holder is also filled on first use, on the first getLayoutId call with a non-null
   * tag. Its keys are the tag strings the switch in getDataBinder accepts, and its values are the
   * resource ids keyed in INTERNAL_LAYOUT_ID_LOOKUP. So for each of the 25 layouts, tag to
   * resource id to local id round-trips.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // com.xg.roomba.user.R is the same class referenced unqualified above, since this class is
      // in that package.
      sKeys.put("layout/activity_ad_0", com.xg.roomba.user.R.layout.activity_ad);
      sKeys.put("layout/activity_for_account_manager_0", com.xg.roomba.user.R.layout.activity_for_account_manager);
      sKeys.put("layout/activity_for_bind_account_0", com.xg.roomba.user.R.layout.activity_for_bind_account);
      sKeys.put("layout/activity_for_edit_receive_address_0", com.xg.roomba.user.R.layout.activity_for_edit_receive_address);
      sKeys.put("layout/activity_for_login_0", com.xg.roomba.user.R.layout.activity_for_login);
      sKeys.put("layout/activity_for_personal_center_0", com.xg.roomba.user.R.layout.activity_for_personal_center);
      sKeys.put("layout/activity_for_quick_login_0", com.xg.roomba.user.R.layout.activity_for_quick_login);
      sKeys.put("layout/activity_for_rebind_email_0", com.xg.roomba.user.R.layout.activity_for_rebind_email);
      sKeys.put("layout/activity_for_rebind_phone_0", com.xg.roomba.user.R.layout.activity_for_rebind_phone);
      sKeys.put("layout/activity_for_register_0", com.xg.roomba.user.R.layout.activity_for_register);
      sKeys.put("layout/activity_for_reset_password_0", com.xg.roomba.user.R.layout.activity_for_reset_password);
      sKeys.put("layout/activity_for_set_user_name_0", com.xg.roomba.user.R.layout.activity_for_set_user_name);
      sKeys.put("layout/activity_for_unbind_third_account_0", com.xg.roomba.user.R.layout.activity_for_unbind_third_account);
      sKeys.put("layout/activity_for_user_main_0", com.xg.roomba.user.R.layout.activity_for_user_main);
      sKeys.put("layout/activity_guide_0", com.xg.roomba.user.R.layout.activity_guide);
      sKeys.put("layout/cancle_account_activity_0", com.xg.roomba.user.R.layout.cancle_account_activity);
      sKeys.put("layout/empty_layout_for_address_list_0", com.xg.roomba.user.R.layout.empty_layout_for_address_list);
      sKeys.put("layout/fragment_for_mine_0", com.xg.roomba.user.R.layout.fragment_for_mine);
      sKeys.put("layout/fragment_for_register_bind_account_0", com.xg.roomba.user.R.layout.fragment_for_register_bind_account);
      sKeys.put("layout/item_for_address_0", com.xg.roomba.user.R.layout.item_for_address);
      sKeys.put("layout/pop_for_open_third_platform_0", com.xg.roomba.user.R.layout.pop_for_open_third_platform);
      sKeys.put("layout/user_check_pwd_dialog_0", com.xg.roomba.user.R.layout.user_check_pwd_dialog);
      sKeys.put("layout/user_layout_guide_1_0", com.xg.roomba.user.R.layout.user_layout_guide_1);
      sKeys.put("layout/user_layout_guide_2_0", com.xg.roomba.user.R.layout.user_layout_guide_2);
      // Keys here must stay identical to the tag literals in getDataBinder; otherwise getLayoutId
      // returns 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/user_layout_guide_3_0", com.xg.roomba.user.R.layout.user_layout_guide_3);
    }
  }
}
