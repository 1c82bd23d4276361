package com.tallavel.tattoocamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The paint panel over the picture. No tool opens it yet, so it is only laid out.
 */
public class CustomPaintView extends View {

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
