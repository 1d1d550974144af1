/*
 * Stand-in for the Play expansion downloader's IDownloaderService: what the app asks of the
 * download service.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Lacks the library's requestAbortDownload.
 */
public interface IDownloaderService {

    int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

    void requestPauseDownload();

    void requestContinueDownload();

    void setDownloadFlags(int flags);

    void requestDownloadStatus();

    void onClientUpdated(Messenger clientMessenger);
}
