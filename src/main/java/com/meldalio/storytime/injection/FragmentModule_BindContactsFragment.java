/*
 * Registers the ContactsFragment subcomponent builder in the class-keyed map of injector
 * factories, so injecting a ContactsFragment looks up ContactsFragment.class and builds a fresh
 * subcomponent for that one fragment instance.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.fragments.ContactsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent.class
)
public abstract class FragmentModule_BindContactsFragment {
  /**
   * Private constructor: the module holds only abstract bindings and is never instantiated.
   */
  private FragmentModule_BindContactsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactsFragmentSubcomponent.Builder builder);

  /**
   * Inherits the inject method that fills a ContactsFragment's fields.
   */
  @Subcomponent
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactsFragment> {}
  }
}
