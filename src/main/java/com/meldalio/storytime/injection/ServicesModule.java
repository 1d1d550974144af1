/*
 * Declares, through the abstract ContributesAndroidInjector method, that
 * BackgroundNotificationService receives members injection from its own subcomponent.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.notifications.BackgroundNotificationService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class ServicesModule {
    @ContributesAndroidInjector
    abstract BackgroundNotificationService provideBackgroundNotificationService();
}
