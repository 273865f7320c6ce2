/*
 * Builds and immediately shows a full-screen dialog, which cannot be cancelled, presenting a
 * reward amount. The constructor inflates the layout, writes the amount, and wires the claim area
 * to RewardClaimListener and the close icon to DismissClickListener. Those listeners read this
 * object's public fields (remainingCount, callback, context and dialog), so these fields are the
 * state shared between the dialog and its handlers.
 */
package com.dordevan.daquan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordevan.daquan.R;
import com.dordevan.daquan.interceptors.RewardCallback;

public class RewardPromptDialog {
    public double amount;
    /**
     * Claims left. RewardClaimListener refuses the claim and shows a toast while this is zero or
     * negative.
     */
    public int remainingCount;
    public RewardCallback callback;
    public Context context;
    public Dialog dialog;
    public View contentView;
    public ImageView image;

    public RewardPromptDialog(Context context,double amount,int remainingCount, RewardCallback rewardCallback) {
        this.amount = amount;
        this.remainingCount = remainingCount;
        this.callback = rewardCallback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.DialogTheme);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_lucky_red_layout, null);
        Window window = dialog.getWindow();
        // Zero decor padding plus MATCH_PARENT width and height make the window cover the whole
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        TextView amountText = contentView.findViewById(R.id.dialog_money_text);
        image = contentView.findViewById(R.id.money_image);
        // Uses Java's double-to-string form, so 1.5 shows as "1.5" and 2 shows as "2.0".
        amountText.setText(this.amount+"");


        RelativeLayout openLayout = contentView.findViewById(R.id.dialog_item2_layout);
        openLayout.setOnClickListener(new RewardClaimListener(this));
        RelativeLayout layout = contentView.findViewById(R.id.dialog_item_layout);
        View imageView = contentView.findViewById(R.id.dialog_red_close);
        imageView.setOnClickListener(new DismissClickListener(this,layout));

        dialog.show();

        // The content is set after show(). With cancelling disabled, the dialog stays up until
        // dialog is dismissed.
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

}
