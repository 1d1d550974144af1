/*
 * Gives typed access to the views of the activity_add_contact layout and to two variables: an
 * AddContactActivity and a flag for showing the country picker. The inflate and bind factories
 * return an instance for that layout id. The constructor fills the view fields once, and they
 * never change afterwards. Variables are set through the abstract setters, whose implementing
 * subclass records the change and rebinds; the getters only report the last stored value.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldalio.storytime.ui.activities.AddContactActivity;
import com.meldalio.storytime.ui.views.PhoneNumberSelector;

public abstract class ActivityAddContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addContactButtonsWrapper;

  @NonNull
  public final PhoneNumberSelector addContactPhone;

  @NonNull
  public final Button addContactPickBtn;

  @NonNull
  public final Button addContactSendBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backgroundContainer;

  @NonNull
  public final TextInputLayout cilPickedNumber;

  @NonNull
  public final ImageButton clearTv;

  @NonNull
  public final FrameLayout countryPicker;

  @NonNull
  public final FrameLayout pickedContactWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final TextInputEditText tvPickedNumber;

  /**
   * Both variables are protected so that the implementing subclass can write them in its setters;
   * the getters below only read them.
   */
  @Bindable
  protected boolean mShowCountryPicker;

  @Bindable
  protected AddContactActivity mAddContactActivity;

  /**
   * localFieldCount is passed straight to ViewDataBinding, and the thirteen views follow in the
   * same order as the field declarations.
   */
  protected ActivityAddContactBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout addContactButtonsWrapper, PhoneNumberSelector addContactPhone,
      Button addContactPickBtn, Button addContactSendBtn, ImageView backIv,
      RelativeLayout backgroundContainer, TextInputLayout cilPickedNumber, ImageButton clearTv,
      FrameLayout countryPicker, FrameLayout pickedContactWrapper, ProgressBar progressBar,
      TextView searchTitle, TextInputEditText tvPickedNumber) {
    super(bindingComponent, root, localFieldCount);
    this.addContactButtonsWrapper = addContactButtonsWrapper;
    this.addContactPhone = addContactPhone;
    this.addContactPickBtn = addContactPickBtn;
    this.addContactSendBtn = addContactSendBtn;
    this.backIv = backIv;
    this.backgroundContainer = backgroundContainer;
    this.cilPickedNumber = cilPickedNumber;
    this.clearTv = clearTv;
    this.countryPicker = countryPicker;
    this.pickedContactWrapper = pickedContactWrapper;
    this.progressBar = progressBar;
    this.searchTitle = searchTitle;
    this.tvPickedNumber = tvPickedNumber;
  }

  /**
   * Abstract: storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setShowCountryPicker(boolean showCountryPicker);

  /**
   * Returns the last stored flag, which is false until a setter runs.
   */
  public boolean getShowCountryPicker() {
    return mShowCountryPicker;
  }

  public abstract void setAddContactActivity(@Nullable AddContactActivity addContactActivity);

  /**
   * Null until an activity is set, and null again if null is set.
   */
  @Nullable
  public AddContactActivity getAddContactActivity() {
    return mAddContactActivity;
  }

  /**
   * Uses the default component from DataBindingUtil; otherwise identical to the four-argument
   * form.
   */
  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Every inflate form ends in DataBindingUtil.inflate with the activity_add_contact layout id,
   * and the result is cast to this type.
   */
  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddContactBinding)DataBindingUtil.<ActivityAddContactBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_add_contact, root, attachToRoot, bindingComponent);
  }
  /**
   * Without a parent, the view is inflated detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAddContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddContactBinding)DataBindingUtil.<ActivityAddContactBinding>inflate(inflater, com.meldalio.storytime.R.layout.activity_add_contact, null, false, bindingComponent);
  }
  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static ActivityAddContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Relies on ViewDataBinding.bind with the layout id and casts the result to this class.
   */
  public static ActivityAddContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddContactBinding)bind(bindingComponent, view, com.meldalio.storytime.R.layout.activity_add_contact);
  }
}
