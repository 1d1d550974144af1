/*
 * Registers LoginActivity for Dagger's Android injection. Its subcomponent builder is bound as the
 * injector factory under the LoginActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityModule_BindLoginActivity {
  private ActivityModule_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  /**
   * The subcomponent inherits inject(LoginActivity) from AndroidInjector and declares nothing
   * else.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
