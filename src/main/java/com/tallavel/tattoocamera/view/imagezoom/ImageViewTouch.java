/*
 * Feeds each touch first to a pinch detector, which scales mSuppMatrix about the fingers' focus,
 * and then, unless a pinch is in progress, to a gesture detector, which pans mSuppMatrix. After
 * each change, updateMatrix from the base class combines the fit with the zoom and shows the
 * result.
 */
package com.tallavel.tattoocamera.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch zoom (1x to MAX_ZOOM) and, while zoomed in, drag, each while it is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_ZOOM = 4f;
    private boolean mScaleEnabled = true;
    private boolean mScrollEnabled = true;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the total zoom and then applies only the ratio from the current value.
                // For example, at 3x with a factor of 1.5 the target 4.5 is clamped to 4, so the
                // post-scale is 4 / 3.
                float scale = Math.max(1f, Math.min(MAX_ZOOM, getScale() * detector.getScaleFactor()));
                mSuppMatrix.postScale(scale / getScale(), scale / getScale(), detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is only allowed while zoomed in. The distances are the previous position
                // minus the current one, hence the negation.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    updateMatrix();
                }
                return true;
            }
        });
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // mSuppMatrix is only ever scaled uniformly and translated, so its x scale entry is the
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        // Skipping the gesture detector during a pinch keeps the fingers' motion from also panning
        // the picture.
        if (mScrollEnabled && !mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // With both features disabled the view declines the touch.
        return mScaleEnabled || mScrollEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }
}
