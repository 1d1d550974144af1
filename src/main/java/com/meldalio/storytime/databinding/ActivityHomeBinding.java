/*
 * Declares the binding for the home layout: it keeps a final reference to each view the layout
 * exposes, four bindable variables, and the static entry points that inflate or attach to that
 * layout. The variable setters are abstract, so a subclass decides how a change is stored and when
 * views rebind, while the getters here just return the stored fields. Views arrive through the
 * constructor already resolved, so every reference is fixed for the binding's lifetime.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.listeners.ISectionSelectListener;
import com.meldalio.storytime.ui.views.CustomHeader;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeCalls;

  @NonNull
  public final LinearLayout badgeCallsContainer;

  @NonNull
  public final TextView badgeContacts;

  @NonNull
  public final LinearLayout badgeContactsContainer;

  @NonNull
  public final ImageView callInHangup;

  @NonNull
  public final RelativeLayout callOutLayout;

  @NonNull
  public final FrameLayout callsContainer;

  @NonNull
  public final FrameLayout contactsContainer;

  @NonNull
  public final RelativeLayout dropdownCustomIconMenu;

  @NonNull
  public final LinearLayout fragmentsChangeContainer;

  @NonNull
  public final FrameLayout fragmentsFrame;

  /**
   * Typed as CustomHeader so callers can use that view's own methods without a cast.
   */
  @NonNull
  public final CustomHeader homeHeader;

  @NonNull
  public final TextView meetTitle;

  @NonNull
  public final TextView menuLogout;

  @NonNull
  public final TextView menuPrivacy;

  @NonNull
  public final TextView menuProfile;

  @NonNull
  public final TextView menuSettings;

  @NonNull
  public final TextView menuTutorial;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout tabCalls;

  @NonNull
  public final ImageView tabCallsIcon;

  @NonNull
  public final RelativeLayout tabContacts;

  @NonNull
  public final ImageView tabContactsIcon;

  @NonNull
  public final ImageView tabOtherIcon;

  @NonNull
  public final RelativeLayout tabStories;

  @NonNull
  public final ImageView tabStoriesIcon;

  @NonNull
  public final LinearLayout verticalDropdownIconMenuItems;

  /**
   * Boxed Boolean, so an unset value is null rather than false.
   */
  @Bindable
  protected Boolean mIsDropdownShown;

  /**
   * Backing field read by getHomeActivity; only the subclass setter writes it.
   */
  @Bindable
  protected HomeActivity mHomeActivity;

  /**
   * Backing field read by getSectionSelectListener; null until a listener is set.
   */
  @Bindable
  protected ISectionSelectListener mSectionSelectListener;

  /**
   * Uses HomeActivity's nested Section type; null until a section is set.
   */
  @Bindable
  protected HomeActivity.Section mSelectedSection;

  /**
   * Parameters come in the same order as the field list and each is stored unchanged;
   * localFieldCount goes to the base class as the number of observable fields it tracks.
   */
  protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView badgeCalls, LinearLayout badgeCallsContainer, TextView badgeContacts,
      LinearLayout badgeContactsContainer, ImageView callInHangup, RelativeLayout callOutLayout,
      FrameLayout callsContainer, FrameLayout contactsContainer,
      RelativeLayout dropdownCustomIconMenu, LinearLayout fragmentsChangeContainer,
      FrameLayout fragmentsFrame, CustomHeader homeHeader, TextView meetTitle, TextView menuLogout,
      TextView menuPrivacy, TextView menuProfile, TextView menuSettings, TextView menuTutorial,
      ProgressBar progressBar, RelativeLayout tabCalls, ImageView tabCallsIcon,
      RelativeLayout tabContacts, ImageView tabContactsIcon, ImageView tabOtherIcon,
      RelativeLayout tabStories, ImageView tabStoriesIcon,
      LinearLayout verticalDropdownIconMenuItems) {
    super(bindingComponent, root, localFieldCount);
    this.badgeCalls = badgeCalls;
    this.badgeCallsContainer = badgeCallsContainer;
    this.badgeContacts = badgeContacts;
    this.badgeContactsContainer = badgeContactsContainer;
    this.callInHangup = callInHangup;
    this.callOutLayout = callOutLayout;
    this.callsContainer = callsContainer;
    this.contactsContainer = contactsContainer;
    this.dropdownCustomIconMenu = dropdownCustomIconMenu;
    this.fragmentsChangeContainer = fragmentsChangeContainer;
    this.fragmentsFrame = fragmentsFrame;
    this.homeHeader = homeHeader;
    this.meetTitle = meetTitle;
    this.menuLogout = menuLogout;
    this.menuPrivacy = menuPrivacy;
    this.menuProfile = menuProfile;
    this.menuSettings = menuSettings;
    this.menuTutorial = menuTutorial;
    this.progressBar = progressBar;
    this.tabCalls = tabCalls;
    this.tabCallsIcon = tabCallsIcon;
    this.tabContacts = tabContacts;
    this.tabContactsIcon = tabContactsIcon;
    this.tabOtherIcon = tabOtherIcon;
    this.tabStories = tabStories;
    this.tabStoriesIcon = tabStoriesIcon;
    this.verticalDropdownIconMenuItems = verticalDropdownIconMenuItems;
  }

  /**
   * The getter below reads mIsDropdownShown, so an implementation must store the value there for
   * getIsDropdownShown to see it.
   */
  public abstract void setIsDropdownShown(@Nullable Boolean isDropdownShown);

  /**
   * Returns null when no value has been set.
   */
  @Nullable
  public Boolean getIsDropdownShown() {
    return mIsDropdownShown;
  }

  /**
   * Same contract: the value must land in mHomeActivity for getHomeActivity to return it.
   */
  public abstract void setHomeActivity(@Nullable HomeActivity homeActivity);

  @Nullable
  public HomeActivity getHomeActivity() {
    return mHomeActivity;
  }

  /**
   * Same contract: the value must land in mSectionSelectListener.
   */
  public abstract void setSectionSelectListener(@Nullable ISectionSelectListener sectionSelectListener);

  @Nullable
  public ISectionSelectListener getSectionSelectListener() {
    return mSectionSelectListener;
  }

  /**
   * Same contract: the value must land in mSelectedSection.
   */
  public abstract void setSelectedSection(@Nullable HomeActivity.Section selectedSection);

  @Nullable
  public HomeActivity.Section getSelectedSection() {
    return mSelectedSection;
  }

  /**
   * Uses the process-wide default binding component, then behaves as the four-argument form.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate; the result is cast to this binding
   * type.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates with the default component to the parentless overload below.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root view is unattached and no container
    // layout params are applied.
    return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view instead of inflating a new one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base class which layout the view must come from; the cast assumes
    // the returned binding is of this type.
    return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
  }
}
