/*
 * Click handler for the close icon of a RewardPromptDialog: a click dismisses the Dialog held in
 * that owner's public dialog field.
 */
package com.dordevan.daquan.dialog;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 关闭Dialog
 */
public class DismissClickListener implements View.OnClickListener {

    public final RewardPromptDialog owner;
    public final RelativeLayout layout;

    public DismissClickListener(RewardPromptDialog rewardPromptDialog, RelativeLayout layout) {
        this.owner = rewardPromptDialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }

}
