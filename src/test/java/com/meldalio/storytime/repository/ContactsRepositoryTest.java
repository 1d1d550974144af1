/*
 * Runs ContactsRepository with an in-memory database and an OkHttp client whose interceptor
 * answers every request locally: paths ending in /accept get ACCEPTED, every other path the
 * two-contact CONTACTS list. Network callbacks run on OkHttp's threads, so tests first wait for
 * the client to finish its calls, then drain the app executors and, for contact lookups, idle the
 * main looper before checking results. The tests cover a loaded list replacing stored rows,
 * lookups reading the table while the list is empty, an accept before loading not blocking a later
 * load, and logout stopping lookups from answering.
 */
package com.meldalio.storytime.repository;

import android.app.Application;
import android.os.Looper;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.model.contact.ContactEntity;
import com.meldalio.storytime.repository.resource.Resource;
import com.meldalio.storytime.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts table that ContactsRepository rewrites from the server's list, and the lookup that
 * falls back to it while the in-memory list is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsRepositoryTest {

    /**
     * Two contacts, ids 7 and 8, returned for every request that is not an accept.
     */
    private static final String CONTACTS = "{\"contacts\":["
            + "{\"id\":7,\"phone\":\"+40700000007\",\"first_name\":\"Bo\",\"last_name\":\"Ion\",\"avatar_url\":\"http://host/7.jpg\"},"
            + "{\"id\":8,\"phone\":\"+40700000008\",\"first_name\":\"Ana\",\"last_name\":\"Pop\",\"avatar_url\":\"\"}]}";

    /**
     * The friend object an accept returns, the same person as contact 8 of the list.
     */
    private static final String ACCEPTED = "{\"friend\":"
            + "{\"id\":8,\"phone\":\"+40700000008\",\"first_name\":\"Ana\",\"last_name\":\"Pop\",\"avatar_url\":\"\"}}";

    private final AppExecutors executors = new AppExecutors();
    private final SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
    private FairyDb db;
    private OkHttpClient client;
    private ApiInterface api;

    @Before
    public void setUp() {
        db = DataTestSupport.inMemoryDb();
        // No socket is opened: the interceptor builds each 200 response itself, choosing the body
        // by the request path.
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"),
                                chain.request().url().encodedPath().endsWith("/accept") ? ACCEPTED : CONTACTS))
                        .build())
                .build();
        api = DataTestSupport.api(client);
    }

    @After
    public void tearDown() {
        DataTestSupport.close(db);
    }

    @Test
    public void serverListReplacesTheStoredContacts() throws Exception {
        // Contact 3 is in the table but not in the server list, so it must be gone once the list
        // is loaded.
        db.contactDao().insertContact(new ContactEntity(3, "Old", "Friend", "", "+40700000003"));
        ContactsRepository repository = new ContactsRepository(api, db.contactDao(), executors, sessionManager);

        repository.sendGetContactsRequest();
        // Shutting the dispatcher's executor down and awaiting termination lets the enqueued call
        // finish; the client accepts no further calls afterwards, so this test makes only one.
        client.dispatcher().executorService().shutdown();
        assertTrue(client.dispatcher().executorService().awaitTermination(10, TimeUnit.SECONDS));
        // Any work the response hands to the app executors runs only after the call has ended, so
        // they are drained after it.
        DataTestSupport.drain(executors);

        assertEquals(Resource.Status.SUCCESS, repository.getContacts().getValue().status);
        assertEquals(2, repository.getContacts().getValue().data.size());
        // The list did not merge with the table: the old contact was removed.
        assertNull(db.contactDao().getSpecificContactByPhoneNumber("+40700000003"));
        ContactEntity stored = db.contactDao().getSpecificContactByPhoneNumber("+40700000007");
        // Id, last name and avatar URL are stored as the server sent them.
        assertEquals(7, stored.getId());
        assertEquals("Ion", stored.getLastName());
        assertEquals("http://host/7.jpg", stored.getAvatarUrl());
    }

    @Test
    public void lookupBeforeTheListIsLoadedReadsTheStoredContacts() throws Exception {
        // Only the table holds contact 7; this test never loads the repository's in-memory list.
        db.contactDao().insertContact(new ContactEntity(7, "Bo", "Ion", "", "+40700000007"));
        ContactsRepository repository = new ContactsRepository(api, db.contactDao(), executors, sessionManager);
        List<Contact> found = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        ContactsRepository.GetContact callback = new ContactsRepository.GetContact() {
            @Override
            public void onSuccess(Contact contact) {
                found.add(contact);
            }

            @Override
            public void onFailure() {
                missing.add("failure");
            }
        };

        repository.getContact("+40700000007", callback);
        // This number is in neither the list nor the table, so it must end in onFailure.
        repository.getContact("+40700000009", callback);
        DataTestSupport.drain(executors);
        // Runs callbacks posted to the main looper after the executor work has finished.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, found.size());
        assertEquals(7, found.get(0).getId());
        // The full name is first and last name joined by one space.
        assertEquals("Bo Ion", found.get(0).getFullName());
        assertEquals(1, missing.size());
    }

    @Test
    public void acceptBeforeTheListIsLoadedStillFetchesTheList() throws Exception {
        ContactsRepository repository = new ContactsRepository(api, db.contactDao(), executors, sessionManager);

        // The accept for request id 12 is sent before any list has been loaded.
        repository.sendAcceptConctactRequest("12");
        awaitCalls();
        repository.sendGetContactsRequest();
        awaitCalls();

        // Both contacts of CONTACTS arrive, so the earlier accept did not stop the list from
        // loading.
        assertEquals(2, repository.getContacts().getValue().data.size());
    }

    @Test
    public void afterLogoutTheLookupNoLongerAnswersWithTheOldAccountsContacts() throws Exception {
        ContactsRepository repository = new ContactsRepository(api, db.contactDao(), executors, sessionManager);
        repository.sendGetContactsRequest();
        awaitCalls();
        DataTestSupport.drain(executors);
        List<String> answers = new ArrayList<>();

        // Logs out after the list and table both hold contact 7, which the lookup must no longer
        // return.
        sessionManager.logout();
        repository.getContact("+40700000007", new ContactsRepository.GetContact() {
            @Override
            public void onSuccess(Contact contact) {
                answers.add("found");
            }

            @Override
            public void onFailure() {
                answers.add("failure");
            }
        });
        DataTestSupport.drain(executors);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one answer, and it is a failure: a found contact or a second answer would both
        // change this string.
        assertEquals("[failure]", answers.toString());
    }

    /** Waits until the client has no call left; its callbacks run on the call's own thread. */
    private void awaitCalls() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Running and queued calls are counted together, so a call enqueued but not yet started
        // still counts; after ten seconds the loop stops waiting without failing.
        while (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
