/*
 * Checks, downloads and verifies the app's APK expansion zip files, and reports every step to an
 * ExpansionDownloadCallback supplied by the UI. prepareExpansionFiles chooses between validating
 * files already on storage and starting ExpansionAssetsDownloaderService. Starting a download
 * creates a client stub, which the lifecycle ON_RESUME and ON_PAUSE events connect and disconnect.
 * Once connected, the service sends state and progress through the IDownloaderClient methods, and
 * STATE_COMPLETED starts validation. Validation runs on an AsyncTask that recomputes each zip
 * entry's CRC32 and reports its progress through onDownloadProgress, so the callback must be set
 * before any of these paths run.
 */
package com.meldalio.storytime.ui.expansion_files;

import android.app.PendingIntent;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Messenger;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.google.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class ExpansionAssetsHelper implements IDownloaderClient, LifecycleObserver {

    private static final String TAG = ExpansionAssetsHelper.class.getSimpleName();

    private Context context;
    private LifecycleOwner lifecycleOwner;
    private ExpansionDownloadCallback expansionDownloadCallback;
    private int mainVersion, patchVersion;

    // Download Stuff
    private static final float SMOOTHING_FACTOR = 0.005f;
    /**
     * Polled by the validation thread after each chunk it reads. When set, validation stops early
     * and returns true, and onPostExecute reports that as success.
     */
    private boolean mCancelValidation;
    /**
     * Created only by startDownload when the service reports that a download is needed; while it
     * is null, connect and disconnect do nothing.
     */
    private IStub downloaderServiceStub;
    /**
     * Proxy to the download service, set in onServiceConnected; it stays null until the service
     * connects.
     */
    private IDownloaderService mRemoteService;
    /**
     * Request code of the PendingIntent built in startDownload; with FLAG_CANCEL_CURRENT, each new
     * call replaces the earlier intent held under this code.
     */
    private static final int PINTENT_REQUEST_CODE = 1;

    /**
     * Expected expansion files: one main and one patch file, each with its file version and the
     * size handed to Helpers.doesFileExist. Every check below loops over this table, so one
     * failing entry fails the whole check.
     */
    private static final XAPKFile[] xAPKS = {
            new XAPKFile(true, 1, 62426449),
            new XAPKFile(false, 1, 341)
    };


    /**
     * True asks the service to continue and false asks it to pause. mRemoteService is only set in
     * onServiceConnected, so a call made before the service connects dereferences null.
     */
    public void setStatePaused(boolean state) {
        if (state) {
            mRemoteService.requestContinueDownload();
        } else {
            mRemoteService.requestPauseDownload();
        }
    }

    /**
     * Immutable description of one expansion file; mIsMain selects the main or the patch file name
     * in Helpers.getExpansionAPKFileName.
     */
    private static class XAPKFile {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }


    /**
     * True only if each file in xAPKS exists under its generated name with its listed size; the
     * first missing or mismatched file returns false.
     */
    boolean xAPKFilesDelivered() {
        for (XAPKFile xf : xAPKS) {
            String fileName = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
            if (!Helpers.doesFileExist(context, fileName, xf.mFileSize, false))
                return false;
        }
        return true;
    }


    /**
     * Returns false as soon as any listed file reports FS_CANNOT_READ, and every other status
     * counts as readable, so callers check delivery first.
     */
    boolean xAPKFilesReadable() {
        for (XAPKFile xf : xAPKS) {
            String fileName = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
            if (Helpers.getFileStatus(context, fileName) == Helpers.FS_CANNOT_READ)
                return false;
        }
        return true;
    }


    /**
     * Verifies the files asynchronously and reports the outcome only through the callback:
     * onPreValidation runs first on the UI thread, then onValidationSuccessful or
     * onValidationFailed.
     */
    void validateXAPKZipFiles() {

        new AsyncTask<Object, DownloadProgressInfo, Boolean>() {

            @Override
            protected void onPreExecute() {
                expansionDownloadCallback.onPreValidation();
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Object... params) {
                for (XAPKFile xf : xAPKS) {
                    String fileName = Helpers.getExpansionAPKFileName(context.getApplicationContext(), xf.mIsMain, xf.mFileVersion);
                    // A missing or wrong-sized file fails validation before any zip is opened.
                    if (!Helpers.doesFileExist(context.getApplicationContext(), fileName, xf.mFileSize, false))
                        return false;
                    // Turns the bare file name into the full storage path that ZipResourceFile
                    // opens.
                    fileName = Helpers.generateSaveFileName(context.getApplicationContext(), fileName);
                    ZipResourceFile zrf;
                    // A 256 KiB buffer reused for every entry of this file; entries are read in
                    // chunks no larger than this.
                    byte[] buf = new byte[1024 * 256];
                    try {
                        zrf = new ZipResourceFile(fileName);
                        ZipResourceFile.ZipEntryRO[] entries = zrf.getAllEntries();
                        /**
                         * First calculate the total compressed length
                         */
                        long totalCompressedLength = 0;
                        // The sum gives the progress total. An empty zip gives 0, the CRC loop
                        // does nothing, and the file passes.
                        for (ZipResourceFile.ZipEntryRO entry : entries) {
                            totalCompressedLength += entry.mCompressedLength;
                        }
                        float averageVerifySpeed = 0;
                        long totalBytesRemaining = totalCompressedLength;
                        long timeRemaining;
                        /**
                         * Then calculate a CRC for every file in the
                         * Zip file, comparing it to what is stored in
                         * the Zip directory. Note that for compressed
                         * Zip files we must extract the contents to do
                         * this comparison.
                         */
                        for (ZipResourceFile.ZipEntryRO entry : entries) {
                            // Entries whose stored CRC is -1 are skipped and not verified.
                            if (-1 != entry.mCRC32) {
                                // The stream returns decompressed bytes, so the loop counts down
                                // the uncompressed length: a 600 KiB entry is read as 256, 256 and
                                // 88 KiB.
                                long length = entry.mUncompressedLength;
                                CRC32 crc = new CRC32();
                                DataInputStream dis = null;
                                try {
                                    dis = new DataInputStream(
                                            zrf.getInputStream(entry.mFileName));

                                    long startTime = SystemClock.uptimeMillis();
                                    while (length > 0) {
                                        int seek = (int) (length > buf.length ? buf.length : length);
                                        // readFully throws EOFException if the entry ends early,
                                        // and as an IOException this fails validation.
                                        dis.readFully(buf, 0, seek);
                                        crc.update(buf, 0, seek);
                                        length -= seek;
                                        long currentTime = SystemClock.uptimeMillis();
                                        long timePassed = currentTime - startTime;
                                        // A chunk read within the same millisecond gives
                                        // timePassed 0. That sample is skipped to avoid dividing
                                        // by zero, and its bytes are not subtracted from the
                                        // remaining total.
                                        if (timePassed > 0) {
                                            float currentSpeedSample = (float) seek
                                                    / (float) timePassed;
                                            if (0 != averageVerifySpeed) {
                                                averageVerifySpeed = SMOOTHING_FACTOR
                                                        * currentSpeedSample
                                                        + (1 - SMOOTHING_FACTOR)
                                                        * averageVerifySpeed;
                                            } else {
                                                // The first sample seeds the average directly;
                                                // smoothing up from 0 at this factor would take many
                                                // samples.
                                                averageVerifySpeed = currentSpeedSample;
                                            }
                                            totalBytesRemaining -= seek;
                                            // Bytes divided by bytes per millisecond, so
                                            // timeRemaining is in milliseconds.
                                            timeRemaining = (long) (totalBytesRemaining / averageVerifySpeed);
                                            DownloadProgressInfo dpi = new DownloadProgressInfo(totalCompressedLength, totalCompressedLength - totalBytesRemaining, timeRemaining, averageVerifySpeed);
                                            // Delivered on the UI thread through onProgressUpdate.
                                            this.publishProgress(dpi);
                                        }
                                        // Restarting the clock for each chunk makes each speed
                                        // sample measure only the last chunk.
                                        startTime = currentTime;
                                        // Checked once per chunk, so a cancel takes effect only
                                        // after the current chunk has been read.
                                        if (mCancelValidation)
                                            return true;
                                    }
                                    // Any mismatched entry ends validation with false, and later
                                    // entries and files are not checked.
                                    if (crc.getValue() != entry.mCRC32) {
                                        Log.e("LVLDL", "CRC does not match for entry: "
                                                + entry.mFileName);
                                        Log.e("LVLDL", "In file: " + entry.getZipFileName());
                                        return false;
                                    }
                                } finally {
                                    if (null != dis) {
                                        dis.close();
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onProgressUpdate(DownloadProgressInfo... values) {
                // Validation progress goes through the same callback as download progress, so the
                // UI shows both the same way.
                onDownloadProgress(values[0]);
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    expansionDownloadCallback.onValidationSuccessful();
                } else {
                    expansionDownloadCallback.onValidationFailed();
                }

                super.onPostExecute(result);
            }
        }.execute(new Object());

    }


    /**
     * Registers itself with the owner's lifecycle straight away, so ON_RESUME and ON_PAUSE drive
     * connect and disconnect from construction on.
     */
    public ExpansionAssetsHelper(LifecycleOwner lifecycleOwner, ExpansionDownloadCallback expansionDownloadCallback, Context context, int mainVersion, int patchVersion) {
        this.lifecycleOwner = lifecycleOwner;
        this.expansionDownloadCallback = expansionDownloadCallback;
        this.context = context;
        this.mainVersion = mainVersion;
        this.patchVersion = patchVersion;

        lifecycleOwner.getLifecycle().addObserver(this);
    }


    /**
     * Plain factory that delegates to the constructor.
     */
    public static ExpansionAssetsHelper getExpansionHelperIn(LifecycleOwner lifecycleOwner, ExpansionDownloadCallback expansionDownloadCallback, Intent intent, Context context, int mainVersion, int patchVersion) {
        return new ExpansionAssetsHelper(lifecycleOwner, expansionDownloadCallback, context, mainVersion, patchVersion);
    }

    /**
     * Entry point. An IOException from the read path falls back to a download, and a
     * NameNotFoundException from starting the service passes to the caller.
     */
    public void prepareExpansionFiles(Intent intent) throws IOException, PackageManager.NameNotFoundException {
        try {
            readFromExpansionFiles(intent);
        } catch (IOException exception) {
            Log.i(TAG, "Expansion file not found or wrong format. Starting download.");

            // download expansion files
            startDownload(intent);
        }
    }

    /**
     * Files that are present and readable go straight to validation; present but unreadable files
     * are validated only if the callback reports read permission. Missing files start a download
     * when OBB storage is writable; otherwise only on API 23 and up, and only if the callback
     * reports write permission. Below API 23 with unwritable storage, nothing happens and no
     * callback fires.
     */
    private void readFromExpansionFiles(Intent intent) throws IOException, PackageManager.NameNotFoundException {
        if (xAPKFilesDelivered()) {
            if (xAPKFilesReadable()) {
                validateXAPKZipFiles();
            } else {
                Log.e(TAG, "Cannot read APKx File.  Permission Perhaps?");
                if (expansionDownloadCallback.hasRequestStorageReadPermission()) {
                    validateXAPKZipFiles();
                }
            }
        } else {
            if (Helpers.canWriteOBBFile(context)) {
                startDownload(intent);
            } else {
                /**
                 * CHECK PERMISSIONS HERE
                 */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // do a permission check. user might have disabled it!!!!
                    if (expansionDownloadCallback.hasRequestStorageWritePermission()) {
                        startDownload(intent);
                    }
                }
            }
        }
    }

    private boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void startDownload(Intent intent) throws PackageManager.NameNotFoundException {
        // user needs to download expansion files

        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        PendingIntent pendingIntent = PendingIntent.getActivity( context, PINTENT_REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT );

        int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired( context, pendingIntent, ExpansionAssetsDownloaderService.class );

        // The UI is set up and a stub created only when a download is needed. The stub joins the
        // service on the next ON_RESUME, not at once.
        if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
            expansionDownloadCallback.initializeDownloadUI();

            downloaderServiceStub = DownloaderClientMarshaller.CreateStub( this, ExpansionAssetsDownloaderService.class );
        }
    }


    /**
     * Turns the null returned for an unknown asset into an IOException, so callers have one
     * failure path.
     */
    public static InputStream getAssetInputStream(ZipResourceFile zipResourceFile, String assetName) throws IOException {
        InputStream inputStream = zipResourceFile.getInputStream(assetName);
        if (inputStream == null) {
            throw new IOException("File path not found");
        }
        return inputStream;
    }


    /**
     * Null means the asset is absent or stored compressed, as the message says; only uncompressed
     * entries can be exposed as a file descriptor.
     */
    public static AssetFileDescriptor getAssetFileDescriptor(ZipResourceFile zipResourceFile, String assetName) throws IOException {
        AssetFileDescriptor afd = zipResourceFile.getAssetFileDescriptor(assetName);
        if (afd == null) {
            throw new IOException("File path not found or file is compressed");
        }
        return afd;
    }


    /**
     * Runs on each ON_RESUME and does nothing until startDownload has created the stub.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void connect() {
        if (downloaderServiceStub != null && context != null) {
            downloaderServiceStub.connect(context);
        }
    }


    /**
     * Paired with connect, so the stub is disconnected from the service while the owner is paused.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void disconnect() {
        if (downloaderServiceStub != null && context != null) {
            downloaderServiceStub.disconnect( context );
        }
    }


    public ExpansionDownloadCallback getExpansionDownloadCallback() {
        return expansionDownloadCallback;
    }

    /**
     * Replacing the callback redirects later service messages and any validation still running,
     * because both read this field when they fire.
     */
    public void setExpansionDownloadCallback(ExpansionDownloadCallback expansionDownloadCallback) {
        this.expansionDownloadCallback = expansionDownloadCallback;
    }

    /**
     * Called once the stub connects. Registering the stub's messenger lets the service send state
     * and progress back to this object.
     */
    @Override
    public void onServiceConnected(Messenger messenger) {
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(messenger);
        mRemoteService.onClientUpdated( downloaderServiceStub.getMessenger() );
    }

    /**
     * Every state is forwarded; STATE_COMPLETED also starts CRC validation of the downloaded
     * files.
     */
    @Override
    public void onDownloadStateChanged(int newState) {
        if (newState != IDownloaderClient.STATE_COMPLETED) {
            expansionDownloadCallback.onDownloadStateChanged( newState );
        } else {
            expansionDownloadCallback.onDownloadStateChanged( newState );
            validateXAPKZipFiles();
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        expansionDownloadCallback.onDownloadProgress( progress );
    }

    /**
     * Read by a running validation between chunks; set it to true to stop that validation. It is
     * never reset here, so later validations also stop after their first chunk until it is set to
     * false.
     */
    public void setmCancelValidation(boolean mCancelValidation) {
        this.mCancelValidation = mCancelValidation;
    }

    /**
     * Allows downloading over mobile data and then resumes; before the service connects, the call
     * does nothing.
     */
    public void resumeOnCell() {
        if (mRemoteService != null) {
            mRemoteService.setDownloadFlags( IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR );
            mRemoteService.requestContinueDownload();
        }
    }

    /**
     * Implemented by the UI. The two permission methods return true when the permission is
     * available, which lets the waiting validation or download go ahead.
     */
    public interface ExpansionDownloadCallback {
        void onDownloadStateChanged(int newState);
        void onDownloadProgress(DownloadProgressInfo progress);
        void onPreValidation();
        void onValidationSuccessful();
        void initializeDownloadUI();
        void onValidationFailed();

        boolean hasRequestStorageReadPermission();

        boolean hasRequestStorageWritePermission();
    }
}
