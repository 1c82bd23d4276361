/*
 * Draws a crop frame over a picture and lets the user move or resize it by touch. Outside the
 * frame the picture is darkened. setRatioCropRect stores the picture's rect, which bounds every
 * move and resize, together with an optional width/height ratio, then centres the frame.
 * onTouchEvent chooses a mode on touch down and applies each move: it shifts the frame for a drag
 * inside, or calls resize for a drag at a corner. getCropRect returns a copy, so callers cannot
 * move the frame.
 */
package com.tallavel.tattoocamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame over the picture, with the outside darkened. A drag inside moves the frame, a
 * drag at a corner resizes it, keeping its ratio when one is set; it stays on the picture.
 */
public class CropImageView extends View {
    private static final int MODE_NONE = -1;
    private static final int MODE_MOVE = 4;
    /**
     * Modes 0 to 3 are the corners: left top, right top, left bottom, right bottom.
     */
    private int mode = MODE_NONE;
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    /**
     * Width/height ratio kept while resizing. Zero or less, such as -1, leaves the frame free.
     */
    private float mRatio = -1;
    private float lastX;
    private float lastY;
    /**
     * Twelve dp serves both as the touch radius of a corner and as the smallest side resize
     * allows. The drawn corner circles use half of it.
     */
    private final float cornerRadius;
    private final Paint mShadowPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 12 * getResources().getDisplayMetrics().density;
        mShadowPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2);
    }

    /**
     * Frames the whole picture, with no ratio.
     */
    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, -1);
    }

    /**
     * The largest centred frame of width / height ratio inside the picture's rect; -1 frames the
     * whole picture and leaves the frame free.
     */
    public void setRatioCropRect(RectF rect, float ratio) {
        mImageRect.set(rect);
        mRatio = ratio;
        float width = rect.width();
        float height = rect.height();
        if (ratio > 0) {
            // The longer side is shrunk to fit the ratio. A 400x300 picture with ratio 1 gives
            // 400/300 > 1, so width becomes 300 and the frame is a centred 300x300.
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        mCropRect.set(rect.centerX() - width / 2, rect.centerY() - height / 2,
                rect.centerX() + width / 2, rect.centerY() + height / 2);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // DIFFERENCE clipping shades only the part of the picture outside the frame.
        canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
        canvas.drawRect(mImageRect, mShadowPaint);
        canvas.restore();
        canvas.drawRect(mCropRect, mFramePaint);
        for (int corner = 0; corner < 4; corner++) {
            canvas.drawCircle(cornerX(corner), cornerY(corner), cornerRadius / 2, mFramePaint);
        }
    }

    private float cornerX(int corner) {
        // Corners 0 and 2 are left, 1 and 3 are right. In cornerY, 0 and 1 are top. So 3 - corner
        // is always the diagonally opposite corner.
        return corner % 2 == 0 ? mCropRect.left : mCropRect.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? mCropRect.top : mCropRect.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are checked after the inside test, so a touch near a corner resizes
                // rather than moves. If two corners are in reach, the later index wins.
                mode = mCropRect.contains(x, y) ? MODE_MOVE : MODE_NONE;
                for (int corner = 0; corner < 4; corner++) {
                    if (Math.hypot(x - cornerX(corner), y - cornerY(corner)) <= cornerRadius) {
                        mode = corner;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    // The delta is clamped so no edge leaves the picture. With the picture's left
                    // at 0, the frame's left at 10 and a drag of -30, dx is max(-10, -30) = -10.
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - lastX));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - lastY));
                    mCropRect.offset(dx, dy);
                } else if (mode != MODE_NONE) {
                    resize(mode, x, y);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Updated on every event, so each move is measured from the previous one.
        lastX = x;
        lastY = y;
        // Returning false on a touch down outside the frame declines the gesture, so no further
        // events of it arrive.
        return mode != MODE_NONE;
    }

    /**
     * Moves the corner to (x, y), the opposite corner staying where it is.
     */
    private void resize(int corner, float x, float y) {
        float anchorX = cornerX(3 - corner);
        float anchorY = cornerY(3 - corner);
        float dirX = corner % 2 == 0 ? -1 : 1;
        float dirY = corner < 2 ? -1 : 1;
        float maxWidth = dirX > 0 ? mImageRect.right - anchorX : anchorX - mImageRect.left;
        float maxHeight = dirY > 0 ? mImageRect.bottom - anchorY : anchorY - mImageRect.top;
        // Dragging past the anchor makes the distance negative, so the side is held at
        // cornerRadius and the frame never flips. The outer bound keeps it on the picture.
        float width = Math.max(cornerRadius, Math.min(maxWidth, dirX * (x - anchorX)));
        float height = Math.max(cornerRadius, Math.min(maxHeight, dirY * (y - anchorY)));
        if (mRatio > 0) {
            // Only the side that is too long is shortened, so a frame that fitted the picture
            // still fits. Width 300 and height 200 with ratio 1 gives width 200.
            if (width / height > mRatio) {
                width = height * mRatio;
            } else {
                height = width / mRatio;
            }
        }
        // min and max order the edges, because the moving corner may lie left of or above the
        // anchor.
        mCropRect.set(Math.min(anchorX, anchorX + dirX * width), Math.min(anchorY, anchorY + dirY * height),
                Math.max(anchorX, anchorX + dirX * width), Math.max(anchorY, anchorY + dirY * height));
    }
}
