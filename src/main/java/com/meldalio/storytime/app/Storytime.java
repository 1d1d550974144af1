package com.meldalio.storytime.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.utils.Utils;
import com.meldalio.storytime.agora.chat.WorkerThread;
import com.meldalio.storytime.injection.DaggerAppComponent;
import com.onesignal.OneSignal;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: builds the Dagger graph and hands out its injectors, sets up fonts, push
 * and the utilities, and owns the worker thread that runs the calls.
 */
public class Storytime extends Application implements HasActivityInjector, HasSupportFragmentInjector,
        HasServiceInjector, HasBroadcastReceiverInjector {

    /**
     * True while the home screen is in the foreground; the notification service reads it to decide
     * how to announce an incoming call.
     */
    public static boolean mainActivityActive;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    CalligraphyConfig mCalligraphyConfig;

    /**
     * Created on first use by getWorkerThread; this class never stops or clears it.
     */
    private WorkerThread mWorkerThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the injected fields used below, including the font config, are
        // null until it does.
        DaggerAppComponent.builder().application(this).build().inject(this);
        // Needs the injected config, so it comes after inject.
        CalligraphyConfig.initDefault(mCalligraphyConfig);
        Utils.init(this);
        OneSignal.startInit(this).init();
    }

    /**
     * Starts the worker thread on first use and waits until it takes calls.
     */
    public synchronized WorkerThread getWorkerThread() {
        // Synchronized so that callers racing on first use start only one thread.
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();
            // Blocks until the thread has its handler, so the caller can queue work on it at once.
            mWorkerThread.waitForReady();
        }
        return mWorkerThread;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return dispatchingBroadcastReceiverInjector;
    }
}
