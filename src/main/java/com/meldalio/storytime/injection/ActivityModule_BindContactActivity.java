/*
 * Registers ContactsActivity for Dagger's Android injection. Its subcomponent builder goes into
 * the factory map under the ContactsActivity class key, which is the key a lookup for that
 * activity uses.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.ContactsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindContactActivity.ContactsActivitySubcomponent.class
)
public abstract class ActivityModule_BindContactActivity {
  private ActivityModule_BindContactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContactsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactsActivitySubcomponent.Builder builder);

  /**
   * The subcomponent inherits inject(ContactsActivity) from AndroidInjector and needs no methods
   * of its own.
   */
  @Subcomponent
  public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactsActivity> {}
  }
}
