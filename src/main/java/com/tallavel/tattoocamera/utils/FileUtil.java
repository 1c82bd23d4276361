package com.tallavel.tattoocamera.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class FileUtil {

    /**
     * Tells the media scanner of the file, so that the album shows it.
     */
    public static void ablumUpdate(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
