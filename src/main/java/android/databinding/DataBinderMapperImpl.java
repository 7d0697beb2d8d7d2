package android.databinding;

import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityFindingYourLocationBinding;
import com.alnonor.android.databinding.ActivityLocationBlockBinding;
import com.alnonor.android.databinding.ActivityLocationErrorBinding;
import com.alnonor.android.databinding.ActivityLoginBinding;
import com.alnonor.android.databinding.ActivityMainBinding;
import com.alnonor.android.databinding.ActivitySettingsBinding;
import com.alnonor.android.databinding.ActivitySmsVerificationBinding;
import com.alnonor.android.databinding.ActivityUserBinding;
import com.alnonor.android.databinding.DialogBalanceBinding;
import com.alnonor.android.databinding.DialogUpdateBinding;
import com.alnonor.android.databinding.FragmentCodeExpiredBinding;
import com.alnonor.android.databinding.FragmentLoginPasswordBinding;
import com.alnonor.android.databinding.FragmentNativeLoadingBinding;
import com.alnonor.android.databinding.FragmentSmsVerificationBinding;
import com.alnonor.android.databinding.FragmentTooManyAttemptsBinding;
import com.alnonor.android.databinding.FragmentUserDetailsBinding;
import com.alnonor.android.databinding.FragmentUserLinksBinding;
import com.alnonor.android.databinding.LayoutHeaderBalanceBinding;
import com.alnonor.android.databinding.LayoutHeaderTitleBinding;
import com.alnonor.android.databinding.LayoutMaintenanceBinding;

import java.util.HashMap;

