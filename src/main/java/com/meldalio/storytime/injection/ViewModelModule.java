/*
 * Each @IntoMap @Binds method adds one entry, keyed by ViewModelKey, to a multibound map from
 * ViewModel class to view model. The last method binds ViewModelProvider.Factory to
 * FairyViewModelFactory, so anything that requests the framework interface receives that class.
 * This module registers eight view models.
 */
package com.meldalio.storytime.injection;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.meldalio.storytime.viewmodel.AddContactViewModel;
import com.meldalio.storytime.viewmodel.CallsViewModel;
import com.meldalio.storytime.viewmodel.ChatViewModel;
import com.meldalio.storytime.viewmodel.ContactInfoViewModel;
import com.meldalio.storytime.viewmodel.ContactsViewModel;
import com.meldalio.storytime.viewmodel.HomeViewModel;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;
import com.meldalio.storytime.viewmodel.ProfileViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Binds the app's view models and their factory.
 */
@Module
abstract class ViewModelModule {


    /**
     * To add a view model, add another method like this one. Its key must be unique, because
     * Dagger rejects a repeated map key, and the bound class must itself be injectable.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    abstract ViewModel bindHomeViewModel(HomeViewModel homeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CallsViewModel.class)
    abstract ViewModel bindCallsViewModel(CallsViewModel callsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel bindProfileViewModel(ProfileViewModel profileViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ContactsViewModel.class)
    abstract ViewModel bindContactsViewModel(ContactsViewModel contactsViewModel);

    /**
     * The method is named bindLoginViewModel, but both the key and the type are
     * LoginRegisterViewModel; the map uses the key, so the method name has no effect.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginRegisterViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginRegisterViewModel loginViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddContactViewModel.class)
    abstract ViewModel bindAddContactViewModel(AddContactViewModel addContactViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ContactInfoViewModel.class)
    abstract ViewModel bindContactInfoViewModel(ContactInfoViewModel contactInfoViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel.class)
    abstract ViewModel bindChatViewModel(ChatViewModel chatViewModel);

    /**
     * Dagger checks at build time that FairyViewModelFactory is a ViewModelProvider.Factory and
     * that it can be injected.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(FairyViewModelFactory fairyViewModelFactory);


}
