/*
 * Click listener that only closes owner.dialog; unlike the open listener, it calls no callback.
 */
package com.dordevan.daquan.dialog;

import android.view.View;

/**
 * 关闭进度Dialog
 */
public class ProgressCloseListener implements View.OnClickListener {
    public final RewardProgressDialog owner;

    public ProgressCloseListener(RewardProgressDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
