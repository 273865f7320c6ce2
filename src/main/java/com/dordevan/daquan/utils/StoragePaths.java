package com.dordevan.daquan.utils;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static final String cameraPath;

    public static final String dcimPath;

    public static final String cameraLocalizedPath;

    public static final String basePath;

    static {
        // Paths are resolved once when the class loads. The leading "" + turns each File into its
        // path string.
        basePath = "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        cameraPath = "" +
                Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
        dcimPath = "" +
                Environment.getExternalStorageDirectory() + File.separator + "DCIM";
        cameraLocalizedPath = "" +
                Environment.getExternalStorageDirectory() + File.separator + "相机";
    }
}
