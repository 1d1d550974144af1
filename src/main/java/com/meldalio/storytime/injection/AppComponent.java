/*
 * Declares the singleton-scoped root injection graph built from seven modules; the Application is
 * bound through the builder before build(), and inject then fills the fields of the Storytime
 * application object.
 */
package com.meldalio.storytime.injection;

import android.app.Application;

import com.meldalio.storytime.app.Storytime;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    AndroidInjectionModule.class,
    ActivityModule.class,
    FragmentModule.class,
    AppModule.class,
    DatabaseModule.class,
    NetworkModule.class,
    ServicesModule.class
})
public interface AppComponent {

  void inject(Storytime storytime);

  @Component.Builder
  interface Builder {

    AppComponent build();

    /**
     * Binding the Application here is what lets providers such as provideDb and
     * providesSessionManager receive it as a parameter.
     */
    @BindsInstance Builder application(Application application);
  }
}
