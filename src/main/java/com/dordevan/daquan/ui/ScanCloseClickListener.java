/*
 * Finishes the ScanActivity it was built with, which leads to onDestroy forwarding the shutdown to
 * its capture manager.
 */
package com.dordevan.daquan.ui;

import android.view.View;

public final class ScanCloseClickListener implements View.OnClickListener {
    public final ScanActivity scanActivity;

    public ScanCloseClickListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.scanActivity.finish();
    }
}
