/*
 * View contract with the CropNotSuccess failure callback, SetTextView taking a TextView, and
 * SavaSuccess receiving a bitmap.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.tallavel.tattoocamera.base.BaseView;

public interface CropView extends BaseView {
    void CropNotSuccess();

    void SetTextView(TextView textView);

    void SavaSuccess(Bitmap bitmap);
}
