/*
 * Registers ProfileActivity for Dagger's Android injection. Its subcomponent builder is bound as
 * the injector factory under the ProfileActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.class
)
public abstract class ActivityModule_BindProfileActivity {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * declarations.
   */
  private ActivityModule_BindProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
