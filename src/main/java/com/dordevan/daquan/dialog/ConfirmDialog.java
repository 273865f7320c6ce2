/*
 * Builds and shows the result dialog in its constructor, so creating one is enough to display it.
 * The success flag picks both the title text and its colour (primary or red), and the button's
 * listener dismisses the dialog before calling the callback.
 */
package com.dordevan.daquan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dordevan.daquan.R;

/**
 * Tells the outcome of a transfer and shows itself when built; its button closes it and calls
 * the callback.
 */
public class ConfirmDialog {
    public final Dialog dialog;
    public final DialogCallback callback;

    public ConfirmDialog(Context context, boolean success, DialogCallback callback) {
        this.callback = callback;
        dialog = new Dialog(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView title = contentView.findViewById(R.id.confirmTitle);
        title.setText(success ? "传输完成" : "传输失败，请确认两部手机在同一个WIFI");
        title.setTextColor(context.getResources().getColor(success ? R.color.colorPrimary : R.color.colorRed));
        contentView.findViewById(R.id.confirmButton).setOnClickListener(v -> {
            dialog.dismiss();
            // The callback must be non-null, because it is called with no check; it runs after
            // dismiss, so the dialog is already closing.
            callback.onConfirm();
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    public interface DialogCallback {
        void onConfirm();
    }
}
