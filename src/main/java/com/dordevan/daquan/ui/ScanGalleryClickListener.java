/*
 * Gallery button handler; it opens the same picker as the album button, so both lead to the same
 * decode path.
 */
package com.dordevan.daquan.ui;

import android.view.View;

public final class ScanGalleryClickListener implements View.OnClickListener {
    public final ScanActivity scanActivity;

    public ScanGalleryClickListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.scanActivity.openGalleryPicker();
    }
}
