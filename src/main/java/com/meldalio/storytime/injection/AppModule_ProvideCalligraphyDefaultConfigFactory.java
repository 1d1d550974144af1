/*
 * Supplies AppModule's Calligraphy config to Dagger: get goes through provideInstance to the
 * proxy, which calls the module method each time.
 */
package com.meldalio.storytime.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * @see AppModule
 */
public final class AppModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
  private final AppModule module;

  public AppModule_ProvideCalligraphyDefaultConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CalligraphyConfig get() {
    return provideInstance(module);
  }

  public static CalligraphyConfig provideInstance(AppModule module) {
    return proxyProvideCalligraphyDefaultConfig(module);
  }

  /**
   * Static entry point that wraps the given module in a new factory.
   */
  public static AppModule_ProvideCalligraphyDefaultConfigFactory create(AppModule module) {
    return new AppModule_ProvideCalligraphyDefaultConfigFactory(module);
  }

  public static CalligraphyConfig proxyProvideCalligraphyDefaultConfig(AppModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching an
    // injection site.
    return Preconditions.checkNotNull(instance.provideCalligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
