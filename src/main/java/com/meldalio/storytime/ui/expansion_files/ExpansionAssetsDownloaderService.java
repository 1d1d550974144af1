package com.meldalio.storytime.ui.expansion_files;

import com.google.android.vending.expansion.downloader.DownloaderService;

/**
 * Downloads the expansion files after the store's licence check. The app's public licence key is
 * not part of this source and none is made, so the check refuses and nothing is downloaded.
 */
public class ExpansionAssetsDownloaderService extends DownloaderService {

    private static final String BASE64_PUBLIC_KEY = "";

    /**
     * These bytes go to the downloader library with the licence check; keep them the same from one
     * release to the next.
     */
    private static final byte[] SALT = new byte[]{
            -20, -65, 43, -34, -125, 83, 82, 57, -37, 76, -12, 92, 125, 37, -80, 22, -126, 41, -47, 111
    };

    @Override
    public String getPublicKey() {
        return BASE64_PUBLIC_KEY;
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        // Names the receiver that the library's alarms are sent to; it follows a rename of that
        // class.
        return DownloaderAlarmReceiver.class.getName();
    }
}
