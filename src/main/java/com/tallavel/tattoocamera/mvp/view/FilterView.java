/*
 * View contract delivering a list of integers through LoadFiter and a processed bitmap through
 * ProcessResult.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;

import com.tallavel.tattoocamera.base.BaseView;

import java.util.List;

public interface FilterView extends BaseView {
    void LoadFiter(List<Integer> filterDrawables);

    void ProcessResult(Bitmap filterBitMap);
}
