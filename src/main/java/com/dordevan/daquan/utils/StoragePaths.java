/*
 * Builds three fixed folder paths under the external storage root once, when the class is first
 * loaded: the DCIM folder, its Camera subfolder, and a 相机 folder at the root. Callers read the
 * constant fields directly.
 */
package com.dordevan.daquan.utils;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static final String cameraPath;

    public static final String dcimPath;

    public static final String cameraLocalizedPath;

    static {
        // Concatenation turns the storage root File into its path text before the separators and
        // folder names are appended.
        cameraPath = "" +
                Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
        dcimPath = "" +
                Environment.getExternalStorageDirectory() + File.separator + "DCIM";
        cameraLocalizedPath = "" +
                Environment.getExternalStorageDirectory() + File.separator + "相机";
    }
}
