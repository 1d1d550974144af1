/*
 * Builds and holds the application's object graph. The Builder collects the Application and the
 * modules, and the private constructor runs initialize once, which assigns every Provider field in
 * dependency order so that each later factory can take earlier providers as arguments. Shared
 * services such as the session manager, the HTTP stack, the database with its DAOs, the
 * repositories and the executors are wrapped in DoubleCheck, so each is created at most once per
 * component, on its first get. Activities, fragments and one service are injected through
 * class-keyed maps of subcomponent builders, and every subcomponent reads its values from the
 * enclosing component's providers.
 */
package com.meldalio.storytime.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.app.AppExecutors_Factory;
import com.meldalio.storytime.app.Storytime;
import com.meldalio.storytime.app.Storytime_MembersInjector;
import com.meldalio.storytime.db.CallHistoryDao;
import com.meldalio.storytime.db.ContactDao;
import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.db.StoryDao;
import com.meldalio.storytime.db.StoryEffectDao;
import com.meldalio.storytime.db.StoryParagraphDao;
import com.meldalio.storytime.notifications.BackgroundNotificationService;
import com.meldalio.storytime.notifications.BackgroundNotificationService_MembersInjector;
import com.meldalio.storytime.repository.CallHistoryRepository;
import com.meldalio.storytime.repository.CallHistoryRepository_Factory;
import com.meldalio.storytime.repository.CallRepository;
import com.meldalio.storytime.repository.CallRepository_Factory;
import com.meldalio.storytime.repository.ContactsRepository;
import com.meldalio.storytime.repository.ContactsRepository_Factory;
import com.meldalio.storytime.repository.StoryRepository;
import com.meldalio.storytime.repository.StoryRepository_Factory;
import com.meldalio.storytime.repository.UserCredentialsRepository;
import com.meldalio.storytime.repository.UserCredentialsRepository_Factory;
import com.meldalio.storytime.repository.UserRepository;
import com.meldalio.storytime.repository.UserRepository_Factory;
import com.meldalio.storytime.ui.activities.AddContactActivity;
import com.meldalio.storytime.ui.activities.AddContactActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.ChatActivity;
import com.meldalio.storytime.ui.activities.ChatActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.ContactInfoActivity;
import com.meldalio.storytime.ui.activities.ContactInfoActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.ContactsActivity;
import com.meldalio.storytime.ui.activities.ContactsActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity;
import com.meldalio.storytime.ui.activities.ForgotPasswordFirstStepActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity;
import com.meldalio.storytime.ui.activities.ForgotPasswordSecondStepActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.HomeActivity;
import com.meldalio.storytime.ui.activities.HomeActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.LoginActivity;
import com.meldalio.storytime.ui.activities.LoginActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.ProfileActivity;
import com.meldalio.storytime.ui.activities.ProfileActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.RegisterActivity;
import com.meldalio.storytime.ui.activities.RegisterActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.SearchActivity;
import com.meldalio.storytime.ui.activities.SearchActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.SplashActivity;
import com.meldalio.storytime.ui.activities.SplashActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.StoriesActivity;
import com.meldalio.storytime.ui.activities.StoriesActivity_MembersInjector;
import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity;
import com.meldalio.storytime.ui.activities.VerifySmsCodeActivity_MembersInjector;
import com.meldalio.storytime.ui.fragments.CallsFragment;
import com.meldalio.storytime.ui.fragments.CallsFragment_MembersInjector;
import com.meldalio.storytime.ui.fragments.ContactsFragment;
import com.meldalio.storytime.ui.fragments.ContactsFragment_MembersInjector;
import com.meldalio.storytime.utils.AvatarCacher_Factory;
import com.meldalio.storytime.utils.SessionManager;
import com.meldalio.storytime.viewmodel.AddContactViewModel;
import com.meldalio.storytime.viewmodel.AddContactViewModel_Factory;
import com.meldalio.storytime.viewmodel.CallsViewModel;
import com.meldalio.storytime.viewmodel.CallsViewModel_Factory;
import com.meldalio.storytime.viewmodel.ChatViewModel;
import com.meldalio.storytime.viewmodel.ChatViewModel_Factory;
import com.meldalio.storytime.viewmodel.ContactInfoViewModel;
import com.meldalio.storytime.viewmodel.ContactInfoViewModel_Factory;
import com.meldalio.storytime.viewmodel.ContactsViewModel;
import com.meldalio.storytime.viewmodel.ContactsViewModel_Factory;
import com.meldalio.storytime.viewmodel.HomeViewModel;
import com.meldalio.storytime.viewmodel.HomeViewModel_Factory;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel;
import com.meldalio.storytime.viewmodel.LoginRegisterViewModel_Factory;
import com.meldalio.storytime.viewmodel.ProfileViewModel;
import com.meldalio.storytime.viewmodel.ProfileViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Every field below is assigned inside initialize, which the private constructor calls, so an
 * instance returned by Builder.build is fully wired before any inject call, and nothing in this
 * class reassigns the fields afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One shared AppExecutors, passed to StoryRepository, ContactsRepository, CallHistoryRepository
   * and LoginRegisterViewModel. Because it goes through DoubleCheck, all four receive the same
   * object.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Built from the API interface and the session manager, and read by both LoginRegisterViewModel
   * and HomeViewModel, which therefore share one repository instance.
   */
  private Provider<UserCredentialsRepository> userCredentialsRepositoryProvider;

  /**
   * Taken from the single FairyDb instance and used only by ContactsRepository.
   */
  private Provider<ContactDao> provideContactDaoProvider;

  /**
   * One ContactsRepository shared by the contacts, chat and add-contact view models, so any state
   * it keeps is visible to all three screens.
   */
  private Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * Kept as the concrete factory type and not wrapped in DoubleCheck, so each get builds a new
   * ContactsViewModel from the shared repository and session manager.
   */
  private ContactsViewModel_Factory contactsViewModelProvider;

  /**
   * Feeds CallHistoryRepository, and LoginActivity also receives it directly, so both see the same
   * DAO object.
   */
  private Provider<CallHistoryDao> provideCallHistoryDaoProvider;

  /**
   * Shared by ChatViewModel, CallsViewModel and ContactInfoViewModel. It is built from the
   * call-history DAO, the executors and the session manager.
   */
  private Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  /**
   * Takes five providers: Application, story, call-history, contacts and call repositories. Like
   * the other view-model factories, each get yields a new view model.
   */
  private ChatViewModel_Factory chatViewModelProvider;

  /**
   * Besides the user repository, this factory receives an AvatarCacher factory that is created
   * inline in initialize and stored in no field.
   */
  private ProfileViewModel_Factory profileViewModelProvider;

  private AddContactViewModel_Factory addContactViewModelProvider;

  private CallsViewModel_Factory callsViewModelProvider;

  private ContactInfoViewModel_Factory contactInfoViewModelProvider;

  /**
   * Maps each of the eight view-model classes to its factory. Values are providers, so no view
   * model is built until someone calls get on the entry for its class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wraps the Application passed to the builder, so every get returns that same object. The
   * database, the session manager and several view models depend on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * The most widely shared singleton. The authenticator, the header interceptor, four
   * repositories, many activity injectors and the notification service all receive this one
   * instance.
   */
  private Provider<SessionManager> providesSessionManagerProvider;

  private Provider<GsonConverterFactory> providesGsonConverterFactoryProvider;

  private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

  /**
   * Declared as a plain Provider, but initialize fills it with a DelegateFactory whose target is
   * set only after Retrofit has been wired.
   */
  private Provider<ApiInterface> providesApiInterfaceProvider;

  private Provider<Authenticator> providesAuthenticatorProvider;

  /**
   * This field and the next have the same type, Interceptor. Only the factory that fills each one
   * tells them apart, and the OkHttpClient factory takes them as separate arguments in a fixed
   * order.
   */
  private Provider<Interceptor> providesCustomHeaderInterceptorProvider;

  private Provider<Interceptor> providesEmptyBodyInterceptorProvider;

  /**
   * A single client built from the logging interceptor, the authenticator and both custom
   * interceptors, and shared by the one Retrofit instance.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Read only when Storytime is injected. DoubleCheck makes repeated injections receive the same
   * config.
   */
  private Provider<CalligraphyConfig> provideCalligraphyDefaultConfigProvider;

  /**
   * One FairyViewModelFactory holding the view-model map. Every activity and fragment injector
   * below receives this same object; the service injector does not.
   */
  private Provider<FairyViewModelFactory> fairyViewModelFactoryProvider;

  /**
   * The single database instance, opened from the Application. All five DAO providers derive from
   * it, so they share one database.
   */
  private Provider<FairyDb> provideDbProvider;

  private Provider<StoryDao> provideStoryDaoProvider;

  private Provider<StoryParagraphDao> provideStoryParagraphDaoProvider;

  private Provider<StoryEffectDao> provideStoryEffectDaoProvider;

  /**
   * Combines the story, paragraph and effect DAOs with the executors, and is shared by the
   * login/register, home and chat view models.
   */
  private Provider<StoryRepository> storyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Built from the API interface alone, and used by the home and chat view models.
   */
  private Provider<CallRepository> callRepositoryProvider;

  /**
   * Takes six providers, including the raw Application and the user-credentials repository. Each
   * get returns a new HomeViewModel.
   */
  private HomeViewModel_Factory homeViewModelProvider;

  private LoginRegisterViewModel_Factory loginRegisterViewModelProvider;

  /**
   * This and the following sixteen fields hold providers that hand out a fresh subcomponent
   * builder on every get. They become the values of the injector map keyed by Activity, Fragment
   * and Service class.
   */
  private Provider<ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent.Builder>
      storiesActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Builder>
      profileActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent.Builder>
      verifySmsCodeActivitySubcomponentBuilderProvider;

  private Provider<FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent.Builder>
      contactsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_BindCallsFragment.CallsFragmentSubcomponent.Builder>
      callsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityModule_BindContactActivity.ContactsActivitySubcomponent.Builder>
      contactsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent.Builder>
      contactInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent.Builder>
      forgotPasswordFirstStepActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent.Builder>
      forgotPasswordSecondStepActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder>
      chatActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent.Builder>
      addContactActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BindSearchActivity.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent.Builder>
      backgroundNotificationServiceSubcomponentBuilderProvider;

  /**
   * The builder is read only during initialize and is not stored, so later changes to it do not
   * affect this component.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new map on every call. Each key is the exact runtime class that a
   * DispatchingAndroidInjector looks up, so an instance of a class not listed here, including a
   * subclass of a listed class, has no entry.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity of 17 matches the seventeen put calls below. The raw Provider casts let each
    // specifically typed builder provider fit the generic map value type; this is why initialize
    // suppresses unchecked warnings.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
        .put(
            SplashActivity.class,
            (Provider) splashActivitySubcomponentBuilderProvider)
        .put(
            LoginActivity.class,
            (Provider) loginActivitySubcomponentBuilderProvider)
        .put(
            ForgotPasswordFirstStepActivity.class,
            (Provider) forgotPasswordFirstStepActivitySubcomponentBuilderProvider)
        .put(
            ForgotPasswordSecondStepActivity.class,
            (Provider) forgotPasswordSecondStepActivitySubcomponentBuilderProvider)
        .put(
            RegisterActivity.class,
            (Provider) registerActivitySubcomponentBuilderProvider)
        .put(
            VerifySmsCodeActivity.class,
            (Provider) verifySmsCodeActivitySubcomponentBuilderProvider)
        .put(
            HomeActivity.class,
            (Provider) homeActivitySubcomponentBuilderProvider)
        .put(
            ChatActivity.class,
            (Provider) chatActivitySubcomponentBuilderProvider)
        .put(
            ContactsActivity.class,
            (Provider) contactsActivitySubcomponentBuilderProvider)
        .put(
            ContactInfoActivity.class,
            (Provider) contactInfoActivitySubcomponentBuilderProvider)
        .put(
            ProfileActivity.class,
            (Provider) profileActivitySubcomponentBuilderProvider)
        .put(
            StoriesActivity.class,
            (Provider) storiesActivitySubcomponentBuilderProvider)
        .put(
            SearchActivity.class,
            (Provider) searchActivitySubcomponentBuilderProvider)
        .put(
            AddContactActivity.class,
            (Provider) addContactActivitySubcomponentBuilderProvider)
        .put(
            ContactsFragment.class,
            (Provider) contactsFragmentSubcomponentBuilderProvider)
        .put(
            CallsFragment.class,
            (Provider) callsFragmentSubcomponentBuilderProvider)
        .put(
            BackgroundNotificationService.class,
            (Provider) backgroundNotificationServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Every dispatcher gets the full map, activities, fragments and the service together, and an
   * empty second map, so lookups rely on the class keys alone.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * The Fragment type here is the support-library Fragment. ContactsFragment and CallsFragment
   * must extend it to be dispatched through this injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * No BroadcastReceiver class is among the keys, so this injector finds no factory for any
   * receiver; it is built only because Storytime takes one.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * The only Service key is BackgroundNotificationService, whose subcomponent injects just the
   * session manager.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Order matters: each create call captures the provider fields as they are at that moment, so a
   * field still null when passed would leave the later factory holding null. No get is called
   * anywhere in initialize, so no object is built until after it returns, which is what lets the
   * API-interface placeholder be filled late.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Depends only on the app module, so it can come first.
    this.provideCalligraphyDefaultConfigProvider =
        DoubleCheck.provider(
            AppModule_ProvideCalligraphyDefaultConfigFactory.create(builder.appModule));
    // The application was already checked for null by the builder, and InstanceFactory returns
    // this exact object on every get.
    this.applicationProvider = InstanceFactory.<Application>create(builder.application);
    // Needs applicationProvider, so it must follow the line above.
    this.providesSessionManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSessionManagerFactory.create(
                builder.appModule, applicationProvider));
    this.providesGsonConverterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesGsonConverterFactoryFactory.create(builder.networkModule));
    this.providesHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesHttpLoggingInterceptorFactory.create(builder.networkModule));
    // The authenticator needs the API interface, which is only built later from the same client.
    this.providesApiInterfaceProvider = new DelegateFactory<>();
    // Receives the API placeholder before that placeholder has a target. A get on it before the
    // setDelegate call below would fail, and none happens during initialize.
    this.providesAuthenticatorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesAuthenticatorFactory.create(
                builder.networkModule, providesApiInterfaceProvider, providesSessionManagerProvider));
    // Reads the shared session manager, so it is wired after providesSessionManagerProvider.
    this.providesCustomHeaderInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesCustomHeaderInterceptorFactory.create(
                builder.networkModule, providesSessionManagerProvider));
    this.providesEmptyBodyInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesEmptyBodyInterceptorFactory.create(builder.networkModule));
    // The argument order is logging interceptor, authenticator, header interceptor, empty-body
    // interceptor. Changing it would hand a different object to each parameter of the module
    // method.
    this.providesOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule,
                providesHttpLoggingInterceptorProvider,
                providesAuthenticatorProvider,
                providesCustomHeaderInterceptorProvider,
                providesEmptyBodyInterceptorProvider));
    // Needs both the Gson converter and the client, so it comes after both.
    this.providesRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitFactory.create(
                builder.networkModule, providesGsonConverterFactoryProvider, providesOkHttpClientProvider));
    // Closes the cycle API interface, Retrofit, OkHttpClient, authenticator, API interface. The
    // real API provider is built from Retrofit here and becomes the target of the placeholder that
    // the authenticator and the repositories hold. It must run exactly once before any get on the
    // placeholder.
    DelegateFactory.setDelegate(
        providesApiInterfaceProvider,
        DoubleCheck.provider(
            NetworkModule_ProvidesApiInterfaceFactory.create(
                builder.networkModule, providesRetrofitProvider)));
    // Safe to wire before setDelegate has run only because nothing calls get here. From here on,
    // the API placeholder already has its target.
    this.userCredentialsRepositoryProvider =
        DoubleCheck.provider(
            UserCredentialsRepository_Factory.create(
                providesApiInterfaceProvider, providesSessionManagerProvider));
    // The database singleton. Every DAO provider below passes through it, so all DAOs share one
    // database object.
    this.provideDbProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDbFactory.create(builder.databaseModule, applicationProvider));
    this.provideStoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideStoryDaoFactory.create(builder.databaseModule, provideDbProvider));
    this.provideStoryParagraphDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideStoryParagraphDaoFactory.create(
                builder.databaseModule, provideDbProvider));
    this.provideStoryEffectDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideStoryEffectDaoFactory.create(
                builder.databaseModule, provideDbProvider));
    // AppExecutors needs no inputs, but it is wired before the story repository, which is the
    // first factory to take it.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Order of arguments: story DAO, paragraph DAO, effect DAO, executors. All four providers are
    // assigned above this line.
    this.storyRepositoryProvider =
        DoubleCheck.provider(
            StoryRepository_Factory.create(
                provideStoryDaoProvider,
                provideStoryParagraphDaoProvider,
                provideStoryEffectDaoProvider,
                appExecutorsProvider));
    // Its arguments are the session manager first, then the API interface, the reverse of the
    // order the user-credentials repository uses.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(providesSessionManagerProvider, providesApiInterfaceProvider));
    // Not wrapped in DoubleCheck: each lookup through the view-model map produces a new
    // LoginRegisterViewModel sharing the singleton repositories.
    this.loginRegisterViewModelProvider =
        LoginRegisterViewModel_Factory.create(
            userCredentialsRepositoryProvider,
            storyRepositoryProvider,
            userRepositoryProvider,
            appExecutorsProvider);
    // Assigned here, before the contacts repository that consumes it.
    this.provideContactDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideContactDaoFactory.create(builder.databaseModule, provideDbProvider));
    // Uses the API interface, the contact DAO, the executors and the session manager, all assigned
    // earlier in this method.
    this.contactsRepositoryProvider =
        DoubleCheck.provider(
            ContactsRepository_Factory.create(
                providesApiInterfaceProvider,
                provideContactDaoProvider,
                appExecutorsProvider,
                providesSessionManagerProvider));
    this.contactsViewModelProvider =
        ContactsViewModel_Factory.create(
            contactsRepositoryProvider, providesSessionManagerProvider);
    // Depends only on the API interface.
    this.callRepositoryProvider =
        DoubleCheck.provider(CallRepository_Factory.create(providesApiInterfaceProvider));
    // Must follow the user-credentials, call, user and story repository assignments, since all are
    // captured here alongside the Application and the session manager.
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(
            applicationProvider,
            providesSessionManagerProvider,
            callRepositoryProvider,
            userRepositoryProvider,
            storyRepositoryProvider,
            userCredentialsRepositoryProvider);
    // Wired late because only the call-history repository and LoginActivity need it, and neither
    // is wired earlier.
    this.provideCallHistoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideCallHistoryDaoFactory.create(
                builder.databaseModule, provideDbProvider));
    this.callHistoryRepositoryProvider =
        DoubleCheck.provider(
            CallHistoryRepository_Factory.create(
                provideCallHistoryDaoProvider, appExecutorsProvider, providesSessionManagerProvider));
    // The last view model that needs the call repository, which must already be assigned; the call
    // repository is set a few steps above.
    this.chatViewModelProvider =
        ChatViewModel_Factory.create(
            applicationProvider,
            storyRepositoryProvider,
            callHistoryRepositoryProvider,
            contactsRepositoryProvider,
            callRepositoryProvider);
    // AvatarCacher_Factory.create() is passed without DoubleCheck, so whether the cacher is shared
    // depends only on that factory.
    this.profileViewModelProvider =
        ProfileViewModel_Factory.create(userRepositoryProvider, AvatarCacher_Factory.create());
    this.addContactViewModelProvider =
        AddContactViewModel_Factory.create(applicationProvider, contactsRepositoryProvider);
    this.callsViewModelProvider =
        CallsViewModel_Factory.create(callHistoryRepositoryProvider);
    this.contactInfoViewModelProvider =
        ContactInfoViewModel_Factory.create(callHistoryRepositoryProvider);
    // Eight entries, matching the capacity of 8. A class not listed here has no provider in the
    // map handed to FairyViewModelFactory.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
            .put(
                LoginRegisterViewModel.class,
                ((Provider) loginRegisterViewModelProvider))
            .put(ContactsViewModel.class, ((Provider) contactsViewModelProvider))
            .put(HomeViewModel.class, ((Provider) homeViewModelProvider))
            .put(ChatViewModel.class, ((Provider) chatViewModelProvider))
            .put(ProfileViewModel.class, ((Provider) profileViewModelProvider))
            .put(AddContactViewModel.class, ((Provider) addContactViewModelProvider))
            .put(CallsViewModel.class, ((Provider) callsViewModelProvider))
            .put(ContactInfoViewModel.class, ((Provider) contactInfoViewModelProvider))
            .build();
    // Wired after the map so that the map provider passed in is already assigned.
    this.fairyViewModelFactoryProvider =
        DoubleCheck.provider(
            FairyViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Each get returns a new builder instance, so every injected SplashActivity gets its own
    // builder and subcomponent, while the values it receives come from the shared singletons. The
    // sixteen providers that follow work the same way for their classes.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.forgotPasswordFirstStepActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent.Builder get() {
            return new ForgotPasswordFirstStepActivitySubcomponentBuilder();
          }
        };
    this.forgotPasswordSecondStepActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent.Builder get() {
            return new ForgotPasswordSecondStepActivitySubcomponentBuilder();
          }
        };
    this.registerActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };
    this.verifySmsCodeActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent.Builder get() {
            return new VerifySmsCodeActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.chatActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder get() {
            return new ChatActivitySubcomponentBuilder();
          }
        };
    this.contactsActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindContactActivity.ContactsActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindContactActivity.ContactsActivitySubcomponent.Builder get() {
            return new ContactsActivitySubcomponentBuilder();
          }
        };
    this.contactInfoActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent.Builder get() {
            return new ContactInfoActivitySubcomponentBuilder();
          }
        };
    this.profileActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };
    this.storiesActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent.Builder get() {
            return new StoriesActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindSearchActivity.SearchActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindSearchActivity.SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.addContactActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent.Builder get() {
            return new AddContactActivitySubcomponentBuilder();
          }
        };
    this.contactsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent.Builder get() {
            return new ContactsFragmentSubcomponentBuilder();
          }
        };
    this.callsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_BindCallsFragment.CallsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_BindCallsFragment.CallsFragmentSubcomponent.Builder get() {
            return new CallsFragmentSubcomponentBuilder();
          }
        };
    // The only service entry; its builder leads to a subcomponent that injects a single field.
    this.backgroundNotificationServiceSubcomponentBuilderProvider =
        new Provider<ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent.Builder>() {
          @Override
          public ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent.Builder get() {
            return new BackgroundNotificationServiceSubcomponentBuilder();
          }
        };
  }

  /**
   * The one entry point on the component interface for the application object. It must be called
   * for Storytime's injector fields to be filled.
   */
  @Override
  public void inject(Storytime storytime) {
    injectStorytime(storytime);
  }

  /**
   * Each call builds four new dispatchers, each over a freshly built 17-entry map. The calligraphy
   * config, by contrast, comes from a DoubleCheck provider and is the same object on every call.
   */
  private Storytime injectStorytime(Storytime instance) {
    Storytime_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    Storytime_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    Storytime_MembersInjector.injectDispatchingBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    Storytime_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    Storytime_MembersInjector.injectMCalligraphyConfig(instance, provideCalligraphyDefaultConfigProvider.get());
    return instance;
  }

  /**
   * Entry point for creating the component: set the application on the returned builder, then call
   * build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only the application can be set from outside. The three module fields are assigned in build
   * alone.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    /**
     * Modules missing at build time are created with their no-arg constructors. Nothing else in
     * this class assigns them, so each component gets new module instances.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Fails with an exception naming Application if application was never called, so the graph
      // is never wired without the object the database and session manager need.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The constructor runs initialize at once, so each build produces a separate graph with its
      // own singletons.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so the call can be chained into build.
     */
    @Override
    public Builder application(Application application) {
      // A null argument is rejected here, at the call, not later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Collects the SplashActivity being injected. The same builder pattern repeats for every class
   * in the injector map below.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityModule_BindSplashActivity.SplashActivitySubcomponent.Builder {
    /**
     * Stored only so build can check it was set; the subcomponent never reads it.
     */
    private SplashActivity seedInstance;

    @Override
    public ActivityModule_BindSplashActivity.SplashActivitySubcomponent build() {
      // Throws if seedInstance was never called with an activity, so a subcomponent cannot be
      // built without one.
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // Rejects null, so the requirement check in build only fails when seedInstance was skipped
      // entirely.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Inner, non-static class: it reads the enclosing component's provider fields, so every splash
   * injection shares the app-wide singletons.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityModule_BindSplashActivity.SplashActivitySubcomponent {
    /**
     * The builder argument is accepted but not read, because nothing injected here depends on the
     * seeded instance.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The session manager and the shared view-model factory are set before the activity is
     * returned to the caller.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same structure as the splash builder, for LoginActivity.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityModule_BindLoginActivity.LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for LoginActivity; it injects three fields from the enclosing component.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * LoginActivity is the only activity here that also receives a DAO directly: the call-history
     * DAO, besides the session manager and the view-model factory.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      // Goes through the DoubleCheck provider, so it is the same DAO object that
      // CallHistoryRepository holds.
      LoginActivity_MembersInjector.injectCallHistoryDao(instance, provideCallHistoryDaoProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the first password-reset screen; build requires seedInstance to have been called.
   */
  private final class ForgotPasswordFirstStepActivitySubcomponentBuilder
      extends ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent.Builder {
    private ForgotPasswordFirstStepActivity seedInstance;

    @Override
    public ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordFirstStepActivity.class);
      return new ForgotPasswordFirstStepActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgotPasswordFirstStepActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects a single field, so this screen reaches its dependencies only through view models.
   */
  private final class ForgotPasswordFirstStepActivitySubcomponentImpl
      implements ActivityModule_BindForgotPasswordFirstStepActivity.ForgotPasswordFirstStepActivitySubcomponent {
    private ForgotPasswordFirstStepActivitySubcomponentImpl(
        ForgotPasswordFirstStepActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ForgotPasswordFirstStepActivity activity) {
      injectForgotPasswordFirstStepActivity(activity);
    }

    /**
     * Only the view-model factory is set here; this screen receives no session manager.
     */
    private ForgotPasswordFirstStepActivity injectForgotPasswordFirstStepActivity(
        ForgotPasswordFirstStepActivity instance) {
      ForgotPasswordFirstStepActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the second password-reset screen, following the same seed-then-build rule.
   */
  private final class ForgotPasswordSecondStepActivitySubcomponentBuilder
      extends ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent.Builder {
    private ForgotPasswordSecondStepActivity seedInstance;

    @Override
    public ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordSecondStepActivity.class);
      return new ForgotPasswordSecondStepActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgotPasswordSecondStepActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Like the first reset step, this subcomponent injects just one field.
   */
  private final class ForgotPasswordSecondStepActivitySubcomponentImpl
      implements ActivityModule_BindForgotPasswordSecondStepActivity.ForgotPasswordSecondStepActivitySubcomponent {
    private ForgotPasswordSecondStepActivitySubcomponentImpl(
        ForgotPasswordSecondStepActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ForgotPasswordSecondStepActivity activity) {
      injectForgotPasswordSecondStepActivity(activity);
    }

    /**
     * The shared view-model factory is the only value written into the activity.
     */
    private ForgotPasswordSecondStepActivity injectForgotPasswordSecondStepActivity(
        ForgotPasswordSecondStepActivity instance) {
      ForgotPasswordSecondStepActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RegisterActivity; build throws if no activity was seeded.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, RegisterActivity.class);
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects the same two fields as the splash and home subcomponents.
   */
  private final class RegisterActivitySubcomponentImpl
      implements ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Gives the activity the app-wide session manager and the single view-model factory.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      RegisterActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the SMS-code screen; seedInstance rejects null.
   */
  private final class VerifySmsCodeActivitySubcomponentBuilder
      extends ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent.Builder {
    private VerifySmsCodeActivity seedInstance;

    @Override
    public ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VerifySmsCodeActivity.class);
      return new VerifySmsCodeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerifySmsCodeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for VerifySmsCodeActivity; it keeps no state of its own.
   */
  private final class VerifySmsCodeActivitySubcomponentImpl
      implements ActivityModule_BindVerifySmsCodeActivity.VerifySmsCodeActivitySubcomponent {
    private VerifySmsCodeActivitySubcomponentImpl(VerifySmsCodeActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(VerifySmsCodeActivity activity) {
      injectVerifySmsCodeActivity(activity);
    }

    /**
     * Injects the session manager and the view-model factory, in the same order as the register
     * screen.
     */
    private VerifySmsCodeActivity injectVerifySmsCodeActivity(VerifySmsCodeActivity instance) {
      VerifySmsCodeActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      VerifySmsCodeActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for HomeActivity, with the same seed requirement as the others.
   */
  private final class HomeActivitySubcomponentBuilder
      extends ActivityModule_BindHomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityModule_BindHomeActivity.HomeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, HomeActivity.class);
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The home screen's subcomponent; HomeViewModel itself is not built here but later, through the
   * view-model factory.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityModule_BindHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * HomeViewModel, reached through the factory set here, draws on six providers, while the
     * activity itself receives only these two fields.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatActivity; build checks that an activity was seeded.
   */
  private final class ChatActivitySubcomponentBuilder
      extends ActivityModule_BindChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public ActivityModule_BindChatActivity.ChatActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatActivity.class);
      return new ChatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ChatActivity; the chat view model is created later through the factory.
   */
  private final class ChatActivitySubcomponentImpl
      implements ActivityModule_BindChatActivity.ChatActivitySubcomponent {
    private ChatActivitySubcomponentImpl(ChatActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Here the view-model factory is set before the session manager; the order differs from most
     * activities, but the two calls do not depend on each other.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      ChatActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ContactsActivity; its module class is ActivityModule_BindContactActivity, spelled
   * without the s.
   */
  private final class ContactsActivitySubcomponentBuilder
      extends ActivityModule_BindContactActivity.ContactsActivitySubcomponent.Builder {
    private ContactsActivity seedInstance;

    @Override
    public ActivityModule_BindContactActivity.ContactsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ContactsActivity.class);
      return new ContactsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ContactsActivity with a single injected field.
   */
  private final class ContactsActivitySubcomponentImpl
      implements ActivityModule_BindContactActivity.ContactsActivitySubcomponent {
    private ContactsActivitySubcomponentImpl(ContactsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ContactsActivity activity) {
      injectContactsActivity(activity);
    }

    /**
     * No session manager is injected here, only the shared view-model factory.
     */
    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      ContactsActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the contact-info screen; seedInstance must be called before build.
   */
  private final class ContactInfoActivitySubcomponentBuilder
      extends ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent.Builder {
    private ContactInfoActivity seedInstance;

    @Override
    public ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ContactInfoActivity.class);
      return new ContactInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ContactInfoActivity; it writes one field.
   */
  private final class ContactInfoActivitySubcomponentImpl
      implements ActivityModule_BindContactInfoActivity.ContactInfoActivitySubcomponent {
    private ContactInfoActivitySubcomponentImpl(ContactInfoActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ContactInfoActivity activity) {
      injectContactInfoActivity(activity);
    }

    /**
     * The activity reaches ContactInfoViewModel, and through it the call-history repository, via
     * this factory.
     */
    private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
      ContactInfoActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileActivity, following the common seed-then-build rule.
   */
  private final class ProfileActivitySubcomponentBuilder
      extends ActivityModule_BindProfileActivity.ProfileActivitySubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public ActivityModule_BindProfileActivity.ProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProfileActivity.class);
      return new ProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ProfileActivity; the enclosing component supplies both values.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityModule_BindProfileActivity.ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Gives the profile screen the session manager as well as the factory that creates
     * ProfileViewModel.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      ProfileActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for StoriesActivity; build rejects a missing seed.
   */
  private final class StoriesActivitySubcomponentBuilder
      extends ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent.Builder {
    private StoriesActivity seedInstance;

    @Override
    public ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, StoriesActivity.class);
      return new StoriesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoriesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for StoriesActivity. No story-specific view model is in the view-model map, so
   * the factory offers this screen only the eight listed classes.
   */
  private final class StoriesActivitySubcomponentImpl
      implements ActivityModule_BindStoriesActivity.StoriesActivitySubcomponent {
    private StoriesActivitySubcomponentImpl(StoriesActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(StoriesActivity activity) {
      injectStoriesActivity(activity);
    }

    /**
     * Sets the session manager and the view-model factory, as for the splash screen.
     */
    private StoriesActivity injectStoriesActivity(StoriesActivity instance) {
      StoriesActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      StoriesActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SearchActivity; seedInstance must receive a non-null activity.
   */
  private final class SearchActivitySubcomponentBuilder
      extends ActivityModule_BindSearchActivity.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public ActivityModule_BindSearchActivity.SearchActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SearchActivity.class);
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SearchActivity, injecting one field.
   */
  private final class SearchActivitySubcomponentImpl
      implements ActivityModule_BindSearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * Only the shared view-model factory is written into the search screen.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AddContactActivity; build throws if no activity was seeded.
   */
  private final class AddContactActivitySubcomponentBuilder
      extends ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent.Builder {
    private AddContactActivity seedInstance;

    @Override
    public ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddContactActivity.class);
      return new AddContactActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddContactActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AddContactActivity; AddContactViewModel comes through the factory and uses
   * the shared contacts repository.
   */
  private final class AddContactActivitySubcomponentImpl
      implements ActivityModule_BindAddContactActivity.AddContactActivitySubcomponent {
    private AddContactActivitySubcomponentImpl(AddContactActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AddContactActivity activity) {
      injectAddContactActivity(activity);
    }

    /**
     * As on the chat screen, the factory is set before the session manager.
     */
    private AddContactActivity injectAddContactActivity(AddContactActivity instance) {
      AddContactActivity_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      AddContactActivity_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ContactsFragment. Its provider sits in the same map given to every dispatcher, and
   * the fragment dispatcher finds it by the fragment's exact class.
   */
  private final class ContactsFragmentSubcomponentBuilder
      extends FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent.Builder {
    private ContactsFragment seedInstance;

    @Override
    public FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ContactsFragment.class);
      return new ContactsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ContactsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ContactsFragment; like the activity ones, it reads only the enclosing
   * component's providers.
   */
  private final class ContactsFragmentSubcomponentImpl
      implements FragmentModule_BindContactsFragment.ContactsFragmentSubcomponent {
    private ContactsFragmentSubcomponentImpl(ContactsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ContactsFragment fragment) {
      injectContactsFragment(fragment);
    }

    /**
     * The fragment receives the same view-model factory object as the activities, since that
     * provider is wrapped in DoubleCheck.
     */
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CallsFragment, with the same null and seed checks.
   */
  private final class CallsFragmentSubcomponentBuilder
      extends FragmentModule_BindCallsFragment.CallsFragmentSubcomponent.Builder {
    private CallsFragment seedInstance;

    @Override
    public FragmentModule_BindCallsFragment.CallsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CallsFragment.class);
      return new CallsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CallsFragment; it writes one field.
   */
  private final class CallsFragmentSubcomponentImpl
      implements FragmentModule_BindCallsFragment.CallsFragmentSubcomponent {
    private CallsFragmentSubcomponentImpl(CallsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CallsFragment fragment) {
      injectCallsFragment(fragment);
    }

    /**
     * CallsViewModel, reached through this factory, shares the call-history repository with the
     * chat and contact-info view models.
     */
    private CallsFragment injectCallsFragment(CallsFragment instance) {
      CallsFragment_MembersInjector.injectViewModelFactory(instance, fairyViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the notification service, reached through the Service dispatcher set on Storytime.
   */
  private final class BackgroundNotificationServiceSubcomponentBuilder
      extends ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent.Builder {
    private BackgroundNotificationService seedInstance;

    @Override
    public ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BackgroundNotificationService.class);
      return new BackgroundNotificationServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BackgroundNotificationService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BackgroundNotificationService. It is the only one that does not inject the
   * view-model factory.
   */
  private final class BackgroundNotificationServiceSubcomponentImpl
      implements ServicesModule_ProvideBackgroundNotificationService.BackgroundNotificationServiceSubcomponent {
    private BackgroundNotificationServiceSubcomponentImpl(
        BackgroundNotificationServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BackgroundNotificationService service) {
      injectBackgroundNotificationService(service);
    }

    /**
     * Writes one field and returns the same service object it was given.
     */
    private BackgroundNotificationService injectBackgroundNotificationService(BackgroundNotificationService instance) {
      // The service gets the same session manager instance the HTTP interceptors and the
      // activities use, because that provider is a DoubleCheck singleton.
      BackgroundNotificationService_MembersInjector.injectSessionManager(instance, providesSessionManagerProvider.get());
      return instance;
    }
  }
}
