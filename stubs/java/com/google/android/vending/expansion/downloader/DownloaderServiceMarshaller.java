/*
 * Stand-in for the Play expansion downloader's DownloaderServiceMarshaller: the service's end of
 * the connection. The app's calls travel as Messages through the service's Messenger.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Links the two ends of the service connection. The proxy turns each IDownloaderService call into
 * a Message, with the flags in arg1 and the client's Messenger in obj, and sends it to the
 * service's Messenger. The stub's main-thread handler turns each Message back into the same call
 * on the service. Unknown message codes are ignored, and a failed send is only logged.
 */
public class DownloaderServiceMarshaller {

    private static final int MSG_REQUEST_PAUSE_DOWNLOAD = 1;
    private static final int MSG_REQUEST_CONTINUE_DOWNLOAD = 2;
    private static final int MSG_SET_DOWNLOAD_FLAGS = 3;
    private static final int MSG_REQUEST_DOWNLOAD_STATE = 4;
    private static final int MSG_REQUEST_CLIENT_UPDATE = 5;

    /**
     * How a client reaches the service through the service's Messenger.
     */
    public static IDownloaderService CreateProxy(final Messenger messenger) {
        return new IDownloaderService() {
            @Override
            public void requestPauseDownload() {
                send(MSG_REQUEST_PAUSE_DOWNLOAD, 0, null);
            }

            @Override
            public void requestContinueDownload() {
                send(MSG_REQUEST_CONTINUE_DOWNLOAD, 0, null);
            }

            @Override
            public void setDownloadFlags(int flags) {
                send(MSG_SET_DOWNLOAD_FLAGS, flags, null);
            }

            @Override
            public void requestDownloadStatus() {
                send(MSG_REQUEST_DOWNLOAD_STATE, 0, null);
            }

            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                send(MSG_REQUEST_CLIENT_UPDATE, 0, clientMessenger);
            }

            private void send(int what, int arg, Object obj) {
                try {
                    messenger.send(Message.obtain(null, what, arg, 0, obj));
                } catch (RemoteException e) {
                    Log.w("DownloaderService", "Service gone", e);
                }
            }
        };
    }

    /**
     * The service's receiving end: messages are handed to the service on the main thread.
     */
    public static IStub CreateStub(final IDownloaderService service) {
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_REQUEST_PAUSE_DOWNLOAD:
                        service.requestPauseDownload();
                        break;
                    case MSG_REQUEST_CONTINUE_DOWNLOAD:
                        service.requestContinueDownload();
                        break;
                    case MSG_SET_DOWNLOAD_FLAGS:
                        service.setDownloadFlags(msg.arg1);
                        break;
                    case MSG_REQUEST_DOWNLOAD_STATE:
                        service.requestDownloadStatus();
                        break;
                    case MSG_REQUEST_CLIENT_UPDATE:
                        service.onClientUpdated((Messenger) msg.obj);
                        break;
                }
            }
        });
        return new IStub() {
            @Override
            public Messenger getMessenger() {
                return messenger;
            }

            @Override
            public void connect(Context context) {
            }

            @Override
            public void disconnect(Context context) {
            }
        };
    }
}