/**
 * Maps each listed layout resource to its binding class, in both directions: layout id to binding,
 * tag string to layout id, and numeric binding id to property name.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for a single-root layout. It returns null when layoutId is not one of
   * the listed layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case follows one pattern. The root view's tag must equal "layout/<layout name>_0". A
    // new layout needs a case here and a matching entry in InnerLayoutIdLookup, with the same tag
    // string in both places.
    switch(layoutId) {
      case  R.layout.dialog_update: {
        final Object tag = view.getTag();
        // A root view with no tag cannot be matched to its layout, so this fails at once with a
        // RuntimeException rather than returning null.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The string is compared with equals() against the tag object. A tag that has the right
        // text but is not a String still fails the check.
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBinding(bindingComponent, view);
        }
        // The layout id matched but the tag did not. For example, a view tagged
        // "layout/activity_main_0" passed with R.layout.dialog_update ends up here. This throws
        // rather than building the wrong binding.
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  R.layout.activity_finding_your_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_finding_your_location_0".equals(tag)) {
          return new ActivityFindingYourLocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_finding_your_location is invalid. Received: " + tag);
      }
      case  R.layout.layout_header_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_header_title_0".equals(tag)) {
          return new LayoutHeaderTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title is invalid. Received: " + tag);
      }
      case  R.layout.fragment_code_expired: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_code_expired_0".equals(tag)) {
          return new FragmentCodeExpiredBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_expired is invalid. Received: " + tag);
      }
      case  R.layout.fragment_native_loading: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_native_loading_0".equals(tag)) {
          return new FragmentNativeLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_native_loading is invalid. Received: " + tag);
      }
      case  R.layout.fragment_too_many_attempts: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_too_many_attempts_0".equals(tag)) {
          return new FragmentTooManyAttemptsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_too_many_attempts is invalid. Received: " + tag);
      }
      case  R.layout.dialog_balance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_balance_0".equals(tag)) {
          return new DialogBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance is invalid. Received: " + tag);
      }
      case  R.layout.activity_location_block: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_location_block_0".equals(tag)) {
          return new ActivityLocationBlockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_block is invalid. Received: " + tag);
      }
      case  R.layout.fragment_sms_verification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_sms_verification_0".equals(tag)) {
          return new FragmentSmsVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
      }
      case  R.layout.activity_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  R.layout.activity_sms_verification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sms_verification_0".equals(tag)) {
          return new ActivitySmsVerificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
      }
      case  R.layout.fragment_login_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_login_password_0".equals(tag)) {
          return new FragmentLoginPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.layout_maintenance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_maintenance_0".equals(tag)) {
          return new LayoutMaintenanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_user: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  R.layout.layout_header_balance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_header_balance_0".equals(tag)) {
          return new LayoutHeaderBalanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_balance is invalid. Received: " + tag);
      }
      case  R.layout.fragment_user_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_details_0".equals(tag)) {
          return new FragmentUserDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
      }
      case  R.layout.fragment_user_links: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_links_0".equals(tag)) {
          return new FragmentUserLinksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_links is invalid. Received: " + tag);
      }
      case  R.layout.activity_location_error: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_location_error_0".equals(tag)) {
          return new ActivityLocationErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_error is invalid. Received: " + tag);
      }
    }
    // Any layout id without a case falls through to here. Callers must be prepared for a null
    // result.
    return null;
  }

  /**
   * Always returns null. None of these layouts can be bound from an array of several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverses the tag scheme used in getDataBinder. For example, "layout/activity_login_0" gives
   * R.layout.activity_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Android never assigns 0 as a resource id, so 0
    // can safely mean "not found".
    if (tag == null) {
      return 0;
    }
    // The lookup must not be unboxed before the null check, or an unknown tag would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name by position in InnerBrLookup.sKeys. For
   * example, 2 gives "balance" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..20 return null instead of throwing ArrayIndexOutOfBoundsException. With 21
    // names, 21 is the first id that returns null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Nested holder class. Java initializes it only on first use, so the name table is built only
   * when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The order of this array is the contract. The index of each name must equal its numeric
     * property id. Inserting or reordering entries without renumbering those ids would return the
     * wrong names.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"appState"
      ,"balance"
      ,"casinoBonusFormatted"
      ,"casinoRealFormatted"
      ,"casinoTotalBalance"
      ,"freeBetsCount"
      ,"internetAvailable"
      ,"loggedIn"
      ,"loginName"
      ,"openBetsCount"
      ,"showProgress"
      ,"showUnderMaintenance"
      ,"sportTotalBalance"
      ,"sportsBonusFormatted"
      ,"sportsRealFormatted"
      ,"totalBalanceFormatted"
      ,"totalFormatted"
      ,"userBalance"
      ,"userInfo"
      ,"viewModel"};
  }

  /**
   * Nested holder class, built on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 27 rounds up to a 32-slot table. With the default load factor of
     * 0.75, that table holds 24 entries before resizing, so the 20 entries below never trigger a
     * rehash.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys must match the tag strings checked in getDataBinder exactly, including the "_0"
      // suffix. A mismatch makes getLayoutId return 0 for that layout.
      sKeys.put("layout/dialog_update_0", com.alnonor.android.R.layout.dialog_update);
      sKeys.put("layout/activity_finding_your_location_0", com.alnonor.android.R.layout.activity_finding_your_location);
      sKeys.put("layout/layout_header_title_0", com.alnonor.android.R.layout.layout_header_title);
      sKeys.put("layout/fragment_code_expired_0", com.alnonor.android.R.layout.fragment_code_expired);
      sKeys.put("layout/fragment_native_loading_0", com.alnonor.android.R.layout.fragment_native_loading);
      sKeys.put("layout/fragment_too_many_attempts_0", com.alnonor.android.R.layout.fragment_too_many_attempts);
      sKeys.put("layout/dialog_balance_0", com.alnonor.android.R.layout.dialog_balance);
      sKeys.put("layout/activity_location_block_0", com.alnonor.android.R.layout.activity_location_block);
      sKeys.put("layout/fragment_sms_verification_0", com.alnonor.android.R.layout.fragment_sms_verification);
      sKeys.put("layout/activity_settings_0", com.alnonor.android.R.layout.activity_settings);
      sKeys.put("layout/activity_sms_verification_0", com.alnonor.android.R.layout.activity_sms_verification);
      sKeys.put("layout/fragment_login_password_0", com.alnonor.android.R.layout.fragment_login_password);
      sKeys.put("layout/activity_login_0", com.alnonor.android.R.layout.activity_login);
      sKeys.put("layout/layout_maintenance_0", com.alnonor.android.R.layout.layout_maintenance);
      sKeys.put("layout/activity_main_0", com.alnonor.android.R.layout.activity_main);
      sKeys.put("layout/activity_user_0", com.alnonor.android.R.layout.activity_user);
      sKeys.put("layout/layout_header_balance_0", com.alnonor.android.R.layout.layout_header_balance);
      sKeys.put("layout/fragment_user_details_0", com.alnonor.android.R.layout.fragment_user_details);
      sKeys.put("layout/fragment_user_links_0", com.alnonor.android.R.layout.fragment_user_links);
      sKeys.put("layout/activity_location_error_0", com.alnonor.android.R.layout.activity_location_error);
    }
  }
}
