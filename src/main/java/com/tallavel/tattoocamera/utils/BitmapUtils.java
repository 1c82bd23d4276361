/*
 * Static helpers for the picture pipeline: reading the EXIF rotation, decoding a file scaled down
 * to a target size, rotating, writing a JPEG, decoding a resource, and turning a path into a file
 * Uri. getOrientation and rotateBitmapByDegree can be chained to stand a photo upright after
 * getSampledBitmap decodes it.
 */
package com.tallavel.tattoocamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * The rotation in degrees that the picture's EXIF orientation asks for, 0 when it has none.
     */
    public static int getOrientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Normal, missing and flipped orientations all give 0, as does a file that
                    // cannot be read.
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Decodes the picture with the smallest power-of-two sample size that makes it fit
     * width x height.
     */
    public static Bitmap getSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight. No pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles until both sides fit. A 4000x3000 file with a 1080x1920 target
        // tries 1 and 2, then stops at 4, giving 1000x750. An undecodable file leaves the out
        // sizes at -1, so the loop ends at 1 and the final decode returns null.
        while (options.outWidth / options.inSampleSize > width || options.outHeight / options.inSampleSize > height) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new bitmap sized to the rotated bounds, so a 90 degree turn swaps width and
        // height. The true flag smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG; true when it was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100. compress reports its own failure, and a failure to open or close the
            // stream returns false through the catch.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap readBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Uri PathToUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
