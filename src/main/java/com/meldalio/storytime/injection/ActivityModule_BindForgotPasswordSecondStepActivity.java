/*
 * Registers ForgotPasswordSecondStepActivity for Dagger's Android injection by mapping its class
 * key to the nested subcomponent builder, which acts as the injector factory.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent.class
)
public abstract class ActivityModule_BindForgotPasswordSecondStepActivity {
  private ActivityModule_BindForgotPasswordSecondStepActivity() {}

  /**
   * The builder can be bound as AndroidInjector.Factory because AndroidInjector.Builder implements
   * that interface.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordSecondStepActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordSecondStepActivitySubcomponent.Builder builder);

  /**
   * The subcomponent inherits inject(ForgotPasswordSecondStepActivity) and adds nothing; the
   * abstract Builder is all Dagger needs to create it.
   */
  @Subcomponent
  public interface ForgotPasswordSecondStepActivitySubcomponent extends AndroidInjector<ForgotPasswordSecondStepActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordSecondStepActivity> {}
  }
}
