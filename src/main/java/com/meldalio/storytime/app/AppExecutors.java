package com.meldalio.storytime.app;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared executors: database work runs one task at a time on the disk thread, in the order it was
 * submitted; results go back to the main thread.
 */
@Singleton
public class AppExecutors {

    private final Executor diskIO;

    private final Executor mainThread;

    @Inject
    public AppExecutors() {
        // A single thread keeps database tasks in the order they were submitted and never runs two
        // at once.
        this.diskIO = Executors.newSingleThreadExecutor();
        this.mainThread = new MainThreadExecutor();
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Always posted, never run inline, even when the caller is already on the main thread.
            mainThreadHandler.post(command);
        }
    }
}
