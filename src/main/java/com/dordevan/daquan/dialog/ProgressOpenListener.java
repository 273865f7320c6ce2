/*
 * On click, dismisses owner.dialog and then calls onClaim only if owner.callback is set; with a
 * null callback it just closes the dialog.
 */
package com.dordevan.daquan.dialog;

import android.view.View;

/**
 * 打开红包: closes the progress dialog and hands over to the reward callback.
 */
public class ProgressOpenListener implements View.OnClickListener {
    public final RewardProgressDialog owner;

    public ProgressOpenListener(RewardProgressDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        if (owner.callback != null) {
            owner.callback.onClaim();
        }
    }
}
