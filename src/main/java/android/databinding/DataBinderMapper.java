/*
 * Turns a layout resource id and an inflated root view into the matching binding object, turns a
 * layout tag string back into its resource id, and turns a numeric bindable-property id into its
 * property name. getDataBinder decides by a switch on the layout id and then checks the root
 * view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId and convertBrIdToString read two static tables, each held in a nested class so it is
 * built only when first read. The tag strings in the switch and the keys in the layout table must
 * stay identical, or the two directions of the mapping disagree.
 */
package android.databinding;

import android.view.View;

import com.alnonor.android.R;
import com.alnonor.android.databinding.ActivityFindingYourLocationBindingImpl;
import com.alnonor.android.databinding.ActivityLocationBlockBindingImpl;
import com.alnonor.android.databinding.ActivityLocationErrorBindingImpl;
import com.alnonor.android.databinding.ActivityLoginBindingImpl;
import com.alnonor.android.databinding.ActivityMainBindingImpl;
import com.alnonor.android.databinding.ActivitySettingsBindingImpl;
import com.alnonor.android.databinding.ActivitySmsVerificationBindingImpl;
import com.alnonor.android.databinding.ActivityUserBindingImpl;
import com.alnonor.android.databinding.DialogBalanceBindingImpl;
import com.alnonor.android.databinding.DialogUpdateBindingImpl;
import com.alnonor.android.databinding.FragmentCodeExpiredBindingImpl;
import com.alnonor.android.databinding.FragmentLoginPasswordBindingImpl;
import com.alnonor.android.databinding.FragmentNativeLoadingBindingImpl;
import com.alnonor.android.databinding.FragmentTooManyAttemptsBindingImpl;
import com.alnonor.android.databinding.FragmentUserDetailsBindingImpl;
import com.alnonor.android.databinding.FragmentUserLinksBindingImpl;
import com.alnonor.android.databinding.LayoutHeaderBalanceBindingImpl;
import com.alnonor.android.databinding.LayoutHeaderTitleBindingImpl;
import com.alnonor.android.databinding.LayoutMaintenanceBindingImpl;
import com.alnonor.android.databinding.DialogFingerprintBindingImpl;
import com.alnonor.android.databinding.FragmentLandingBindingImpl;
import com.alnonor.android.databinding.FragmentLandingCardBindingImpl;
import com.alnonor.android.databinding.FragmentLoginSwedishIdBindingImpl;
import com.alnonor.android.databinding.FragmentTwoFactorVerificationBindingImpl;
import com.alnonor.android.databinding.LayoutCustomKeyboardViewBindingImpl;
import com.alnonor.android.databinding.LayoutNativeSessionTimerStripBindingImpl;
import com.alnonor.android.databinding.ActivityTermsAndConditionsBindingImpl;
import com.alnonor.android.databinding.ActivityScannerBindingImpl;

import java.util.HashMap;

/**
 * Holds no instance state: every method reads only its arguments, the switch or the static tables,
 * so any instance behaves the same as any other.
 */
class DataBinderMapper {
  /**
   * As a static final int with a constant initializer, this value is inlined by the Java compiler
   * into any code that reads it.
   */
  static final int TARGET_MIN_SDK = 19;

  /**
   * Needs no setup because both lookup tables are static and fill themselves on first use.
   */
  public DataBinderMapper() {
  }

