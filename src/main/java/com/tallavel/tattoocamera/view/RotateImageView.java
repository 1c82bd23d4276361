package com.tallavel.tattoocamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rotate panel over the picture. No tool opens it yet, so it is only laid out.
 */
public class RotateImageView extends View {

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
