/*
 * Stand-in for the Play expansion downloader's DownloaderService, the base of the app's download
 * service. Before any download it asks the licensing server stand-in, which always refuses: the
 * state goes from STATE_FETCHING_URL to STATE_FAILED_UNLICENSED and nothing is downloaded. No key
 * is made or checked here (getPublicKey and getSALT would verify and store a licensed answer,
 * which never comes). The state is kept in shared preferences; a download is required unless one
 * was completed. Clients connect in process (see DownloaderClientMarshaller) to the one instance
 * of each service class, which is made on first use when the platform has not started it.
 */
package com.google.android.vending.expansion.downloader;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class DownloaderService extends Service implements IDownloaderService {

    private static final String TAG = "LVLDL";
    private static final String PREFS_NAME = "com.google.android.vending.expansion.downloader";
    private static final String KEY_STATE = "state";
    private static final String KEY_FLAGS = "flags";
    private static final Map<Class<?>, DownloaderService> services = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IStub serviceStub;
    private IDownloaderClient client;
    private int state;

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public void onCreate() {
        super.onCreate();
        serviceStub = DownloaderServiceMarshaller.CreateStub(this);
        state = prefs().getInt(KEY_STATE, IDownloaderClient.STATE_IDLE);
        synchronized (services) {
            services.put(getClass(), this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceStub.getMessenger().getBinder();
    }

    static DownloaderService obtain(Context context, Class<?> serviceClass) {
        synchronized (services) {
            DownloaderService service = services.get(serviceClass);
            if (service == null) {
                try {
                    service = (DownloaderService) serviceClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + serviceClass.getName(), e);
                }
                service.attachBaseContext(context.getApplicationContext());
                service.onCreate();
            }
            return service;
        }
    }

    /**
     * The service must be declared in the manifest, or NameNotFoundException is thrown.
     */
    static int startDownloadServiceIfRequired(Context context, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        context.getPackageManager().getServiceInfo(new ComponentName(context, serviceClass), 0);
        // Unlike the library, the expansion files on disk are not checked here, and
        // DOWNLOAD_REQUIRED is never returned.
        DownloaderService service = obtain(context, serviceClass);
        if (service.state == IDownloaderClient.STATE_COMPLETED) {
            return DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED;
        }
        service.checkLicense();
        return DownloaderClientMarshaller.LVL_CHECK_REQUIRED;
    }

    Messenger getMessenger() {
        return serviceStub.getMessenger();
    }

    /**
     * The licensing server's answer arrives later on the main thread, unless the check was paused
     * meanwhile.
     */
    private void checkLicense() {
        setState(IDownloaderClient.STATE_FETCHING_URL);
        handler.post(() -> {
            if (state == IDownloaderClient.STATE_FETCHING_URL) {
                Log.w(TAG, "Licence check for " + getPackageName() + ": not licensed");
                setState(IDownloaderClient.STATE_FAILED_UNLICENSED);
            }
        });
    }

    private void setState(int newState) {
        state = newState;
        prefs().edit().putInt(KEY_STATE, newState).apply();
        if (client != null) {
            client.onDownloadStateChanged(newState);
        }
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void requestPauseDownload() {
        if (state == IDownloaderClient.STATE_FETCHING_URL) {
            setState(IDownloaderClient.STATE_PAUSED_BY_REQUEST);
        }
    }

    @Override
    public void requestContinueDownload() {
        if (state != IDownloaderClient.STATE_COMPLETED && state != IDownloaderClient.STATE_FETCHING_URL) {
            checkLicense();
        }
    }

    @Override
    public void setDownloadFlags(int flags) {
        // Stored but never read in this stub; the library reads these flags to allow downloads
        // over cellular.
        prefs().edit().putInt(KEY_FLAGS, flags).apply();
    }

    @Override
    public void requestDownloadStatus() {
        if (client != null) {
            client.onDownloadStateChanged(state);
        }
    }

    @Override
    public void onClientUpdated(Messenger clientMessenger) {
        client = clientMessenger == null ? null : DownloaderClientMarshaller.CreateProxy(clientMessenger);
        requestDownloadStatus();
    }
}