  /**
   * Builds the binding for one root view by matching layoutId to one of 28 cases, each with three
   * outcomes: a null tag throws RuntimeException, a tag equal to the case's "layout/<name>_0"
   * string returns a new binding over bindingComponent and view, and any other tag throws
   * IllegalArgumentException. For example, R.layout.activity_main with tag
   * "layout/activity_main_0" yields an ActivityMainBindingImpl, while the same id with tag
   * "layout/activity_main_1" throws. An id that no case names skips the switch and returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this relies on R.layout fields being final
    // ints; two layouts with the same value would not compile.
    switch(layoutId) {
      case  R.layout.dialog_update: {
        // The tag is read once into a local so the null check, the comparison and the error
        // message all see the same object.
        final Object tag = view.getTag();
        // Checked first so a missing tag gets its own exception and message; otherwise null would
        // fall through to the IllegalArgumentException below and report "Received: null".
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Comparing from the literal side works for a tag of any type: a non-String tag such as an
        // Integer is never equal and goes to the exception.
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(bindingComponent, view);
        }
        // Each case ends in a return or a throw, so control never falls through into the next
        // case; a new case must keep that shape.
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  R.layout.activity_finding_your_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_finding_your_location_0".equals(tag)) {
          return new ActivityFindingYourLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_finding_your_location is invalid. Received: " + tag);
      }
      case  R.layout.layout_header_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_header_title_0".equals(tag)) {
          return new LayoutHeaderTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_title is invalid. Received: " + tag);
      }
      case  R.layout.fragment_code_expired: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_code_expired_0".equals(tag)) {
          return new FragmentCodeExpiredBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_expired is invalid. Received: " + tag);
      }
      case  R.layout.fragment_native_loading: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_native_loading_0".equals(tag)) {
          return new FragmentNativeLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_native_loading is invalid. Received: " + tag);
      }
      case  R.layout.fragment_too_many_attempts: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_too_many_attempts_0".equals(tag)) {
          return new FragmentTooManyAttemptsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_too_many_attempts is invalid. Received: " + tag);
      }
      // The same tag contract holds here: the string must match exactly, including the "_0"
      // suffix, because equals is case- and character-exact.
      case  R.layout.dialog_balance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_balance_0".equals(tag)) {
          return new DialogBalanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_balance is invalid. Received: " + tag);
      }
      case  R.layout.activity_location_block: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_location_block_0".equals(tag)) {
          return new ActivityLocationBlockBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_block is invalid. Received: " + tag);
      }
      case  R.layout.activity_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  R.layout.activity_sms_verification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_sms_verification_0".equals(tag)) {
          return new ActivitySmsVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
      }
      case  R.layout.fragment_login_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_login_password_0".equals(tag)) {
          return new FragmentLoginPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.layout_maintenance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_maintenance_0".equals(tag)) {
          return new LayoutMaintenanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance is invalid. Received: " + tag);
      }
      // Case order has no effect on which branch runs, since a switch jumps straight to the
      // matching label; layouts can be added in any position.
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_user: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_0".equals(tag)) {
          return new ActivityUserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  R.layout.layout_header_balance: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_header_balance_0".equals(tag)) {
          return new LayoutHeaderBalanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_balance is invalid. Received: " + tag);
      }
      case  R.layout.fragment_user_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_details_0".equals(tag)) {
          return new FragmentUserDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
      }
      case  R.layout.fragment_user_links: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_user_links_0".equals(tag)) {
          return new FragmentUserLinksBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_links is invalid. Received: " + tag);
      }
      case  R.layout.activity_location_error: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_location_error_0".equals(tag)) {
          return new ActivityLocationErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_error is invalid. Received: " + tag);
      }
      // A view reused with a tag from a different layout is rejected here even though the layout
      // id matches, because the tag, not the id, selects the binding.
      case  R.layout.dialog_fingerprint: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_fingerprint_0".equals(tag)) {
          return new DialogFingerprintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fingerprint is invalid. Received: " + tag);
      }
      case  R.layout.fragment_landing: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_landing_0".equals(tag)) {
          return new FragmentLandingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  R.layout.fragment_landing_card: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_landing_card_0".equals(tag)) {
          return new FragmentLandingCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_card is invalid. Received: " + tag);
      }
      case  R.layout.fragment_login_swedish_id: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_login_swedish_id_0".equals(tag)) {
          return new FragmentLoginSwedishIdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_swedish_id is invalid. Received: " + tag);
      }
      case  R.layout.fragment_two_factor_verification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_two_factor_verification_0".equals(tag)) {
          return new FragmentTwoFactorVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two_factor_verification is invalid. Received: " + tag);
      }
      case  R.layout.layout_custom_keyboard_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_custom_keyboard_view_0".equals(tag)) {
          return new LayoutCustomKeyboardViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_keyboard_view is invalid. Received: " + tag);
      }
      // String concatenation in the message calls the tag's toString, so a non-String tag is
      // reported by that text.
      case  R.layout.layout_native_session_timer_strip: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_native_session_timer_strip_0".equals(tag)) {
          return new LayoutNativeSessionTimerStripBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_session_timer_strip is invalid. Received: " + tag);
      }
      case  R.layout.activity_terms_and_conditions: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
      }
      // A new case here needs a matching put in InnerLayoutIdLookup with the same tag string, or
      // getLayoutId returns 0 for a tag this method accepts.
      case  R.layout.activity_scanner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_scanner_0".equals(tag)) {
          return new ActivityScannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId equals none of the 28 case labels, so an unknown layout gives the
    // caller null rather than an exception.
    return null;
  }

  /**
   * Returns null for every input: none of the layouts handled here is bound from an array of root
   * views.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps a tag such as "layout/activity_main_0" to R.layout.activity_main, and returns 0 for null
   * or any unknown tag, e.g. "layout/activity_main_1"; 0 is never a valid resource id, so it works
   * as "not found".
   */
  public int getLayoutId(String tag) {
    // Returning before the map is read also means a null tag never triggers InnerLayoutIdLookup's
    // class initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of this field runs the nested class's static block, which fills the map once;
    // JVM class initialization is thread-safe, so concurrent first calls see a fully built map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a non-null Integer; returning tmpVal directly would throw
    // NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses the id as an index into InnerBrLookup.sKeys: with 21 names, ids 0 through 20 are valid,
   * so 0 gives "_all", 20 gives "viewModel", and -1 or 21 give null.
   */
  public String convertBrIdToString(int localId) {
    // Both bounds are checked so that no id, however large or negative, can raise
    // ArrayIndexOutOfBoundsException.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The array position is the id itself, so this returns whatever name sits at that index.
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Keeps the property names in index order: a name's position is its numeric id. The list runs
   * alphabetically with "_all" first, since '_' sorts before lowercase letters; inserting a name
   * in the middle would shift every later index, and any id held elsewhere would then resolve to
   * the wrong name.
   */
  private static class InnerBrLookup {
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
   * Reverse of the switch in getDataBinder, keyed by the same tag strings; as a nested class it is
   * initialized only when getLayoutId first reads the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 38 rounds up to a 64-slot table. With the default load factor of
     * 0.75, that table holds 48 entries before resizing, so the 28 entries below never trigger a
     * rehash.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Runs once during class initialization; put order does not matter for lookups, but a
      // repeated key would silently overwrite the earlier value, so each tag must appear once.
      sKeys.put("layout/dialog_update_0", com.alnonor.android.R.layout.dialog_update);
      sKeys.put("layout/activity_finding_your_location_0", com.alnonor.android.R.layout.activity_finding_your_location);
      sKeys.put("layout/layout_header_title_0", com.alnonor.android.R.layout.layout_header_title);
      sKeys.put("layout/fragment_code_expired_0", com.alnonor.android.R.layout.fragment_code_expired);
      sKeys.put("layout/fragment_native_loading_0", com.alnonor.android.R.layout.fragment_native_loading);
      sKeys.put("layout/fragment_too_many_attempts_0", com.alnonor.android.R.layout.fragment_too_many_attempts);
      sKeys.put("layout/dialog_balance_0", com.alnonor.android.R.layout.dialog_balance);
      sKeys.put("layout/activity_location_block_0", com.alnonor.android.R.layout.activity_location_block);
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
      sKeys.put("layout/dialog_fingerprint_0", com.alnonor.android.R.layout.dialog_fingerprint);
      sKeys.put("layout/fragment_landing_0", com.alnonor.android.R.layout.fragment_landing);
      sKeys.put("layout/fragment_landing_card_0", com.alnonor.android.R.layout.fragment_landing_card);
      sKeys.put("layout/fragment_login_swedish_id_0", com.alnonor.android.R.layout.fragment_login_swedish_id);
      sKeys.put("layout/fragment_two_factor_verification_0", com.alnonor.android.R.layout.fragment_two_factor_verification);
      sKeys.put("layout/layout_custom_keyboard_view_0", com.alnonor.android.R.layout.layout_custom_keyboard_view);
      sKeys.put("layout/layout_native_session_timer_strip_0", com.alnonor.android.R.layout.layout_native_session_timer_strip);
      sKeys.put("layout/activity_terms_and_conditions_0", com.alnonor.android.R.layout.activity_terms_and_conditions);
      // This key pairs with the activity_scanner case above; renaming a layout means changing both
      // strings together.
      sKeys.put("layout/activity_scanner_0", com.alnonor.android.R.layout.activity_scanner);
    }
  }
}
