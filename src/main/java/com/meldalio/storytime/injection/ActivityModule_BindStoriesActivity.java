/*
 * Registers StoriesActivity for Dagger's Android injection. Its subcomponent builder is bound as
 * the injector factory under the StoriesActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.StoriesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent.class
)
public abstract class ActivityModule_BindStoriesActivity {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * declarations.
   */
  private ActivityModule_BindStoriesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StoriesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoriesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StoriesActivitySubcomponent extends AndroidInjector<StoriesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoriesActivity> {}
  }
}
