/*
 * Routes an album button click to ScanActivity.openGalleryPicker, whose result returns to that
 * activity's onActivityResult under request code 100.
 */
package com.dordevan.daquan.ui;

import android.view.View;

public final class ScanAlbumClickListener implements View.OnClickListener {
    public final ScanActivity scanActivity;

    public ScanAlbumClickListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.scanActivity.openGalleryPicker();
    }
}
