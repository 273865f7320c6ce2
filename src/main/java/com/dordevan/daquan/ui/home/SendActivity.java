/*
 * Draws the QR code whenever toggleState changes, once at start included, since LiveData hands a
 * new observer its current value. A receiver of CONNECT_SUCCESS lives from initView to onDestroy
 * and only sets the connected flag. The IP text and the QR code always come from the same
 * WifiUtils call.
 */
package com.dordevan.daquan.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.databinding.ActivitySendBinding;
import com.dordevan.daquan.utils.WifiUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.svkj.basemvvm.base.MvvmActivity;

/**
 * Shows this phone's IP and a QR code of it for the receiver to scan. A receiver's connection
 * (CONNECT_SUCCESS) marks the screen connected.
 */
public class SendActivity extends MvvmActivity<ActivitySendBinding, SendViewModel> {
    public static final int QR_SIZE = 400;
    public BroadcastReceiver connectReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send;
    }

    @Override
    public int getVariableId() {
        return BR.sendViewModel;
    }

    @Override
    public SendViewModel initViewModel() {
        return createViewModel(SendViewModel.class);
    }

    @Override
    public void initView() {
        // observe delivers the starting false at once, so the code is drawn on first start without
        // a tap.
        getViewModel().toggleState.observe(this, toggled -> showQrCode());
        connectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Extras are ignored; any CONNECT_SUCCESS broadcast marks the screen connected,
                // and a second one changes nothing.
                getViewModel().connected.setValue(true);
            }
        };
        registerReceiver(connectReceiver, new IntentFilter("CONNECT_SUCCESS"));
    }

    /** Draws the QR code of this phone's current IP. */
    public void showQrCode() {
        String ip = WifiUtils.getIpAddress(this);
        binding.nameText.setText(ip);
        try {
            ((ImageView) findViewById(R.id.qrCodeImage)).setImageBitmap(
                    new BarcodeEncoder().encodeBitmap(ip, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE));
        } catch (WriterException e) {
            // On failure the previous image stays, and only the note text changes.
            binding.contentText.setText("二维码生成失败");
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before initView has run.
        if (connectReceiver != null) {
            unregisterReceiver(connectReceiver);
        }
        super.onDestroy();
    }
}
