/*
 * Drives NetworkModule's authenticator and header interceptor directly, with OkHttp clients whose
 * last interceptor answers in place of a server, so no socket is opened. Before each test the
 * session holds an expired access token, a refresh token and a logged-in flag. One test makes the
 * refresh fail on the network and checks the session stays logged in. The other holds a refresh
 * open on a latch, sends a second request meanwhile through the header interceptor, and checks
 * that request leaves with the refreshed token.
 */
package com.meldalio.storytime.injection;

import android.app.Application;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.device.Phone;
import com.meldalio.storytime.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The token refresh that NetworkModule's authenticator runs on a 401, and the header interceptor
 * that sends the session's token, as the app's OkHttp client joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {

    private final NetworkModule module = new NetworkModule();
    private SessionManager session;

    @Before
    public void setUp() {
        // Constructed only for its side effects; the instance is not kept.
        new Phone();
        session = new SessionManager(RuntimeEnvironment.getApplication());
        // Expired access token, refresh token and logged-in flag are the state the authenticator
        // starts from when it gets a 401.
        session.setAccessToken("expired");
        session.setRefreshToken("refresh");
        session.setUserIsLoggedIn(true);
    }

    @Test
    public void refreshThatFailsOnTheNetworkLeavesTheSessionLoggedIn() {
        // The fake server throws before giving any response, as a dropped connection would on the
        // refresh call.
        Authenticator authenticator = module.providesAuthenticator(() -> api(chain -> {
            throw new IOException("offline");
        }), session);
        try {
            // The route argument is null; only the 401 response is handed in.
            authenticator.authenticate(null, unauthorized());
            fail("the refresh's network error reaches the caller");
        } catch (IOException expected) {
            // A network failure during the refresh must not log the user out.
            assertTrue(session.getUserIsLoggedIn());
        }
    }

    @Test
    public void requestSentDuringARefreshWaitsForTheNewToken() throws Exception {
        // refreshing opens once the refresh request reaches the fake server; answer holds that
        // request there until the test releases it, so the second request is sent while the
        // refresh is still in flight.
        CountDownLatch refreshing = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        Authenticator authenticator = module.providesAuthenticator(() -> api(chain -> {
            refreshing.countDown();
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The refresh answer carries new access and refresh tokens for the session to store.
            return json(chain.request(), "{\"access_token\":\"fresh\",\"refresh_token\":\"refresh2\"}");
        }), session);
        Thread refresh = new Thread(() -> {
            try {
                authenticator.authenticate(null, unauthorized());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        refresh.start();
        // Waiting here ensures the refresh is under way before the other request starts.
        assertTrue(refreshing.await(10, TimeUnit.SECONDS));

        // A readable default, so a request that never reaches the capturing interceptor fails the
        // assertion with a clear value.
        AtomicReference<String> sent = new AtomicReference<>("(nothing sent)");
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(module.providesCustomHeaderInterceptor(session))
                .addInterceptor(chain -> {
                    sent.set(chain.request().header("Authorization"));
                    return json(chain.request(), "{}");
                })
                .build();
        Thread other = new Thread(() -> {
            try {
                client.newCall(new Request.Builder().url("https://api.example/mobileapp/api/user").build()).execute();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        other.start();
        // Gives the other request up to half a second to start, and to block if it waits on the
        // refresh, before the refresh is released.
        other.join(500);
        answer.countDown();
        refresh.join(10000);
        other.join(10000);

        // Bearer expired here would mean the interceptor read the token before the refresh stored
        // the new one.
        assertEquals("Bearer fresh", sent.get());
    }

    /**
     * Builds the ApiInterface the authenticator is given, with the same header interceptor ahead
     * of the fake server, so the refresh call itself also passes through the session's headers.
     */
    private ApiInterface api(Interceptor server) {
        return new Retrofit.Builder()
                .baseUrl("https://api.example/mobileapp/")
                .client(new OkHttpClient.Builder()
                        .addInterceptor(module.providesCustomHeaderInterceptor(session))
                        .addInterceptor(server)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * A 401 answer to a request that carried the expired token, in the shape the authenticator
     * receives it.
     */
    private Response unauthorized() {
        Request request = new Request.Builder().url("https://api.example/mobileapp/api/user")
                .header("Authorization", "Bearer expired").build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401)
                .message("Unauthorized").body(ResponseBody.create(null, "")).build();
    }

    /**
     * Wraps a JSON body in a 200 response for the given request.
     */
    private static Response json(Request request, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }
}
