/*
 * Turns an inflated layout's root view into its binding object. Each bound layout's root view
 * carries a tag of the form layout/NAME_0. getDataBinder checks the layout id against that tag
 * before building the binding, and getLayoutId goes the other way, from tag to layout id, through
 * LAYOUT_IDS. convertBrIdToString names a BR variable id through BR_NAMES. Both maps are filled
 * once, when the class is initialised, and are only read after that.
 */
package com.dordevan.daquan;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.databinding.ActivityAboutUsBindingImpl;
import com.dordevan.daquan.databinding.ActivityChooseFileBindingImpl;
import com.dordevan.daquan.databinding.ActivityConnectBindingImpl;
import com.dordevan.daquan.databinding.ActivityFileShowBindingImpl;
import com.dordevan.daquan.databinding.ActivityMainBindingImpl;
import com.dordevan.daquan.databinding.ActivityMyOtherTestConnectBindingImpl;
import com.dordevan.daquan.databinding.ActivityReadMeBindingImpl;
import com.dordevan.daquan.databinding.ActivityRecordBindingImpl;
import com.dordevan.daquan.databinding.ActivityScanBindingImpl;
import com.dordevan.daquan.databinding.ActivitySendBindingImpl;
import com.dordevan.daquan.databinding.ActivitySuggestionBindingImpl;
import com.dordevan.daquan.databinding.FragmentExchangeBindingImpl;
import com.dordevan.daquan.databinding.FragmentHomeBindingImpl;
import com.dordevan.daquan.databinding.FragmentRecordBindingImpl;
import com.dordevan.daquan.databinding.FragmentRecordListBindingImpl;
import com.dordevan.daquan.databinding.FragmentRecordNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each bound layout (its root tagged layout/NAME_0) to its binding class, as the data
 * binding compiler would generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each root tag to its layout id. It is read by getLayoutId and by the invalid-tag check in
   * getDataBinder.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
  static {
    // Each key must equal, character for character, the string getDataBinder compares for that
    // layout. Otherwise getLayoutId returns 0 for a layout that getDataBinder can bind.
    LAYOUT_IDS.put("layout/activity_about_us_0", R.layout.activity_about_us);
    LAYOUT_IDS.put("layout/activity_choose_file_0", R.layout.activity_choose_file);
    LAYOUT_IDS.put("layout/activity_connect_0", R.layout.activity_connect);
    LAYOUT_IDS.put("layout/activity_file_show_0", R.layout.activity_file_show);
    LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_IDS.put("layout/activity_my_other_test_connect_0", R.layout.activity_my_other_test_connect);
    LAYOUT_IDS.put("layout/activity_read_me_0", R.layout.activity_read_me);
    LAYOUT_IDS.put("layout/activity_record_0", R.layout.activity_record);
    LAYOUT_IDS.put("layout/activity_scan_0", R.layout.activity_scan);
    LAYOUT_IDS.put("layout/activity_send_0", R.layout.activity_send);
    LAYOUT_IDS.put("layout/activity_suggestion_0", R.layout.activity_suggestion);
    LAYOUT_IDS.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
    LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
    LAYOUT_IDS.put("layout/fragment_record_0", R.layout.fragment_record);
    LAYOUT_IDS.put("layout/fragment_record_list_0", R.layout.fragment_record_list);
    LAYOUT_IDS.put("layout/fragment_record_new_0", R.layout.fragment_record_new);
  }

  /**
   * Builds the binding for a view inflated from layoutId, and the view's tag must equal that
   * layout's tag string. On a mismatch the method throws if the tag is some known layout's tag,
   * and returns null if the tag is not in LAYOUT_IDS.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A view with no tag cannot be matched at all, so this fails at once. A null tag would also
    // break tag.toString() further down.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: R.layout.activity_main with tag "layout/activity_main_0" returns a new
    // ActivityMainBindingImpl. The same id with tag "layout/fragment_home_0" breaks out of its
    // case and reaches the check below.
    switch (layoutId) {
      case R.layout.activity_about_us:
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        break;
      case R.layout.activity_choose_file:
        if ("layout/activity_choose_file_0".equals(tag)) {
          return new ActivityChooseFileBindingImpl(component, view);
        }
        break;
      case R.layout.activity_connect:
        if ("layout/activity_connect_0".equals(tag)) {
          return new ActivityConnectBindingImpl(component, view);
        }
        break;
      case R.layout.activity_file_show:
        if ("layout/activity_file_show_0".equals(tag)) {
          return new ActivityFileShowBindingImpl(component, view);
        }
        break;
      case R.layout.activity_main:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        break;
      case R.layout.activity_my_other_test_connect:
        if ("layout/activity_my_other_test_connect_0".equals(tag)) {
          return new ActivityMyOtherTestConnectBindingImpl(component, view);
        }
        break;
      case R.layout.activity_read_me:
        if ("layout/activity_read_me_0".equals(tag)) {
          return new ActivityReadMeBindingImpl(component, view);
        }
        break;
      case R.layout.activity_record:
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        break;
      case R.layout.activity_scan:
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        break;
      case R.layout.activity_send:
        if ("layout/activity_send_0".equals(tag)) {
          return new ActivitySendBindingImpl(component, view);
        }
        break;
      case R.layout.activity_suggestion:
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new ActivitySuggestionBindingImpl(component, view);
        }
        break;
      case R.layout.fragment_exchange:
        if ("layout/fragment_exchange_0".equals(tag)) {
          return new FragmentExchangeBindingImpl(component, view);
        }
        break;
      case R.layout.fragment_home:
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        break;
      case R.layout.fragment_record:
        if ("layout/fragment_record_0".equals(tag)) {
          return new FragmentRecordBindingImpl(component, view);
        }
        break;
      case R.layout.fragment_record_list:
        if ("layout/fragment_record_list_0".equals(tag)) {
          return new FragmentRecordListBindingImpl(component, view);
        }
        break;
      case R.layout.fragment_record_new:
        if ("layout/fragment_record_new_0".equals(tag)) {
          return new FragmentRecordNewBindingImpl(component, view);
        }
        break;
    }
    // After a miss, a tag that names a known layout means the view and layoutId disagree, and this
    // is reported with the layout's resource name. Any other tag, or an unknown layoutId with an
    // unknown tag, gives null.
    if (LAYOUT_IDS.containsKey(tag.toString())) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    return null;
  }

  /**
   * This mapper binds no layout made of several root views, so every request here yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout id. For example, "layout/activity_send_0" gives
   * R.layout.activity_send, while "abc" or a null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * Gives the BR field name for a variable id; for example, 7 gives "mainActivityViewModel". An id
   * outside 0 to 12 gives null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BR_NAMES.get(localId);
  }

  /**
   * Returns a new, empty list on every call, so no further mappers are pulled in from here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<>();
  }

  /**
   * Although it is declared after the methods, it is filled by the static block below when the
   * class is initialised, before any method can run.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>();
  static {
    // Keys come from the BR fields, so the names stay right if the ids are renumbered. Each string
    // must equal its field's name.
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.aboutUsViewModel, "aboutUsViewModel");
    BR_NAMES.put(BR.chooseFileViewModel, "chooseFileViewModel");
    BR_NAMES.put(BR.connectViewModel, "connectViewModel");
    BR_NAMES.put(BR.exchangeFragmentViewModel, "exchangeFragmentViewModel");
    BR_NAMES.put(BR.fileShowViewModel, "fileShowViewModel");
    BR_NAMES.put(BR.homeFragmentViewModel, "homeFragmentViewModel");
    BR_NAMES.put(BR.mainActivityViewModel, "mainActivityViewModel");
    BR_NAMES.put(BR.readMeViewModel, "readMeViewModel");
    BR_NAMES.put(BR.recordViewModel, "recordViewModel");
    BR_NAMES.put(BR.sendViewModel, "sendViewModel");
    BR_NAMES.put(BR.suggestionViewModel, "suggestionViewModel");
    BR_NAMES.put(BR.testConnectViewModel, "testConnectViewModel");
  }
}
