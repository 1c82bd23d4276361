/*
 * Shows a short toast through the application's context, so no activity is needed.
 */
package com.tallavel.tattoocamera.utils;

import android.widget.Toast;

import com.tallavel.tattoocamera.app.TattooApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(TattooApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
