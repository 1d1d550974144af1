/*
 * Declares to Dagger the fourteen activities that get member injection. Each annotated abstract
 * method names one activity by its return type and makes Dagger set up an AndroidInjector
 * subcomponent for it. The methods are never called; only their return types and annotations
 * matter. The ActivityModule_Bind modules follow the same per-activity pattern, each putting one
 * subcomponent builder into the injector factory map, keyed by the activity class.
 */
package com.meldalio.storytime.injection;

import com.meldalio.storytime.ui.activities.AddContactActivity;
import com.meldalio.storytime.ui.activities.ChatActivity;
import com.meldalio.storytime.ui.activities.ContactInfoActivity;
import com.meldalio.storytime.ui.activities.ContactsActivity;
import com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity;
import com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.activities.LoginActivity;
import com.meldalio.storytime.ui.activities.ProfileActivity;
import com.meldalio.storytime.ui.activities.RegisterActivity;
import com.meldalio.storytime.ui.activities.SearchActivity;
import com.meldalio.storytime.ui.activities.SplashActivity;
import com.meldalio.storytime.ui.activities.StoriesActivity;
import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityModule {

    /**
     * A new activity needs only one more method of this shape. The method name is free, but two
     * methods returning the same activity would give duplicate map keys, which Dagger rejects.
     */
    @ContributesAndroidInjector
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector
    abstract SearchActivity bindSearchActivity();

    @ContributesAndroidInjector
    abstract ChatActivity bindChatActivity();

    /**
     * The method name says Contact, but the return type ContactsActivity is what selects the
     * injector.
     */
    @ContributesAndroidInjector
    abstract ContactsActivity bindContactActivity();

    @ContributesAndroidInjector
    abstract HomeActivity bindHomeActivity();

    @ContributesAndroidInjector
    abstract LoginActivity bindLoginActivity();

    @ContributesAndroidInjector
    abstract RegisterActivity bindRegisterActivity();

    @ContributesAndroidInjector
    abstract VerifySmsCodeActivity bindVerifySmsCodeActivity();

    @ContributesAndroidInjector
    abstract ForgotPasswordFirstStepActivity bindForgotPasswordFirstStepActivity();

    @ContributesAndroidInjector
    abstract ForgotPasswordSecondStepActivity bindForgotPasswordSecondStepActivity();

    @ContributesAndroidInjector
    abstract AddContactActivity bindAddContactActivity();

    @ContributesAndroidInjector
    abstract ProfileActivity bindProfileActivity();

    @ContributesAndroidInjector
    abstract ContactInfoActivity bindContactInfoActivity();

    @ContributesAndroidInjector
    abstract StoriesActivity bindStoriesActivity();
}
