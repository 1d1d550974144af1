/*
 * Stand-in for the Play expansion downloader's DownloadProgressInfo: bytes done of the total, time
 * left (ms) and speed (bytes per ms).
 */
package com.google.android.vending.expansion.downloader;

/**
 * Unlike the library's class, this is not Parcelable; it only travels in process, as Message.obj.
 */
public class DownloadProgressInfo {

    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining;
    public float mCurrentSpeed;

    public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
        mTimeRemaining = timeRemaining;
        mCurrentSpeed = currentSpeed;
    }
}
