/*
 * Decodes a QR code from an image the user picked and returns its text to ScanActivity. run first
 * reads only the image bounds, derives a sample size from them, decodes a reduced RGB_565 bitmap
 * through CommonUtils.decodeBitmap and passes it to ZXing's QRCodeReader. A found code is returned
 * in the result Intent under SCAN_IP, and the activity finishes with RESULT_OK. Any failure along
 * the way leaves result null and shows a toast, and the activity stays open.
 */
package com.dordevan.daquan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dordevan.daquan.utils.BitmapLuminanceSource;
import common.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class QrDecodeTask implements Runnable {
    public final ScanActivity activity;
    public final Uri uri;

    public QrDecodeTask(ScanActivity scanActivity, Uri uri) {
        this.activity = scanActivity;
        this.uri = uri;
    }

    public void run() {
        Bitmap bitmap;
        Result result = null;

        // A null uri skips all decoding and leaves result null, so only the failure toast follows.
        if (uri != null) {
            Hashtable hints = new Hashtable();
            // Tells ZXing to read the code's text bytes as UTF-8.
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            String scheme = uri.getScheme();
            InputStream inputStream = null;
            // Only content and file URIs are opened. For any other scheme the bounds stay unread,
            // so the size loop ends at once with sampleSize 1.
            if ("content".equals(scheme) || "file".equals(scheme)) {
                try {
                    inputStream = this.activity.getContentResolver().openInputStream(uri);
                    BitmapFactory.decodeStream(inputStream, null, options);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Log.e("readBitmapScale", "Unable to close content: " + uri, e);
                        }
                    }
                } catch (Exception e) {
                    Log.w("readBitmapScale", "Unable to open content: " + uri, e);
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                            Log.e("readBitmapScale", "Unable to close content: " + uri, e2);
                        }
                    }
                } catch (Throwable th) {
                    // The stream is closed on every path, and errors that are not Exceptions are
                    // rethrown after closing.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Log.e("readBitmapScale", "Unable to close content: " + uri, e);
                        }
                    }
                    throw th;
                }
            } else if ("android.resource".equals(scheme)) {
                Log.e("readBitmapScale", "Unable to close content: " + uri);
            } else {
                Log.e("readBitmapScale", "Unable to close content: " + uri);
            }
            // 增大采样率，直到宽高都不超过 700 像素
            int sampleSize = 1;
            int steps = 0;
            while (true) {
                if (steps < Integer.MAX_VALUE) {
                    // Integer division is used, and both tests together mean width/sampleSize >
                    // 700. For example, 3000x2000 gives 1500, 1000, 750 and 600, so sampleSize
                    // stops at 5 (height 400).
                    if (options.outWidth / sampleSize > 500 && options.outWidth / sampleSize > 500 * 1.4) {
                        sampleSize++;
                        steps++;
                    } else if (options.outHeight / sampleSize <= 500 || options.outHeight / sampleSize <= 500 * 1.4) {
                        break;
                    } else {
                        sampleSize++;
                        steps++;
                    }
                } else {
                    break;
                }
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel with no alpha, half of ARGB_8888, and the reader
            // needs only luminance.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            try {
                bitmap = CommonUtils.decodeBitmap(this.activity, uri, options);
            } catch (Throwable th) {
                th.printStackTrace();
                bitmap = null;
            }
            QRCodeReader reader = new QRCodeReader();
            try {
                // Any decode failure, including an image that could not be read (a null bitmap)
                // and no QR code found, becomes null and ends in the failure toast.
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
                result = reader.decode(binaryBitmap, hints);
            } catch (Exception e2) {
                e2.printStackTrace();
                result = null;
            }
        }
        if (result != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("SCAN_IP", result.getText());
            intent.putExtras(bundle);
            // setResult comes before finish so the caller receives RESULT_OK with this Intent.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else {
            // On failure no result is set and the activity is not finished.
            CommonUtils.showToast(this.activity.getApplicationContext(), "识别失败，未识别到有效二维码");
        }
    }
}
