/*
 * Checks the QR scanning path from the home scan icon through ScanActivity and the Matisse picker
 * back to MainActivity and ReceiverService. Native graphics mode lets decoding run on real pixels.
 * png renders a ZXing BitMatrix to a PNG in the cache folder and returns its file Uri. openScanner
 * clicks the scan icon, reports all three permissions granted and builds the ScanActivity that
 * MainActivity started. pick clicks the album button, answers the picker's system content request
 * and hands the picker's result to the scanner. Each activity is built on its own, so every result
 * is relayed by hand with receiveResult under the intent that asked for it.
 */
package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dordevan.daquan.service.ReceiverService;
import com.dordevan.daquan.ui.MainActivity;
import com.dordevan.daquan.ui.ScanActivity;
import com.dordevan.daquan.ui.home.HomeFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * The action of the intent the platform starts for a runtime permission request; a test
     * compares the latest started intent against it to show the scanner did not start.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Each module becomes one pixel, so a 240-square code yields a 240 by 240 image with set bits
     * black and unset bits white.
     */
    private static Uri png(BitMatrix code) throws Exception {
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The file is placed in the app's cache folder and returned as a file Uri, which the
        // picker result then carries to the scanner.
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Opens the scanner from the main screen, as the home scan icon does once permissions are given. */
    private static ScanActivity openScanner(MainActivity main) {
        // Drains startup so homeFragment and its binding exist before the click.
        ShadowLooper.idleMainLooper();
        main.homeFragment.binding.scanIcon.performClick();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Request code 0 with every entry granted is what lets MainActivity start the scanner; the
        // permission test shows that a single denial does not.
        main.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity returns the latest start, which after a full grant is the scanner
        // intent.
        Intent scan = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
    }

    /** Picks the picture through the album button and the picker. */
    private static void pick(ScanActivity scanner, Uri picture) {
        // The album button starts the Matisse picker activity.
        scanner.findViewById(R.id.album_button).performClick();
        Intent pickerIntent = shadowOf(scanner).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pickerIntent).setup().get();
        // The picker starts a GET_CONTENT request of its own; the test answers it as if the user
        // had chosen the picture Uri.
        Intent system = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(picker.isFinishing());
        // The picker's result code and data go back under the picker intent, so the scanner sees
        // the reply to its own request.
        shadowOf(scanner).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the scanner finish its result handling, then decode, toast or finish, before the
        // callers assert.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedQrCodeReachesTheReceiverServiceAsTheSendersAddress() throws Exception {
        // The service is created before the activity so its serverUrl can be read once
        // MainActivity has handled the scan result.
        ReceiverService receiver = Robolectric.buildService(ReceiverService.class).create().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScanActivity scanner = openScanner(main);

        // Encodes a local address string as a 240-pixel QR code and picks it.
        pick(scanner, png(new QRCodeWriter().encode("127.0.0.1", BarcodeFormat.QR_CODE, 240, 240)));

        assertTrue(scanner.isFinishing());
        // On a successful decode the scanner finishes with the decoded text under SCAN_IP.
        assertEquals("127.0.0.1", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_IP"));
        // peek leaves the for-result record in place and supplies the intent whose request the
        // result has to match.
        Intent scanIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The bare address ends up on the service as a URL with the http scheme and port 5000
        // added.
        assertEquals("http://127.0.0.1:5000", receiver.serverUrl);
    }

    @Test
    public void scannerStartsOnlyOnceEveryPermissionIsGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // The latest screen started stays the permission request, not the scanner.
        main.homeFragment.binding.scanIcon.performClick();
        // The camera entry is denied, so not every permission is granted.
        main.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The permission request is still the latest start, so no scanner intent was queued after
        // the partial grant.
        assertEquals(REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        // A second request while the first is open is cancelled with empty arrays.
        main.homeFragment.binding.scanIcon.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wifiCodeWithoutNameOrLastSemicolonIsReadAndShowsHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The first code lacks the S: name field and the second lacks the closing semicolons; each
        // is fed as a SCAN_RESULT under the ZXing request code.
        for (String code : new String[]{"WIFI:T:WPA;P:abc;;", "WIFI:S:home;T:WPA;P:abc"}) {
            main.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
            ShadowLooper.idleMainLooper();
            // Both malformed codes must be handled without a crash, leaving the home fragment
            // current.
            assertTrue(main.currentFragment instanceof HomeFragment);
        }
    }

    @Test
    public void pickedPictureWithoutCodeToastsAndKeepsTheScannerOpen() throws Exception {
        ScanActivity scanner = openScanner(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The file has a png suffix but text content, so reading fails before any decoding starts.
        File notAnImage = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.writeString(notAnImage.toPath(), "not an image");

        pick(scanner, Uri.fromFile(notAnImage));
        assertEquals("识别失败，未识别到有效二维码", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion prove that a fresh toast was shown for the
        // second pick.
        ShadowToast.reset();
        // A new BitMatrix has no set bits, so this is a valid all-white image that contains no
        // code.
        pick(scanner, png(new BitMatrix(120, 120)));

        assertEquals("识别失败，未识别到有效二维码", ShadowToast.getTextOfLatestToast());
        // Failed picks leave the scanner open; only the close view finishes it.
        assertFalse(scanner.isFinishing());
        scanner.findViewById(R.id.close).performClick();
        assertTrue(scanner.isFinishing());
    }
}
