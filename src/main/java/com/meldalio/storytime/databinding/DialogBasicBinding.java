/*
 * Gives typed access to the title and OK text views of the dialog_basic layout and to the
 * BasicDialog bound to it. The inflate and bind overloads without a DataBindingComponent pass
 * DataBindingUtil's default to the overloads that take one. DialogBasicBindingImpl implements
 * setDialog, which stores the dialog and triggers a rebind that sets the OK click listener.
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
import android.widget.TextView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.popups.BasicDialog;

public abstract class DialogBasicBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Marked Bindable; the subclass reports a change to it through notifyPropertyChanged(9).
   */
  @Bindable
  protected BasicDialog mDialog;

  /**
   * Assigns the views once; the subclass passes 0 for _localFieldCount because it observes no
   * fields.
   */
  protected DialogBasicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dialogOk, TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
  }

  /**
   * Passing null removes the click listener on the next binding pass.
   */
  public abstract void setDialog(@Nullable BasicDialog dialog);

  @Nullable
  public BasicDialog getDialog() {
    // Returns null until setDialog has been called.
    return mDialog;
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating this binding type for R.layout.dialog_basic.
    return (DialogBasicBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_basic, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return (DialogBasicBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_basic, null, false, component);
  }

  public static DialogBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static DialogBasicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a dialog_basic layout.
    return (DialogBasicBinding)bind(component, view, R.layout.dialog_basic);
  }
}
