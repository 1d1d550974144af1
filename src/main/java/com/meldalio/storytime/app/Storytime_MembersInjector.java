/*
 * Fills five dependency fields of a Storytime instance from the providers it was built with.
 * create or the constructor only stores the providers. injectMembers then asks each provider for a
 * value once per call and hands it to a static inject method, which writes directly into the
 * matching Storytime field. Because those methods assign the fields directly from this package,
 * the Storytime fields must stay visible to the package; renaming one or making it private breaks
 * this class.
 */
package com.meldalio.storytime.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class Storytime_MembersInjector implements MembersInjector<Storytime> {
  /**
   * Providers are held unresolved and are queried only inside injectMembers, so nothing is fetched
   * at construction time.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public Storytime_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingFragmentInjectorProvider = dispatchingFragmentInjectorProvider;
    this.dispatchingBroadcastReceiverInjectorProvider = dispatchingBroadcastReceiverInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments keep the same order as the fields
   * they fill.
   */
  public static MembersInjector<Storytime> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> dispatchingBroadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new Storytime_MembersInjector(dispatchingAndroidInjectorProvider, dispatchingFragmentInjectorProvider, dispatchingBroadcastReceiverInjectorProvider, serviceInjectorProvider, mCalligraphyConfigProvider);
  }

  /**
   * Assigns in a fixed order: the activity, fragment, broadcast receiver and service injectors,
   * then the Calligraphy config. Each call of this method queries every provider again.
   */
  @Override
  public void injectMembers(Storytime instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    injectDispatchingBroadcastReceiverInjector(instance, dispatchingBroadcastReceiverInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  /**
   * Each static inject method is a plain assignment to one field with no null check, so it can
   * also be called on its own to set a single dependency.
   */
  public static void injectDispatchingAndroidInjector(Storytime instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingFragmentInjector(Storytime instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }

  public static void injectDispatchingBroadcastReceiverInjector(Storytime instance,
      DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector) {
    instance.dispatchingBroadcastReceiverInjector = dispatchingBroadcastReceiverInjector;
  }

  public static void injectServiceInjector(Storytime instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  /**
   * The Calligraphy config goes into mCalligraphyConfig and is the last assignment in
   * injectMembers.
   */
  public static void injectMCalligraphyConfig(Storytime instance,
      CalligraphyConfig mCalligraphyConfig) {
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
