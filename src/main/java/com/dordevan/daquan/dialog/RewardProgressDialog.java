/*
 * Builds and immediately shows a full-width dialog that cannot be cancelled. It displays the
 * user's current money from MyApplication's user info, a remaining-amount label and a progress
 * bar. All the work happens in the constructor, so creating an instance is what puts the dialog on
 * screen. The open area gets a ProgressOpenListener and the close icon gets a
 * ProgressCloseListener, and each is handed this object.
 */
package com.dordevan.daquan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordevan.daquan.MyApplication;
import com.dordevan.daquan.R;
import com.dordevan.daquan.interceptors.RewardCallback;

import common.CommonUtils;

/**
 * 奖励进度条
 */
public class RewardProgressDialog {
    public int mode;
    public RewardCallback callback;
    public Context context;
    public Dialog dialog;
    public View contentView;

    public RewardProgressDialog(Context context, int mode, RewardCallback rewardCallback) {
        this.mode = mode;
        this.callback = rewardCallback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.DialogTheme);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_campaign_layout, null);
        Window window = dialog.getWindow();
        // Clearing the decor padding and setting the width to MATCH_PARENT lets the content span
        // the whole screen width rather than the theme's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        TextView moneyText = contentView.findViewById(R.id.dialog_money_text);
        TextView percentText = contentView.findViewById(R.id.dialog_percent_text);
        ProgressBar progressBar = contentView.findViewById(R.id.custom_progress);

        moneyText.setText(MyApplication.getUserInfo().getCurrentMoney() + "");
        // The label shows what CommonUtils.subtract returns for 100 and the current money,
        // followed by 元. It is hidden when the money is exactly 0 or exactly 100.
        percentText.setText(CommonUtils.subtract(100, MyApplication.getUserInfo().getCurrentMoney()) + "元");
        if (MyApplication.getUserInfo().getCurrentMoney() == 0 || MyApplication.getUserInfo().getCurrentMoney() == 100) {
            percentText.setVisibility(View.GONE);
        } else {
            percentText.setVisibility(View.VISIBLE);
        }
        // The money is multiplied by 100 and then truncated by the int cast, so a value of 0.5
        // sets the progress to 50.
        progressBar.setProgress((int) (MyApplication.getUserInfo().getCurrentMoney() * 100));


        RelativeLayout openLayout = contentView.findViewById(R.id.dialog_item2_layout);
        openLayout.setOnClickListener(new ProgressOpenListener(this));
        View closeImage = contentView.findViewById(R.id.dialog_red_close);
        closeImage.setOnClickListener(new ProgressCloseListener(this));

        // The content is attached after show(). With cancel and outside-touch cancel turned off,
        // back presses and taps outside do not close the dialog, so it stays up until something
        // calls dismiss() on the dialog field.
        dialog.show();

        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

}
