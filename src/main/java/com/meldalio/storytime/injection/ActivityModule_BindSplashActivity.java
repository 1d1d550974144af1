/*
 * Registers SplashActivity for Dagger's Android injection by placing its subcomponent builder in
 * the factory map under the SplashActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityModule_BindSplashActivity {
  private ActivityModule_BindSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  /**
   * The subcomponent inherits inject(SplashActivity) from AndroidInjector and declares nothing
   * else.
   */
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
