/*
 * Converts an Android Bitmap into the one-byte-per-pixel grey matrix that ZXing's LuminanceSource
 * works on. The constructor reads all ARGB pixels once and stores their luminance row by row.
 * getMatrix returns that array directly, and getRow copies one row out of it.
 */
package com.dordevan.daquan.utils;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 将 Bitmap 转为灰度数据，供 zxing 解码使用。
 */
public final class BitmapLuminanceSource extends LuminanceSource {


	public final byte[] luminance;

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());
		int index = 0;

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];

		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		luminance = new byte[width * height];

		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				int pixel = pixels[offset + x];
				int red = (pixel >> 16) & 0xff;
				int green = (pixel >> 8) & 0xff;
				int blue = pixel & 0xff;
				// A grey pixel keeps its channel value. Other pixels use (R + 2G + B) / 4; for
				// example (200, 100, 0) gives 400 >> 2 = 100. Alpha is ignored.
				if (red == green && green == blue) {
					luminance[index++] = (byte) red;
				} else {
					luminance[index++] = (byte) ((red + green + green + blue) >> 2);
				}
			}
		}
	}

	@Override
	public byte[] getMatrix() {
		return luminance;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// Reuses the caller's buffer when it is long enough and allocates a new one otherwise; row
		// y starts at offset y * width.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		System.arraycopy(luminance, y * width, row, 0, width);
		return row;
	}

}
