/*
 * Builds the app's HTTP stack for dependency injection: a Gson converter and an OkHttp client feed
 * a Retrofit instance, which yields the ApiInterface. Outgoing requests pass the header
 * interceptor first, which adds Accept and, when the session is logged in, the bearer token. They
 * then pass BASIC logging and then the empty-body interceptor, which rewrites near-empty JSON or
 * HTML bodies to "{}". On a 401 the authenticator either retries with a token another thread has
 * already stored or refreshes the tokens through ApiInterface itself. The authenticator and the
 * header interceptor coordinate through the static REFRESH_LOCK and the session's logged-in flag.
 */
package com.meldalio.storytime.injection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.api.customdeserializers.IntegerTypeAdapterForNull;
import com.meldalio.storytime.api.customdeserializers.StringTypeAdapterForNull;
import com.meldalio.storytime.api.request.RefreshTokenRequest;
import com.meldalio.storytime.api.response.LoginResponse;
import com.meldalio.storytime.utils.SessionManager;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    private static final String BASE_URL = "https://api.example/mobileapp/";
    private static final int UNAUTHORIZED_RESPONSE_CODE = 401;
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
    private static final MediaType MEDIA_TYPE_HTML = MediaType.parse("text/html; charset=UTF-8");
    /**
     * Static, so every module instance shares this one monitor, as do the authenticator and the
     * header interceptor.
     */
    private static final Object REFRESH_LOCK = new Object();

    /**
     * The system property storytime.api.baseUrl overrides BASE_URL; Retrofit needs the trailing "/".
     */
    static String resolveBaseUrl() {
        String url = System.getProperty("storytime.api.baseUrl");
        if (url == null || url.trim().isEmpty()) {
            return BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * ApiInterface is taken lazily because ApiInterface depends on Retrofit, Retrofit on the
     * OkHttpClient, and the client on this authenticator; the lazy handle is only resolved inside
     * authenticate, after the graph exists. OkHttp calls authenticate after a challenge response:
     * returning a request resends it, and returning null hands the 401 back to the caller.
     */
    @Provides
    @Singleton
    Authenticator providesAuthenticator(final Lazy<ApiInterface> apiInterfaceLazy, final SessionManager sessionManager) {
        return new Authenticator() {
            @Nullable
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                // One refresh at a time: the header interceptor takes the same lock, so while the
                // flag is down no other request goes out without a token.
                synchronized (REFRESH_LOCK) {
//                If user is not logged in we should do nothing
                    boolean loggedIn = response.code() == UNAUTHORIZED_RESPONSE_CODE && sessionManager.getUserIsLoggedIn();
                    if (loggedIn) {
                        if (apiInterfaceLazy.get() != null) {
                            // Example: the failed request carried "Bearer abc" but the session now
                            // holds "xyz". The strings differ, so the request is resent with
                            // "Bearer xyz" and no refresh is made.
                            String authorization = String.format("Bearer %s", sessionManager.getAccessToken());
                            // Another thread refreshed the token while this request was out: retry with it.
                            if (!authorization.equals(response.request().header("Authorization"))) {
                                return response.request().newBuilder().header("Authorization", authorization).build();
                            }
//                        When this is getting executed it means that the token has expired so we should refresh it
//                        Need to set userIsLoggedIn to false, otherwise even the refresh request won't be able to execute
//                        since the token is expired
                            sessionManager.setUserIsLoggedIn(false);
                            LoginResponse loginResponse;
                            try {
                                // execute() runs synchronously on this thread through the same
                                // client, and Java monitors are reentrant, so the refresh call's
                                // header interceptor enters REFRESH_LOCK without blocking. With
                                // the flag down it sends no Authorization header, and a 401 on the
                                // refresh call comes back here and returns null instead of
                                // refreshing again.
                                loginResponse = sendRefreshTokenRequest(sessionManager.getRefreshToken(), apiInterfaceLazy.get());
                            } finally {
                                // Also after a failed refresh (a null body or a network error), so the
                                // session stays marked logged in with the old tokens.
                                sessionManager.setUserIsLoggedIn(true);
                            }
//                        Now that we refreshed the token, let's mark ourselves as logged in once again.
                            if (loginResponse != null) {
                                // Both tokens are stored before the lock is released, so waiting
                                // threads read the new pair and take the retry-with-current-token
                                // branch instead of refreshing a second time.
                                sessionManager.setRefreshToken(loginResponse.getRefreshToken());
                                sessionManager.setAccessToken(loginResponse.getAccessToken());
                                return response.request().newBuilder()
                                        .header("Authorization", String.format("Bearer %s", sessionManager.getAccessToken()))
                                        .build();
                            }
                        }
                    }
                    // Reached for non-401 codes, while the flag is down, when the lazy
                    // ApiInterface is null, or when the refresh body was null; OkHttp then returns
                    // the 401 response to the caller. An IOException from the refresh propagates
                    // out instead of reaching here.
                    return null;
                }
            }
        };
    }
    /**
     * Retrofit's body() is null for a non-2xx response, which the caller treats as a failed
     * refresh; network errors surface as IOException.
     */
    private LoginResponse sendRefreshTokenRequest(String token, ApiInterface apiInterface) throws IOException {
        Call<LoginResponse> refreshCall = apiInterface.refreshToken(new RefreshTokenRequest(token));
        return refreshCall.execute().body();
    }


    /**
     * Added first to the client, so the token is set before logging and the network see the
     * request. Requests that the authenticator resends do not pass back through this interceptor,
     * which is why the authenticator writes the header itself.
     */
    @Provides
    @Named("headerInterceptor")
    @Singleton
    Interceptor providesCustomHeaderInterceptor(final SessionManager sessionManager) {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Request requestWithToken;
                Request.Builder requestBuilder = chain.request().newBuilder();
//                Accept always json
                requestBuilder.addHeader("Accept", "application/json");
//              Setup authorization header
                synchronized (REFRESH_LOCK) {
                    // Reading the flag and the token under the lock means a request never picks up
                    // a token halfway through a refresh. header() replaces any Authorization the
                    // caller set, while addHeader above appends.
                    if (sessionManager.getUserIsLoggedIn()) {
                        requestBuilder.header("Authorization", String.format("Bearer %s", sessionManager.getAccessToken()));
                    }
                }
                requestWithToken = requestBuilder.build();
//              continue
                return chain.proceed(requestWithToken);
            }
        };
    }

    @Provides
    @Named("emptyBodyInterceptor")
    @Singleton
    Interceptor providesEmptyBodyInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                ResponseBody body = response.body();
                MediaType mediaType = body.contentType();

                // Only bodies whose content type equals one of the two constants are read; other
                // bodies, and bodies with no type, are returned as they came.
                if (mediaType != null && (mediaType.equals(MEDIA_TYPE_JSON) || mediaType.equals(MEDIA_TYPE_HTML))) {
                    // string() consumes the stream, so the response must be rebuilt with a new
                    // body that holds the same text.
                    String bodyString = body.string();
                    // Example: "", "[]" and "{}" (two characters or fewer) all become "{}"; "[1]"
                    // has three characters and passes through unchanged.
                    if (bodyString.length() <= 2) {
                        bodyString = "{}";
                    }
                    return response.newBuilder()
                            .body(ResponseBody.create(mediaType, bodyString))
                            .build();
                } else {
                    return response;
                }
            }
        };
    }

    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                      Authenticator authenticator,
                                      @Named("headerInterceptor") Interceptor headerInterceptor,
                                      @Named("emptyBodyInterceptor") Interceptor emptyBodyInterceptor) {
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back, so the empty-body rewrite is done before logging and header handling see the
        // response. Connect, write and read each time out after 20 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .authenticator(authenticator)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(emptyBodyInterceptor)
                .build();
    }

    @Provides
    @Singleton
    GsonConverterFactory providesGsonConverterFactory() {
        // The custom Integer and String adapters replace Gson's defaults for those boxed types.
        // serializeNulls writes null fields as JSON null in request bodies instead of dropping
        // them, and setLenient relaxes Gson's parsing of malformed JSON.
        return GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapterForNull())
                .registerTypeAdapter(String.class, new StringTypeAdapterForNull())
                .serializeNulls()
                .setLenient()
                .create());
    }

    @Provides
    @Singleton
    Retrofit providesRetrofit(GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
        // The system property is read each time this method builds a Retrofit, not per request.
        return new Retrofit
                .Builder()
                .baseUrl(resolveBaseUrl())
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .build();
    }

    @Provides
    @Singleton
    ApiInterface providesApiInterface(Retrofit retrofit) {
        // Retrofit builds a proxy implementation of ApiInterface whose calls go through the client
        // configured above.
        return retrofit.create(ApiInterface.class);
    }

}
