/*
 * Implemented by MainActivity: setPhotoPic and setCearam each open the editor on a path, and
 * LoadingPic shows a bitmap.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;

import com.tallavel.tattoocamera.base.BaseView;

public interface MainView extends BaseView {
    void setPhotoPic(String filename);
    void setCearam(String path);
    void LoadingPic(Bitmap bitmap);

}
