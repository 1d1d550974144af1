/*
 * Connects each of this app's layout resources to the data binding class made for it, for the
 * Android data binding library. A layout resource id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, and a switch on that number then builds the matching binding.
 * Before building, the switch checks that the root view's tag equals the exact tag string for that
 * layout. getLayoutId does the reverse lookup, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. All three tables are filled in static initializers and only read afterwards, so
 * callers need no set-up call before using the mapper.
 */
package com.meldalio.storytime;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.meldalio.storytime.databinding.ActivityAddContactBindingImpl;
import com.meldalio.storytime.databinding.ActivityAvatarDisplayBindingImpl;
import com.meldalio.storytime.databinding.ActivityChatBindingImpl;
import com.meldalio.storytime.databinding.ActivityContactInfoBindingImpl;
import com.meldalio.storytime.databinding.ActivityContactsBindingImpl;
import com.meldalio.storytime.databinding.ActivityForgotPasswordFirstStepBindingImpl;
import com.meldalio.storytime.databinding.ActivityForgotPasswordSecondStepBindingImpl;
import com.meldalio.storytime.databinding.ActivityHomeBindingImpl;
import com.meldalio.storytime.databinding.ActivityLegalBindingImpl;
import com.meldalio.storytime.databinding.ActivityLoginBindingImpl;
import com.meldalio.storytime.databinding.ActivityProfileBindingImpl;
import com.meldalio.storytime.databinding.ActivityRegisterBindingImpl;
import com.meldalio.storytime.databinding.ActivitySearchBindingImpl;
import com.meldalio.storytime.databinding.ActivitySplashBindingImpl;
import com.meldalio.storytime.databinding.ActivityStoriesBindingImpl;
import com.meldalio.storytime.databinding.ActivityTutorialBindingImpl;
import com.meldalio.storytime.databinding.ActivityVerifySmsCodeBindingImpl;
import com.meldalio.storytime.databinding.DialogBasicBindingImpl;
import com.meldalio.storytime.databinding.FragmentCallsBindingImpl;
import com.meldalio.storytime.databinding.FragmentContactsBindingImpl;
import com.meldalio.storytime.databinding.FragmentStoriesBindingImpl;
import com.meldalio.storytime.databinding.FragmentStoryReadBindingImpl;
import com.meldalio.storytime.databinding.ItemCallBindingImpl;
import com.meldalio.storytime.databinding.ItemContactBindingImpl;
import com.meldalio.storytime.databinding.ItemContactFragmentBindingImpl;
import com.meldalio.storytime.databinding.ItemContactFragmentRequestBindingImpl;
import com.meldalio.storytime.databinding.ItemContactSearchBindingImpl;
import com.meldalio.storytime.databinding.ItemEmptyBindingImpl;
import com.meldalio.storytime.databinding.ItemHeaderContactsBindingImpl;
import com.meldalio.storytime.databinding.ItemMadeCallBindingImpl;
import com.meldalio.storytime.databinding.ItemMissedCallBindingImpl;
import com.meldalio.storytime.databinding.ItemStoryBindingImpl;
import com.meldalio.storytime.databinding.ItemTutorialBindingImpl;
import com.meldalio.storytime.databinding.PhoneNumberSelector2BindingImpl;
import com.meldalio.storytime.databinding.StoryParagraphLayoutBindingImpl;
import com.meldalio.storytime.databinding.ViewHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers lookups only for the 36 layouts listed below; for anything else the lookup methods
 * return null, 0 or null, and collectDependencies names the one other mapper that goes with this
 * one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 36, one per layout. None of them is 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
   * ours". A new layout needs four matching edits: a new constant here, a put in the static block,
   * a case in getDataBinder, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDCONTACT = 1;

  private static final int LAYOUT_ACTIVITYAVATARDISPLAY = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCONTACTINFO = 4;

  private static final int LAYOUT_ACTIVITYCONTACTS = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDFIRSTSTEP = 6;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDSECONDSTEP = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYLEGAL = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYREGISTER = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSTORIES = 15;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 16;

  private static final int LAYOUT_ACTIVITYVERIFYSMSCODE = 17;

  private static final int LAYOUT_DIALOGBASIC = 18;

  private static final int LAYOUT_FRAGMENTCALLS = 19;

  private static final int LAYOUT_FRAGMENTCONTACTS = 20;

  private static final int LAYOUT_FRAGMENTSTORIES = 21;

  private static final int LAYOUT_FRAGMENTSTORYREAD = 22;

  private static final int LAYOUT_ITEMCALL = 23;

  private static final int LAYOUT_ITEMCONTACT = 24;

  private static final int LAYOUT_ITEMCONTACTFRAGMENT = 25;

  private static final int LAYOUT_ITEMCONTACTFRAGMENTREQUEST = 26;

  private static final int LAYOUT_ITEMCONTACTSEARCH = 27;

  private static final int LAYOUT_ITEMEMPTY = 28;

  private static final int LAYOUT_ITEMHEADERCONTACTS = 29;

  private static final int LAYOUT_ITEMMADECALL = 30;

  private static final int LAYOUT_ITEMMISSEDCALL = 31;

  private static final int LAYOUT_ITEMSTORY = 32;

  private static final int LAYOUT_ITEMTUTORIAL = 33;

  private static final int LAYOUT_PHONENUMBERSELECTOR2 = 34;

  private static final int LAYOUT_STORYPARAGRAPHLAYOUT = 35;

  private static final int LAYOUT_VIEWHEADER = 36;

  /**
   * Maps R.layout resource ids to the local numbers above. The 36 is only an initial capacity that
   * matches the 36 puts below; the array would still grow if more were added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Keys are the resource ids from R, whose values are set at build time, so nothing here
    // depends on their actual numbers; only the local numbers on the right side are fixed. Each
    // resource id appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_add_contact, LAYOUT_ACTIVITYADDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_avatar_display, LAYOUT_ACTIVITYAVATARDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_contact_info, LAYOUT_ACTIVITYCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_forgot_password_first_step, LAYOUT_ACTIVITYFORGOTPASSWORDFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_forgot_password_second_step, LAYOUT_ACTIVITYFORGOTPASSWORDSECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_legal, LAYOUT_ACTIVITYLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_stories, LAYOUT_ACTIVITYSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.activity_verify_sms_code, LAYOUT_ACTIVITYVERIFYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.dialog_basic, LAYOUT_DIALOGBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.fragment_calls, LAYOUT_FRAGMENTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.fragment_story_read, LAYOUT_FRAGMENTSTORYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_call, LAYOUT_ITEMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_contact_fragment, LAYOUT_ITEMCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_contact_fragment_request, LAYOUT_ITEMCONTACTFRAGMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_contact_search, LAYOUT_ITEMCONTACTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_header_contacts, LAYOUT_ITEMHEADERCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_made_call, LAYOUT_ITEMMADECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_missed_call, LAYOUT_ITEMMISSEDCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_story, LAYOUT_ITEMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.phone_number_selector2, LAYOUT_PHONENUMBERSELECTOR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.story_paragraph_layout, LAYOUT_STORYPARAGRAPHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldalio.storytime.R.layout.view_header, LAYOUT_VIEWHEADER);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.activity_login is
   * looked up as 10, selects the LAYOUT_ACTIVITYLOGIN case, and, if the view's tag is
   * "layout/activity_login_0", returns a new ActivityLoginBindingImpl for component and view. A
   * layoutId that is not in the table is looked up as 0, skips the whole block and gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check, so an unknown layout with an untagged view still
    // returns null and does not throw.
    if(localizedLayoutId > 0) {
      // A missing tag is reported with a RuntimeException, separately from a wrong tag, which gets
      // an IllegalArgumentException in its case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only yields 1 to 36, and each of those has a case
      // that either returns a binding or throws, so the final return null is reached only for
      // layouts that are not in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCONTACT: {
          // The string literal is the receiver of equals, so a tag that is not a String, or a
          // String with different text, simply fails the test and falls through to the throw; it
          // does not cause a ClassCastException.
          if("layout/activity_add_contact_0".equals(tag)) {
            return new ActivityAddContactBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a layout inflated with the wrong
          // tag can be told apart from one with no tag at all.
          throw new IllegalArgumentException("The tag for activity_add_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARDISPLAY: {
          if("layout/activity_avatar_display_0".equals(tag)) {
            return new ActivityAvatarDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTINFO: {
          if("layout/activity_contact_info_0".equals(tag)) {
            return new ActivityContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTS: {
          if("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        // The two forgot-password layouts have separate local numbers and tags, so a view from one
        // step cannot be bound with the other step's class.
        case  LAYOUT_ACTIVITYFORGOTPASSWORDFIRSTSTEP: {
          if("layout/activity_forgot_password_first_step_0".equals(tag)) {
            return new ActivityForgotPasswordFirstStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORDSECONDSTEP: {
          if("layout/activity_forgot_password_second_step_0".equals(tag)) {
            return new ActivityForgotPasswordSecondStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password_second_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEGAL: {
          if("layout/activity_legal_0".equals(tag)) {
            return new ActivityLegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORIES: {
          if("layout/activity_stories_0".equals(tag)) {
            return new ActivityStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYSMSCODE: {
          if("layout/activity_verify_sms_code_0".equals(tag)) {
            return new ActivityVerifySmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASIC: {
          if("layout/dialog_basic_0".equals(tag)) {
            return new DialogBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLS: {
          if("layout/fragment_calls_0".equals(tag)) {
            return new FragmentCallsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIES: {
          if("layout/fragment_stories_0".equals(tag)) {
            return new FragmentStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYREAD: {
          if("layout/fragment_story_read_0".equals(tag)) {
            return new FragmentStoryReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALL: {
          if("layout/item_call_0".equals(tag)) {
            return new ItemCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTFRAGMENT: {
          if("layout/item_contact_fragment_0".equals(tag)) {
            return new ItemContactFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTFRAGMENTREQUEST: {
          if("layout/item_contact_fragment_request_0".equals(tag)) {
            return new ItemContactFragmentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_fragment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTSEARCH: {
          if("layout/item_contact_search_0".equals(tag)) {
            return new ItemContactSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTY: {
          if("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERCONTACTS: {
          if("layout/item_header_contacts_0".equals(tag)) {
            return new ItemHeaderContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMADECALL: {
          if("layout/item_made_call_0".equals(tag)) {
            return new ItemMadeCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_made_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSEDCALL: {
          if("layout/item_missed_call_0".equals(tag)) {
            return new ItemMissedCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_missed_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORY: {
          if("layout/item_story_0".equals(tag)) {
            return new ItemStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIAL: {
          if("layout/item_tutorial_0".equals(tag)) {
            return new ItemTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
        }
        // This case follows the same pattern as the others; the tag string must match the resource
        // name phone_number_selector2 exactly, including the digit.
        case  LAYOUT_PHONENUMBERSELECTOR2: {
          if("layout/phone_number_selector2_0".equals(tag)) {
            return new PhoneNumberSelector2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_number_selector2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYPARAGRAPHLAYOUT: {
          if("layout/story_paragraph_layout_0".equals(tag)) {
            return new StoryParagraphLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_paragraph_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER: {
          if("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout either
    // returns a binding above or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null at once.
   * For a known layout, only views[0] is checked, and a null tag there throws. In every other case
   * the method returns null, because no layout here is mapped to a binding that takes several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, with the same 0-means-unknown rule, so unknown
    // layouts never reach the views[0] check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Turns a root view's tag string into its layout resource id. For example, "layout/item_story_0"
   * gives R.layout.item_story. A null tag, or any string that is not in InnerLayoutIdLookup, gives
   * 0. Since 0 is never a value in that map, 0 can safely mean "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the HashMap lookup so that null returns 0 directly instead of being used as a
    // map key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before the auto-unboxing, which is needed because an Integer that is
    // null would throw a NullPointerException when unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id from InnerBrLookup, for example 16 gives
   * "loginActivity" and 0 gives "_all". SparseArray.get returns null for any id without an entry,
   * such as 26 or a negative number, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that go with this one: a single mapper from the data binding base
   * adapters library. A new list and a new mapper instance are created on every call, so callers
   * may change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding variable id to name table. As a nested class with its own static
   * initializer, it is set up the first time sKeys is used, which means only on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * There are 26 entries with ids 0 to 25; the capacity of 27 is only the starting size and does
     * not limit which ids can be stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 holds the name "_all". The rest are the names of the variables the layouts declare,
      // each stored under a different id, so each id gives exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "showProgressBar");
      sKeys.put(2, "verifySmsCodeActivity");
      sKeys.put(3, "showCountryPicker");
      sKeys.put(4, "searchActivity");
      sKeys.put(5, "activity");
      sKeys.put(6, "contactActivity");
      sKeys.put(7, "selectedSection");
      sKeys.put(8, "profileActivity");
      // Id 9 maps to the generic name "dialog", and id 21 further down maps to "fragment", next to
      // more specific names such as "callsFragment"; each id keeps the name given here.
      sKeys.put(9, "dialog");
      sKeys.put(10, "sectionSelectListener");
      sKeys.put(11, "registerActivity");
      sKeys.put(12, "addContactActivity");
      sKeys.put(13, "contactInfoActivity");
      sKeys.put(14, "isDropdownShown");
      sKeys.put(15, "storiesActivity");
      sKeys.put(16, "loginActivity");
      sKeys.put(17, "callsFragment");
      sKeys.put(18, "splashActivity");
      sKeys.put(19, "forgotPasswordActivity");
      sKeys.put(20, "homeActivity");
      sKeys.put(21, "fragment");
      sKeys.put(22, "contactItem");
      sKeys.put(23, "contactsFragment");
      sKeys.put(24, "tutorialActivity");
      sKeys.put(25, "storiesFragment");
    }
  }

  /**
   * Holder for the tag string to resource id table used by getLayoutId. Like InnerBrLookup, it is
   * set up the first time it is used. Its keys must stay identical to the tag literals checked in
   * getDataBinder; if they differ, getLayoutId would give a layout whose own tag check then fails.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Has the same 36 layouts as INTERNAL_LAYOUT_ID_LOOKUP but in the other direction, from tag
     * text to resource id. It is a HashMap because the keys are Strings, which SparseIntArray
     * cannot use as keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each tag is the string "layout/", then the layout's resource name, then "_0". Each maps to
      // that layout's R.layout id, the same id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
      sKeys.put("layout/activity_add_contact_0", com.meldalio.storytime.R.layout.activity_add_contact);
      sKeys.put("layout/activity_avatar_display_0", com.meldalio.storytime.R.layout.activity_avatar_display);
      sKeys.put("layout/activity_chat_0", com.meldalio.storytime.R.layout.activity_chat);
      sKeys.put("layout/activity_contact_info_0", com.meldalio.storytime.R.layout.activity_contact_info);
      sKeys.put("layout/activity_contacts_0", com.meldalio.storytime.R.layout.activity_contacts);
      sKeys.put("layout/activity_forgot_password_first_step_0", com.meldalio.storytime.R.layout.activity_forgot_password_first_step);
      sKeys.put("layout/activity_forgot_password_second_step_0", com.meldalio.storytime.R.layout.activity_forgot_password_second_step);
      sKeys.put("layout/activity_home_0", com.meldalio.storytime.R.layout.activity_home);
      sKeys.put("layout/activity_legal_0", com.meldalio.storytime.R.layout.activity_legal);
      sKeys.put("layout/activity_login_0", com.meldalio.storytime.R.layout.activity_login);
      sKeys.put("layout/activity_profile_0", com.meldalio.storytime.R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", com.meldalio.storytime.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", com.meldalio.storytime.R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", com.meldalio.storytime.R.layout.activity_splash);
      sKeys.put("layout/activity_stories_0", com.meldalio.storytime.R.layout.activity_stories);
      sKeys.put("layout/activity_tutorial_0", com.meldalio.storytime.R.layout.activity_tutorial);
      sKeys.put("layout/activity_verify_sms_code_0", com.meldalio.storytime.R.layout.activity_verify_sms_code);
      sKeys.put("layout/dialog_basic_0", com.meldalio.storytime.R.layout.dialog_basic);
      sKeys.put("layout/fragment_calls_0", com.meldalio.storytime.R.layout.fragment_calls);
      sKeys.put("layout/fragment_contacts_0", com.meldalio.storytime.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_stories_0", com.meldalio.storytime.R.layout.fragment_stories);
      sKeys.put("layout/fragment_story_read_0", com.meldalio.storytime.R.layout.fragment_story_read);
      sKeys.put("layout/item_call_0", com.meldalio.storytime.R.layout.item_call);
      sKeys.put("layout/item_contact_0", com.meldalio.storytime.R.layout.item_contact);
      sKeys.put("layout/item_contact_fragment_0", com.meldalio.storytime.R.layout.item_contact_fragment);
      sKeys.put("layout/item_contact_fragment_request_0", com.meldalio.storytime.R.layout.item_contact_fragment_request);
      sKeys.put("layout/item_contact_search_0", com.meldalio.storytime.R.layout.item_contact_search);
      sKeys.put("layout/item_empty_0", com.meldalio.storytime.R.layout.item_empty);
      sKeys.put("layout/item_header_contacts_0", com.meldalio.storytime.R.layout.item_header_contacts);
      sKeys.put("layout/item_made_call_0", com.meldalio.storytime.R.layout.item_made_call);
      sKeys.put("layout/item_missed_call_0", com.meldalio.storytime.R.layout.item_missed_call);
      sKeys.put("layout/item_story_0", com.meldalio.storytime.R.layout.item_story);
      sKeys.put("layout/item_tutorial_0", com.meldalio.storytime.R.layout.item_tutorial);
      sKeys.put("layout/phone_number_selector2_0", com.meldalio.storytime.R.layout.phone_number_selector2);
      sKeys.put("layout/story_paragraph_layout_0", com.meldalio.storytime.R.layout.story_paragraph_layout);
      // This is the last of the 36 entries. It pairs with the LAYOUT_VIEWHEADER case, so the tag
      // check in getDataBinder and this reverse lookup accept the same string.
      sKeys.put("layout/view_header_0", com.meldalio.storytime.R.layout.view_header);
    }
  }
}
