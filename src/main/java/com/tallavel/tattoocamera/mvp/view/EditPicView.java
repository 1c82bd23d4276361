/*
 * Implemented by EditPicActivity: setBitMap swaps the shown image, four methods send panel
 * fragments back, and the rest handle save and exit.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;

import com.tallavel.tattoocamera.base.BaseView;

public interface EditPicView extends BaseView {
    void setBitMap(Bitmap bitMap);
    void mStickerFragmentBack();
    void mFilterListFragmentBack();
    void mAddTextFragmentBack();
    void mCropFragmentBack();
    void SaveTaskDone();
    void Back();
    void SavaNoEdit();
}
