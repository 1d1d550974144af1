/*
 * Registers HomeActivity for Dagger's Android injection by placing its subcomponent builder in the
 * factory map under the HomeActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindHomeActivity.HomeActivitySubcomponent.class
)
public abstract class ActivityModule_BindHomeActivity {
  private ActivityModule_BindHomeActivity() {}

  /**
   * The builder can be bound as AndroidInjector.Factory because AndroidInjector.Builder implements
   * that interface.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
