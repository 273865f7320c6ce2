package com.dordevan.daquan.ui;

import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScanTorchClickListener implements View.OnClickListener {
    public final ScanActivity scanActivity;

    public ScanTorchClickListener(ScanActivity scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanActivity scanActivity = this.scanActivity;
        // The button's selected state is the only record of whether the torch is on. It is flipped
        // first and the torch then follows it.
        scanActivity.flashButton.setSelected(!scanActivity.flashButton.isSelected());
        if (scanActivity.flashButton.isSelected()) {
            DecoratedBarcodeView decoratedBarcodeView = scanActivity.barcodeView;
            decoratedBarcodeView.a.setTorch(true);
            DecoratedBarcodeView.a torchListener = decoratedBarcodeView.d;
            // The torch listener is optional. With none set, only the torch itself changes.
            if (torchListener != null) {
                torchListener.b();
                return;
            }
            return;
        }
        DecoratedBarcodeView decoratedBarcodeView2 = scanActivity.barcodeView;
        decoratedBarcodeView2.a.setTorch(false);
        DecoratedBarcodeView.a torchListener2 = decoratedBarcodeView2.d;
        // Same rule for switching off: with no listener only the torch is turned off.
        if (torchListener2 != null) {
            torchListener2.a();
        }
    }
}
