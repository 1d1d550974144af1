/*
 * Registers AddContactActivity for Dagger's Android injection. The subcomponent builder below is
 * bound as an AndroidInjector.Factory under the AddContactActivity class key, so a lookup by that
 * class builds a subcomponent that injects the activity.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.AddContactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent.class
)
public abstract class ActivityModule_BindAddContactActivity {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * declarations.
   */
  private ActivityModule_BindAddContactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddContactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddContactActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddContactActivitySubcomponent extends AndroidInjector<AddContactActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddContactActivity> {}
  }
}
