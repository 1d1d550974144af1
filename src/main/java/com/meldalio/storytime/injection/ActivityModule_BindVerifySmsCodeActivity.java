/*
 * Registers VerifySmsCodeActivity for Dagger's Android injection. Its subcomponent builder is
 * bound as the injector factory under the VerifySmsCodeActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent.class
)
public abstract class ActivityModule_BindVerifySmsCodeActivity {
  private ActivityModule_BindVerifySmsCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VerifySmsCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySmsCodeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VerifySmsCodeActivitySubcomponent extends AndroidInjector<VerifySmsCodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifySmsCodeActivity> {}
  }
}
