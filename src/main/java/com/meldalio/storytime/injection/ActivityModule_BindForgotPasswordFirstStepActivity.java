/*
 * Registers ForgotPasswordFirstStepActivity for Dagger's Android injection by mapping its class
 * key to the nested subcomponent builder, which acts as the injector factory.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent.class
)
public abstract class ActivityModule_BindForgotPasswordFirstStepActivity {
  private ActivityModule_BindForgotPasswordFirstStepActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFirstStepActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordFirstStepActivitySubcomponent.Builder builder);

  /**
   * The subcomponent gets its inject method for this activity from AndroidInjector, and its
   * Builder provides the factory bound above.
   */
  @Subcomponent
  public interface ForgotPasswordFirstStepActivitySubcomponent extends AndroidInjector<ForgotPasswordFirstStepActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFirstStepActivity> {}
  }
}
