/*
 * Registers CallsFragment and ContactsFragment for member injection; each annotated method gets
 * its own subcomponent and injector factory, keyed by the fragment class.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.fragments.CallsFragment;
import com.meldalio.storytime.ui.fragments.ContactsFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentModule {

  @ContributesAndroidInjector
  abstract CallsFragment bindCallsFragment();

  @ContributesAndroidInjector
  abstract ContactsFragment bindContactsFragment();

}
