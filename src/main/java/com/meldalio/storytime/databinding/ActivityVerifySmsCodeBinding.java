/*
 * Gives typed access to the views of the activity_verify_sms_code layout and to the
 * VerifySmsCodeActivity bound to it. Static factories either inflate the layout or attach to a
 * view that already exists. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The subclass
 * ActivityVerifySmsCodeBindingImpl implements setVerifySmsCodeActivity, which stores the activity
 * and schedules a rebind that wires both buttons to it.
 */
package com.meldalio.storytime.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity;

public abstract class ActivityVerifySmsCodeBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor from the subclass's bindings array and
   * never changes afterwards.
   */
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resendCodeBtn;

  @NonNull
  public final TextInputEditText verifySmsCodeEt;

  @NonNull
  public final RelativeLayout verifySmsCodeParentContainer;

  @NonNull
  public final Button verifySmsCodeSendBtn;

  /**
   * Marked Bindable, so the subclass setter reports a change to it through
   * notifyPropertyChanged(2).
   */
  @Bindable
  protected VerifySmsCodeActivity mVerifySmsCodeActivity;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass passes 0 because it observes none.
   */
  protected ActivityVerifySmsCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContainer, ProgressBar progressBar,
      Button resendCodeBtn, TextInputEditText verifySmsCodeEt,
      RelativeLayout verifySmsCodeParentContainer, Button verifySmsCodeSendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.progressBar = progressBar;
    this.resendCodeBtn = resendCodeBtn;
    this.verifySmsCodeEt = verifySmsCodeEt;
    this.verifySmsCodeParentContainer = verifySmsCodeParentContainer;
    this.verifySmsCodeSendBtn = verifySmsCodeSendBtn;
  }

  /**
   * Implementations store the value and request a rebind; passing null removes both button click
   * listeners on the next binding pass.
   */
  public abstract void setVerifySmsCodeActivity(@Nullable VerifySmsCodeActivity verifySmsCodeActivity);

  @Nullable
  public VerifySmsCodeActivity getVerifySmsCodeActivity() {
    // Returns null until setVerifySmsCodeActivity has been called.
    return mVerifySmsCodeActivity;
  }

  @NonNull
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because DataBindingUtil creates the binding type that belongs to
    // R.layout.activity_verify_sms_code.
    return (ActivityVerifySmsCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_verify_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ActivityVerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
    return (ActivityVerifySmsCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_verify_sms_code, null, false, component);
  }

  public static ActivityVerifySmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static ActivityVerifySmsCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of creating a new one; the view must be the
    // root of an activity_verify_sms_code layout.
    return (ActivityVerifySmsCodeBinding)bind(component, view, R.layout.activity_verify_sms_code);
  }
}
