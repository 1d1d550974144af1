/*
 * Checks that UserRepository finishes a user fetch with SUCCESS when the server answers 204 with
 * an empty body. The API runs on an OkHttp client whose interceptor builds the reply itself, so no
 * request leaves the process. Retrofit callbacks run on OkHttp's dispatcher thread. Arch tasks run
 * inline there and report that thread as the main one, so LiveData accepts the result. The test
 * waits by shutting down the dispatcher's executor and awaiting its termination.
 */
package com.meldalio.storytime.repository;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;

import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The signed-in user that UserRepository fetches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest {

    @Before
    public void setUp() {
        // The user is published from the call's own thread.
        DataTestSupport.runArchTasksInline();
    }

    @After
    public void tearDown() {
        // Restores the default arch executor so that later tests in the same JVM do not inherit
        // the inline delegate.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void userAnswerWithoutABodyEndsTheFetch() throws Exception {
        // The interceptor never calls proceed, so this canned 204 reply is all Retrofit sees, and
        // Retrofit hands a 204 to the callback with a null body.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(204)
                        .message("No Content")
                        .body(ResponseBody.create(null, ""))
                        .build())
                .build();
        UserRepository repository = new UserRepository(new SessionManager(RuntimeEnvironment.getApplication()),
                DataTestSupport.api(client));

        repository.retrieveUser();
        // Shutting down lets the enqueued call finish. Because the callback runs on that same
        // thread, the user is already set once termination is reached.
        client.dispatcher().executorService().shutdown();
        assertTrue(client.dispatcher().executorService().awaitTermination(10, TimeUnit.SECONDS));

        // Even with no body, the fetch must end in SUCCESS and not stay loading or fail.
        assertEquals(Resource.Status.SUCCESS, repository.getUser().getValue().status);
    }
}
