/*
 * Builds the alert that offers to resume the download over mobile data and passes a confirmation
 * to the hosting activity. The activity is captured as the listener when the fragment attaches.
 */
package com.meldalio.storytime.ui.expansion_files;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.meldalio.storytime.R;

/**
 * Asks whether the paused expansion download may go on over mobile data. The hosting activity
 * must implement AllowDownloadOnCellularDialogListener; cancelling only closes the dialog.
 */
public class AllowDownloadOnCellularDialogFragment extends DialogFragment {

    public interface AllowDownloadOnCellularDialogListener {
        void onResumeOnCellularClick(DialogFragment dialog);
    }

    private AllowDownloadOnCellularDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a ClassCastException as soon
        // as it attaches.
        listener = (AllowDownloadOnCellularDialogListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog passes itself to the listener, so the host can dismiss it or tell which
        // dialog answered.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.download_over_cellular_message)
                .setPositiveButton(R.string.download_over_cellular_resume,
                        (dialog, which) -> listener.onResumeOnCellularClick(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
