package com.meldalio.storytime.repository;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.persistence.room.Room;

import com.meldalio.storytime.api.ApiInterface;
import com.meldalio.storytime.app.AppExecutors;
import com.meldalio.storytime.db.FairyDb;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertTrue;

/**
 * An in-memory FairyDb with LiveData work run inline, the API on a test client, and a wait for the
 * disk executor's queue.
 */
final class DataTestSupport {

    /**
     * Sets the inline task delegate before Room is built, so that LiveData queries run and publish
     * synchronously. Pair every call with close(), which resets the delegate.
     */
    static FairyDb inMemoryDb() {
        runArchTasksInline();
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FairyDb.class)
                .allowMainThreadQueries().build();
    }

    /** LiveData and Room work runs inline, on whichever thread asks, as if it were the main one. */
    static void runArchTasksInline() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                // Reporting every thread as main keeps LiveData's main-thread checks from throwing
                // when a test thread sets a value.
                return true;
            }
        });
    }

    static void close(FairyDb db) {
        db.close();
        // Clearing the delegate brings back the default executors, so the inline one does not
        // carry over into the next test.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Queues a countdown behind the disk work already submitted. If diskIO runs its tasks in
     * order, this returns only after that work is done. It fails the test after 10 seconds.
     */
    static void drain(AppExecutors executors) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        executors.diskIO().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The app's API on the given client, its callbacks run on the call's own thread. */
    static ApiInterface api(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl("https://api.example/mobileapp/")
                .client(client)
                .callbackExecutor(Runnable::run)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * An active observer is what starts a Room LiveData's query. With tasks inline, the value is
     * already set when it is read. The result is null if nothing was published.
     */
    static <T> T observe(LiveData<T> liveData) {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        T value = liveData.getValue();
        liveData.removeObserver(observer);
        return value;
    }
}
