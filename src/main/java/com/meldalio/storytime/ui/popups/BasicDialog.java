package com.meldalio.storytime.ui.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.meldalio.storytime.databinding.DialogBasicBinding;

/**
 * A dialog with a title and an OK button. OK is reported to the action listener, which decides
 * when to dismiss the dialog; back or a tap outside just closes it.
 */
public class BasicDialog extends Dialog {

    /**
     * Receives the OK press.
     */
    public interface IActionListener {
        void onConfirm();
    }

    private final DialogBasicBinding binding;
    private IActionListener actionListener;

    public BasicDialog(Context context) {
        super(context);
        // Must come before setContentView, because the platform rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBasicBinding.inflate(LayoutInflater.from(context));
        // Gives the layout's bindings this dialog to call back into.
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overridden so the title goes into the layout's own view, since the window title bar is
        // turned off.
        binding.dialogTitle.setText(title);
    }

    public void setActionListener(IActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void onOkButtonPressed(View view) {
        // With no listener OK does nothing and the dialog stays open.
        if (actionListener != null) {
            actionListener.onConfirm();
        }
    }
}
