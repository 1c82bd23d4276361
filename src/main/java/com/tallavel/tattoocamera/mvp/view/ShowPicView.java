/*
 * View contract with one callback that hands a bitmap to show.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;

import com.tallavel.tattoocamera.base.BaseView;

public interface ShowPicView extends BaseView {
    void setPic(Bitmap bitmap);
}
