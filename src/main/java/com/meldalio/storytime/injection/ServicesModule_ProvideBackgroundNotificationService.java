/*
 * Defines the subcomponent that injects BackgroundNotificationService and registers that
 * subcomponent's builder in the map of injector factories, keyed by the service's class; this is
 * how dagger.android finds the injector for the service. The private constructor stops classes
 * outside this one from subclassing the abstract module.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.notifications.BackgroundNotificationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent.class
)
public abstract class ServicesModule_ProvideBackgroundNotificationService {
  private ServicesModule_ProvideBackgroundNotificationService() {}

  @Binds
  @IntoMap
  @ClassKey(BackgroundNotificationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BackgroundNotificationServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface BackgroundNotificationServiceSubcomponent extends AndroidInjector<BackgroundNotificationService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BackgroundNotificationService> {}
  }
}
