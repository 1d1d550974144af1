/*
 * Gives typed access to the ExpandableListView of fragment_calls and holds two bindable variables,
 * the CallsFragment and a showProgressBar flag. The inflate and bind overloads without a
 * DataBindingComponent use DataBindingUtil's default. FragmentCallsBindingImpl implements both
 * setters. Only the flag setter triggers a rebind, which shows or hides the layout's progress bar.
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
import android.widget.ExpandableListView;

import com.meldalio.storytime.R;
import com.meldalio.storytime.ui.fragments.CallsFragment;

public abstract class FragmentCallsBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView callsLv;

  @Bindable
  protected CallsFragment mCallsFragment;

  /**
   * Defaults to false, so the first binding pass hides the progress bar unless
   * setShowProgressBar(true) came first.
   */
  @Bindable
  protected boolean mShowProgressBar;

  /**
   * Assigns the list once; the subclass passes 0 for _localFieldCount.
   */
  protected FragmentCallsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView callsLv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callsLv = callsLv;
  }

  /**
   * The implementation only stores the fragment; it schedules no rebind.
   */
  public abstract void setCallsFragment(@Nullable CallsFragment callsFragment);

  @Nullable
  public CallsFragment getCallsFragment() {
    return mCallsFragment;
  }

  /**
   * The implementation sets dirty bit 0x2 and requests a rebind, which updates the progress bar's
   * visibility.
   */
  public abstract void setShowProgressBar(boolean showProgressBar);

  public boolean getShowProgressBar() {
    return mShowProgressBar;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating this binding type for R.layout.fragment_calls.
    return (FragmentCallsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_calls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return (FragmentCallsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_calls, null, false, component);
  }

  public static FragmentCallsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  public static FragmentCallsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_calls layout.
    return (FragmentCallsBinding)bind(component, view, R.layout.fragment_calls);
  }
}
