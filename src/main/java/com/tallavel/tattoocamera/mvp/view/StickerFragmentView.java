/*
 * View contract receiving a bitmap through setImageFromAssetsFile and a saved bitmap through
 * SaveSuccess.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;

import com.tallavel.tattoocamera.base.BaseView;

public interface StickerFragmentView extends BaseView {
    void setImageFromAssetsFile(Bitmap bitmap);

    void SaveSuccess(Bitmap bitmap);
}
