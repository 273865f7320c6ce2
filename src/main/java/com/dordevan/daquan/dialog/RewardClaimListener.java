/*
 * Click handler for the claim area of RewardPromptDialog. When remainingCount is zero or below, it
 * shows a toast and leaves the dialog open. Otherwise it runs the callback's onClaim, if a
 * callback is set, and then dismisses the dialog.
 */
package com.dordevan.daquan.dialog;

import android.view.View;

import common.CommonUtils;

/**
 * 领取奖励
 */
public class RewardClaimListener implements View.OnClickListener {

    public final RewardPromptDialog owner;

    public RewardClaimListener(RewardPromptDialog rewardPromptDialog) {
        this.owner = rewardPromptDialog;
    }

    @Override
    public void onClick(View v) {
        if (owner.remainingCount <= 0) {
            CommonUtils.showToast(owner.context,"今天的奖励次数已用完，请明天再来哦~");
            return;
        }
        if (owner.callback != null) {
            owner.callback.onClaim();
        }
        owner.dialog.dismiss();
    }

}
