/*
 * Registers ContactInfoActivity for Dagger's Android injection. The builder of the nested
 * subcomponent is bound into the factory map under the ContactInfoActivity class key, so looking
 * up that class yields a factory that injects the activity.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.ContactInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent.class
)
public abstract class ActivityModule_BindContactInfoActivity {
  /**
   * The private constructor keeps the module from being instantiated.
   */
  private ActivityModule_BindContactInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContactInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ContactInfoActivitySubcomponent extends AndroidInjector<ContactInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactInfoActivity> {}
  }
}
