/*
 * Stand-in for the Play expansion downloader's IDownloaderClient: what the download service
 * reports to the app, and the download states it reports.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient {

    /**
     * Only some of the library's states.
     */
    int STATE_IDLE = 1;
    int STATE_FETCHING_URL = 2;
    int STATE_COMPLETED = 5;
    int STATE_PAUSED_BY_REQUEST = 7;
    int STATE_FAILED_UNLICENSED = 15;

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
