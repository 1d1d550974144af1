/*
 * Sets the injected viewModelFactory on a StoryReadFragment. On each call, injectMembers takes a
 * value from the stored Provider and passes it to the static injectViewModelFactory, which writes
 * the fragment's package-visible field directly. create is a static factory that wraps the
 * Provider.
 */
package com.meldalio.storytime.ui.fragments;

import com.meldalio.storytime.injection.FairyViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryReadFragment_MembersInjector implements MembersInjector<StoryReadFragment> {
    /**
     * Queried on each injectMembers call, not when the injector is built.
     */
    private final Provider<FairyViewModelFactory> viewModelFactoryProvider;

    public StoryReadFragment_MembersInjector(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<StoryReadFragment> create(Provider<FairyViewModelFactory> viewModelFactoryProvider) {
        return new StoryReadFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(StoryReadFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(StoryReadFragment instance, FairyViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
