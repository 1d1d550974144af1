/*
 * Registers SearchActivity for Dagger's Android injection by placing its subcomponent builder in
 * the factory map under the SearchActivity class key.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.SearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_BindSearchActivity.SearchActivitySubcomponent.class
)
public abstract class ActivityModule_BindSearchActivity {
  private ActivityModule_BindSearchActivity() {}

  /**
   * The builder can be bound as AndroidInjector.Factory because AndroidInjector.Builder implements
   * that interface.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
  }
}
