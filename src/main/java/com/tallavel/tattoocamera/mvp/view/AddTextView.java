/*
 * View contract with BackToMeun, SaveSuccess taking a result bitmap, and changeTextColor taking an
 * int color.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;

import com.tallavel.tattoocamera.base.BaseView;

public interface AddTextView extends BaseView {
    void BackToMeun();

    void SaveSuccess(Bitmap bitmap);

    void changeTextColor(int color);
}
