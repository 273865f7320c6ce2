/*
 * Toggles the torch from the flash button. The selected state is flipped first and then read back,
 * so a tap from unselected selects the button and turns the torch on, and the next tap turns it
 * off.
 */
package com.dordevan.daquan.ui;

import android.view.View;

public final class ScanTorchClickListener implements View.OnClickListener {
    public final ScanActivity scanActivity;

    public ScanTorchClickListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        scanActivity.flashButton.setSelected(!scanActivity.flashButton.isSelected());
        if (scanActivity.flashButton.isSelected()) {
            scanActivity.barcodeView.setTorchOn();
            return;
        }
        scanActivity.barcodeView.setTorchOff();
    }
}
