/*
 * Stand-in for the Play expansion downloader's DownloaderClientMarshaller: the app's end of the
 * connection with the download service. Calls travel as Messages through Messengers, in process;
 * connecting binds to the one instance of the service class this process runs.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class DownloaderClientMarshaller {

    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int LVL_CHECK_REQUIRED = 1;

    private static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;
    private static final int MSG_ONDOWNLOADPROGRESS = 11;
    private static final int MSG_ONSERVICECONNECTED = 12;

    /**
     * How the service reaches a client through the client's Messenger.
     */
    public static IDownloaderClient CreateProxy(final Messenger messenger) {
        return new IDownloaderClient() {
            @Override
            public void onServiceConnected(Messenger m) {
                send(MSG_ONSERVICECONNECTED, 0, m);
            }

            @Override
            public void onDownloadStateChanged(int newState) {
                send(MSG_ONDOWNLOADSTATE_CHANGED, newState, null);
            }

            @Override
            public void onDownloadProgress(DownloadProgressInfo progress) {
                send(MSG_ONDOWNLOADPROGRESS, 0, progress);
            }

            private void send(int what, int arg, Object obj) {
                try {
                    messenger.send(Message.obtain(null, what, arg, 0, obj));
                } catch (RemoteException e) {
                    Log.w("DownloaderClient", "Client gone", e);
                }
            }
        };
    }

    /**
     * The client's receiving end: messages are handed to the client on the main thread.
     */
    public static IStub CreateStub(final IDownloaderClient client, final Class<?> downloaderService) {
        return new IStub() {
            private boolean bound;
            private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_ONDOWNLOADSTATE_CHANGED:
                            client.onDownloadStateChanged(msg.arg1);
                            break;
                        case MSG_ONDOWNLOADPROGRESS:
                            client.onDownloadProgress((DownloadProgressInfo) msg.obj);
                            break;
                        case MSG_ONSERVICECONNECTED:
                            client.onServiceConnected((Messenger) msg.obj);
                            break;
                    }
                }
            });

            @Override
            public Messenger getMessenger() {
                return messenger;
            }

            @Override
            public void connect(Context context) {
                if (!bound) {
                    bound = true;
                    DownloaderService service = DownloaderService.obtain(context, downloaderService);
                    CreateProxy(messenger).onServiceConnected(service.getMessenger());
                }
            }

            @Override
            public void disconnect(Context context) {
                // Only the flag is cleared and nothing is unbound. The Play downloader library
                // unbinds the service from the context here.
                bound = false;
            }
        };
    }

    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        // The notification PendingIntent is ignored here. The Play downloader library passes it on
        // to the download service.
        return DownloaderService.startDownloadServiceIfRequired(context, serviceClass);
    }

    /**
     * The form the alarm receiver uses; its intent carries nothing this stand-in needs.
     */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        return DownloaderService.startDownloadServiceIfRequired(context, serviceClass);
    }
}
