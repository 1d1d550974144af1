/*
 * Registers the CallsFragment subcomponent builder in the class-keyed map of injector factories,
 * so injecting a CallsFragment looks up CallsFragment.class and builds a fresh subcomponent for
 * that fragment instance.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.fragments.CallsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_BindCallsFragment.CallsFragmentSubcomponent.class
)
public abstract class FragmentModule_BindCallsFragment {
  /**
   * Private constructor: the module holds only abstract bindings and is never instantiated.
   */
  private FragmentModule_BindCallsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CallsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CallsFragmentSubcomponent.Builder builder);

  /**
   * Inherits the inject method that fills a CallsFragment's fields.
   */
  @Subcomponent
  public interface CallsFragmentSubcomponent extends AndroidInjector<CallsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallsFragment> {}
  }
}
