package com.dordevan.daquan.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dordevan.daquan.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;

/**
 * QR scanner screen that can also decode an image picked from the gallery. Camera lifecycle calls
 * are forwarded to the capture manager built in onCreate.
 */
public class ScanActivity extends CaptureActivity {

    public View flashButton;
    public DecoratedBarcodeView barcodeView;
    public com.journeyapps.barcodescanner.e captureManager;
    public View albumButton;
    public View galleryButton;

    /** 打开相册选择 */
    public final void openGalleryPicker() {
        // 选择配置的单例
        com.zhihu.matisse.internal.entity.d spec = ((com.zhihu.matisse.internal.entity.d.b) null).a;
        com.zhihu.matisse.a matisse = new com.zhihu.matisse.a(this);
        EnumSet mimeTypes = EnumSet.of(com.zhihu.matisse.b.JPEG, com.zhihu.matisse.b.PNG, com.zhihu.matisse.b.GIF,
                com.zhihu.matisse.b.BMP, com.zhihu.matisse.b.WEBP);
        // Stays null unless the picker holds a fragment reference. In that case the result goes to
        // that fragment instead of this activity.
        Fragment fragment = null;
        spec.a = null;
        spec.b = true;
        spec.c = com.zhihu.matisse.R.style.Matisse_Zhihu;
        spec.d = 0;
        spec.e = false;
        spec.f = 1;
        spec.g = 3;
        spec.h = 0.5F;
        spec.i = new com.zhihu.matisse.engine.impl.a();
        spec.j = true;
        spec.k = Integer.MAX_VALUE;
        spec.l = true;
        // From here on the assignments override the ones above, so for fields set twice the later
        // value is the one in effect when the picker starts.
        spec.a = mimeTypes;
        spec.b = true;
        spec.d = -1;
        spec.e = false;
        spec.d = -1;
        spec.h = 0.85F;
        spec.i = new com.zhihu.matisse.engine.impl.a();
        spec.l = false;
        Activity activity = matisse.getActivity();
        // Without an activity nothing is launched and no result ever arrives.
        if (activity != null) {
            Intent intent = new Intent(activity, MatisseActivity.class);
            WeakReference<Fragment> fragmentRef = matisse.b;
            if (fragmentRef != null) {
                fragment = fragmentRef.get();
            }
            if (fragment != null) {
                // Request code 100 must match the check in onActivityResult.
                fragment.startActivityForResult(intent, 100);
            } else {
                activity.startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored here after the base class has seen
        // it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<Uri> uriList = data.getParcelableArrayListExtra("extra_result_selection");
            // Only the first chosen Uri is decoded. An empty selection does nothing.
            if (!uriList.isEmpty()) {
                Uri uri = uriList.get(0);
                // Decoding is posted to the UI thread as a QrDecodeTask.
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
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);

        captureManager = new com.journeyapps.barcodescanner.e(this, barcodeView);
        // The single-decode setup below reads fields of captureManager, so it has to come after
        // the manager is constructed and given the intent and saved state.
        captureManager.b(getIntent(), savedInstanceState);
        // 以单次模式开始解码
        DecoratedBarcodeView decoratedView = captureManager.b;
        com.journeyapps.barcodescanner.a callback = captureManager.i;
        BarcodeView innerView = decoratedView.a;
        DecoratedBarcodeView.b wrappedCallback = decoratedView.new b(callback);
        innerView.B = BarcodeView.b.SINGLE;
        innerView.C = wrappedCallback;
        innerView.k();

        flashButton = findViewById(R.id.flash_button);
        albumButton = findViewById(R.id.album_button);
        galleryButton = findViewById(R.id.gallery_button);
        findViewById(R.id.close).setOnClickListener(new ScanCloseClickListener(this));
        // if the device does not have flashlight in its camera,
        // then remove the switch flashlight button...
        if (!getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // The click listener is still attached below, but a GONE view receives no taps.
            flashButton.setVisibility(View.GONE);
        }
        flashButton.setOnClickListener(new ScanTorchClickListener(this));

        albumButton.setOnClickListener(new ScanAlbumClickListener(this));
        galleryButton.setOnClickListener(new ScanGalleryClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the stop and cancel in onPause, so the scanner restarts every time the screen
        // returns.
        captureManager.d();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.b.a.d();
        captureManager.f.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.e_3 = true;
        captureManager.f.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.c);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super is not called, so permission results reach only the capture manager.
        captureManager.c(requestCode, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at key events. Keys it does not handle fall
        // through to the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
