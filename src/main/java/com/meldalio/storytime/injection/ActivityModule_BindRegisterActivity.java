/*
 * Registers RegisterActivity for Dagger's Android injection. Its subcomponent builder is bound as
 * the injector factory under the RegisterActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.class
)
public abstract class ActivityModule_BindRegisterActivity {
  private ActivityModule_BindRegisterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
