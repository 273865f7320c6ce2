/*
 * Shows a loading dialog from the constructor and keeps it until dismiss is called on the same
 * object.
 */
package com.dordevan.daquan.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.dordevan.daquan.R;

/** A "loading" dialog that shows itself when built. */
public class LoadingDialog {
    public final Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_loading);
        // A non-cancelable dialog ignores back presses, so only dismiss can close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
