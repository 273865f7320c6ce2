/*
 * download starts a new thread for each call. That thread runs fetch, which streams the URL into
 * the target file, and then posts onSuccess or onError to the main thread through mainHandler.
 * fetch posts onProgress each time the whole-number percent changes. It can also be called
 * directly, in which case it blocks the calling thread.
 */
package com.dordevan.daquan.net.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into folder/fileName off the main thread. The callbacks arrive on the main
 * thread.
 */
public class DownloadManager {
    public static DownloadManager instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void download(final String url, final String folder, final String fileName, final DownloadCallback callback) {
        new Thread(() -> {
            try {
                File file = fetch(url, new File(folder, fileName), callback);
                mainHandler.post(() -> callback.onSuccess(file));
            } catch (Exception e) {
                // Any exception from fetch, such as a bad URL, a timeout or an HTTP error, ends up
                // in onError; any bytes already written to the file stay on disk.
                mainHandler.post(() -> callback.onError(e));
            }
        }).start();
    }

    public File fetch(String url, File target, DownloadCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(15000);
        try {
            int code = conn.getResponseCode();
            // Only 200 is accepted; every other code, other 2xx codes included, becomes an
            // IOException.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            File folder = target.getParentFile();
            // Missing parent folders are created; this fails only when the folder is absent and
            // mkdirs cannot create it.
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            // The length is -1 when the server sends none; every progress report is then 0.
            long total = conn.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic keeps done * 100 from overflowing on large files; for
                    // example, total 200000 after 8192 bytes gives 819200 / 200000 = 4.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posting only when the percent changes caps progress at about 101 posts (0 to
                    // 100) instead of one per buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> callback.onProgress(percent));
                    }
                }
            }
            return target;
        } finally {
            // The connection is released whether fetch returns or throws.
            conn.disconnect();
        }
    }

    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(Exception e);

        void onProgress(int progress);
    }
}
