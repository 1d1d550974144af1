package com.meldalio.storytime.injection;

import android.app.Application;

import com.meldalio.storytime.R;
import com.meldalio.storytime.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Provides the application-wide singletons: the session manager and the Calligraphy config that
 * the Application installs as the default.
 */
@Module
public class AppModule {

    /**
     * One SessionManager is built on the Application context, and every injected class shares it.
     */
    @Provides
    @Singleton
    SessionManager providesSessionManager(Application application) {
        return new SessionManager(application);
    }

    /**
     * Views take their font from the fontPath attribute; without one they keep the theme's font.
     */
    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyDefaultConfig() {
        // Only the font attribute is set; the builder's defaults cover everything else.
        return new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build();
    }
}
