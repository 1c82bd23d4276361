package com.tallavel.tattoocamera.utils;

import android.os.Environment;

import com.tallavel.tattoocamera.app.Contans;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The app's picture folder, Contans.ALl_PATH on external storage.
 */
public class FileUtils {

    private static File getFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), Contans.ALl_PATH);
        folder.mkdirs();
        return folder;
    }

    /**
     * A new file name in the picture folder that no file has yet; the file itself is not made.
     */
    public static File genEditFile() {
        File file;
        long time = System.currentTimeMillis();
        do {
            file = new File(getFolder(), "tattoo_" + time++ + ".jpg");
        } while (file.exists());
        return file;
    }

    /**
     * Paths of the picture folder's images, newest first.
     */
    public static List<String> getPictures() {
        File[] files = getFolder().listFiles();
        List<String> pictures = new ArrayList<>();
        if (files == null) {
            return pictures;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                pictures.add(file.getPath());
            }
        }
        return pictures;
    }

    public static void deleteFileNoThrow(String path) {
        try {
            new File(path).delete();
        } catch (SecurityException e) {
            // The file stays where it may not be deleted.
        }
    }
}
