/*
 * Restarts the expansion-file download service when its alarm broadcast arrives, handing the
 * intent to DownloaderClientMarshaller with ExpansionAssetsDownloaderService as the service class.
 */
package com.meldalio.storytime.ui.expansion_files;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class DownloaderAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive( Context context, Intent intent ) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired( context, intent, ExpansionAssetsDownloaderService.class );
        } catch( PackageManager.NameNotFoundException e ) {
            e.printStackTrace();
        }
    }

}
