/*
 * Runs CallHistoryRepository against an in-memory database and calls DataTestSupport.drain on the
 * executors after each step, so every background write or read has finished before the next one.
 * In the first two tests saving and loading use separate repository instances, so what is checked
 * comes from the database rather than a cached list. The third test saves a call, marks it with
 * insertCallHistory and checks the row is updated in place rather than duplicated.
 */
package com.meldalio.storytime.repository;

import android.app.Application;

import com.meldalio.storytime.api.model.Contact;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.FairyDb;
import com.meldalio.storytime.model.call.CallType;
import com.meldalio.storytime.model.callhistory.CallHistoryEntity;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A finished call saved by CallHistoryRepository and read back from the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallHistoryRepositoryTest {

    /**
     * Real executors; each step is followed by DataTestSupport.drain instead of swapping in
     * synchronous ones.
     */
    private final AppExecutors executors = new AppExecutors();
    /**
     * The session's user phone scopes the history rows, as the getAll call in the last test shows.
     */
    private final SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
    private FairyDb db;

    @Before
    public void setUp() {
        // A fresh database per test, closed in tearDown, so rows never carry over between tests.
        db = DataTestSupport.inMemoryDb();
    }

    @After
    public void tearDown() {
        DataTestSupport.close(db);
    }

    @Test
    public void savedCallIsReadBackFromTheDatabase() throws Exception {
        // ContactEntity takes id 7, first name, last name, avatar URL and phone.
        Contact contact = new Contact(new ContactEntity(7, "Bo", "Ion", "http://host/7.jpg", "+40700000007"));
        // Arguments in the order the repository declares and ChatViewModel passes them.
        new CallHistoryRepository(db.callHistoryDao(), executors, sessionManager)
                .saveCallHistory("+40700000007", contact, 1500000000000L, CallType.MADE_CALL.getCode(), "lrrh_title", 95);
        // Waits for the background insert before a second repository reads the table.
        DataTestSupport.drain(executors);

        CallHistoryRepository repository = new CallHistoryRepository(db.callHistoryDao(), executors, sessionManager);
        // Fills the repository's LiveData; getValue below reads it without an observer.
        repository.sendGetCallHistoryRequest();
        DataTestSupport.drain(executors);

        Resource<List<CallHistoryEntity>> history = repository.getCallHistory().getValue();
        assertEquals(Resource.Status.SUCCESS, history.status);
        assertEquals(1, history.data.size());
        CallHistoryEntity call = history.data.get(0);
        assertEquals("+40700000007", call.getPhoneNumber());
        assertEquals("Bo", call.getFirstName());
        // Start time and duration come back unchanged, so nothing converts units between save and
        // load.
        assertEquals(1500000000000L, call.getCallStartTime());
        assertEquals(95, call.getCallDurationInSeconds());
        assertEquals(CallType.MADE_CALL.getCode(), call.getCallType());
        assertEquals("lrrh_title", call.getStoryName());
    }

    @Test
    public void callSavedBeforeTheHistoryIsLoadedKeepsTheStoredCalls() throws Exception {
        Contact contact = new Contact(new ContactEntity(7, "Bo", "Ion", "", "+40700000007"));
        new CallHistoryRepository(db.callHistoryDao(), executors, sessionManager)
                .saveCallHistory("+40700000007", contact, 1000L, CallType.MADE_CALL.getCode(), "upv_title", 30);
        DataTestSupport.drain(executors);

        CallHistoryRepository repository = new CallHistoryRepository(db.callHistoryDao(), executors, sessionManager);
        // This save runs on a repository whose list is still unloaded, yet the row saved earlier
        // must survive the later load: one stored plus one new gives two.
        repository.saveCallHistory("+40700000007", contact, 2000L, CallType.MISSED_CALL.getCode(), "upv_title", 0);
        DataTestSupport.drain(executors);
        repository.sendGetCallHistoryRequest();
        DataTestSupport.drain(executors);

        assertEquals(2, repository.getCallHistory().getValue().data.size());
    }

    @Test
    public void markingACallRewritesItsRowInPlace() throws Exception {
        CallHistoryRepository repository = new CallHistoryRepository(db.callHistoryDao(), executors, sessionManager);
        Contact contact = new Contact(new ContactEntity(7, "Bo", "Ion", "", "+40700000007"));
        repository.saveCallHistory("+40700000007", contact, 1000L, CallType.MISSED_CALL.getCode(), "upv_title", 30);
        DataTestSupport.drain(executors);
        // The call is looked up by its start time as a string, 1000L becoming "1000"; a freshly
        // saved call has no use-with-app mark.
        assertNull(repository.getSpecificCallHistorySync("1000").getUseWithApp());
        repository.sendGetCallHistoryRequest();
        DataTestSupport.drain(executors);

        repository.insertCallHistory("1000", "video");
        DataTestSupport.drain(executors);

        assertEquals("video", repository.getSpecificCallHistorySync("1000").getUseWithApp());
        // Still one row for the user's phone, so the mark rewrote the existing row instead of
        // inserting a second.
        assertEquals(1, db.callHistoryDao().getAll(sessionManager.getUserPhone()).size());
        // Reloading the list shows the mark reached the database, not only the cached list.
        repository.sendGetCallHistoryRequest();
        DataTestSupport.drain(executors);
        assertEquals("video", repository.getCallHistory().getValue().data.get(0).getUseWithApp());
    }
}
