/*
 * Handles a refresh tap on the connect screen: when the ConnectActivity is in send mode it opens
 * ChooseFileCategoryActivity, otherwise it only shows a short toast.
 */
package com.dordevan.daquan.ui;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import com.dordevan.daquan.ui.home.ChooseFileCategoryActivity;

public final class ConnectRefreshClickListener implements View.OnClickListener {
    public final ConnectActivity connectActivity;

    public ConnectRefreshClickListener(ConnectActivity connectActivity) {
        this.connectActivity = connectActivity;
    }

    @Override
    public final void onClick(View view) {
        // isSend is read at click time, so a mode change on the activity applies to the next tap.
        if (connectActivity.isSend) {
            connectActivity.startActivity(new Intent(connectActivity, ChooseFileCategoryActivity.class));
            return;
        }
        ToastUtils.showShort("刷新成功");
    }
}
