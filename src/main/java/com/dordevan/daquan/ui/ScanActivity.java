/*
 * Barcode scanning screen built on the ZXing embedded capture classes, with a second path that
 * decodes a code from a picture chosen in the gallery. onCreate creates the CaptureManager over
 * the layout's scanner view and starts a single decode; the lifecycle, state and permission
 * callbacks then forward to the manager so scanning follows the activity. The album and gallery
 * buttons both open the Matisse picker under request code 100, and onActivityResult hands the
 * first chosen image to QrDecodeTask.
 */
package com.dordevan.daquan.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dordevan.daquan.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

public class ScanActivity extends CaptureActivity {

    public View flashButton;
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    public View albumButton;
    public View galleryButton;

    /** 打开相册选择 */
    public final void openGalleryPicker() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP))
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85F)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the code 100 picker is handled; a cancelled pick returns
        // another result code and is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Matisse puts the chosen content Uris under this extra; only the first is decoded,
            // and an empty list does nothing.
            List<Uri> uriList = data.getParcelableArrayListExtra("extra_result_selection");
            if (!uriList.isEmpty()) {
                Uri uri = uriList.get(0);
                runOnUiThread(new QrDecodeTask(this, uri));
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        Window window = getWindow();
        int color = Color.parseColor("#9d9d9d"); // 指定状态栏颜色
        window.setStatusBarColor(color);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);

        captureManager = new CaptureManager(this, barcodeView);
        // The single decode below needs the manager to be given the intent and saved state first.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // 以单次模式开始解码
        captureManager.decode();

        flashButton = findViewById(R.id.flash_button);
        albumButton = findViewById(R.id.album_button);
        galleryButton = findViewById(R.id.gallery_button);
        findViewById(R.id.close).setOnClickListener(new ScanCloseClickListener(this));
        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashButton.setVisibility(View.GONE);
        }
        flashButton.setOnClickListener(new ScanTorchClickListener(this));

        albumButton.setOnClickListener(new ScanAlbumClickListener(this));
        galleryButton.setOnClickListener(new ScanGalleryClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding onResume and onPause lets the manager resume and pause the scanner view
        // together with the activity.
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager's state goes into the bundle so initializeFromIntent can read it back when
        // the activity is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
