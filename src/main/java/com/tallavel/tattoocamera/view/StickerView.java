/*
 * Keeps a list of bitmaps, each with its own Matrix that maps bitmap pixels to view coordinates,
 * and paints them in list order, so later stickers cover earlier ones. A touch down either grabs
 * the selected sticker's handle or selects the topmost sticker under the finger. Each move then
 * changes that sticker's matrix by the step since the previous event, using the lastX and lastY
 * that every event updates. drawStickers paints the stickers without the selection frame, so they
 * can also be drawn onto another canvas.
 */
package com.tallavel.tattoocamera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers placed on the picture. A touch selects the sticker under it and moves it; the
 * handle at the selected sticker's corner scales and rotates it about its centre.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ZOOM_ROTATE = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker selected;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels, for example 24 px at density 2. It is both the drawn circle's radius
        // and the distance within which a down counts as grabbing the handle.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
    }

    /**
     * Places the sticker in the middle of the view, at most half the view wide.
     */
    public void addBitImage(Bitmap bitmap) {
        Sticker sticker = new Sticker(bitmap);
        // Shrinks but never enlarges: on an 800 px wide view a 1000 px bitmap gets 800 / 2 / 1000
        // = 0.4, while a 200 px bitmap would get 2 and is capped at 1. Before layout the width is
        // 0, so the bitmap keeps its size.
        float scale = getWidth() > 0 ? Math.min(1f, getWidth() / 2f / bitmap.getWidth()) : 1f;
        // The scale is applied first, so the centring below uses the scaled size: in an 800 x 600
        // view, 1000 x 500 at 0.4 becomes 400 x 200 and moves to (200, 200).
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    public void clear() {
        stickers.clear();
        // Dropping the selection as well keeps onDraw from framing a sticker that is no longer in
        // the list.
        selected = null;
        invalidate();
    }

    /**
     * Draws every sticker, in view coordinates, without the selection frame.
     */
    public void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStickers(canvas);
        if (selected != null) {
            float[] c = selected.corners();
            // Joins each corner to the next one; the modulo wraps the last corner back to the
            // first, so at i = 6 it draws from (c[6], c[7]) to (c[0], c[1]) and closes the frame.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[4], c[5], handleRadius, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every down, so a touch that hits nothing leaves the mode at MODE_NONE
                // and the method returns false.
                mode = MODE_NONE;
                // The handle is tested before any sticker, so it wins over whatever lies under it.
                // Only the selected sticker has a handle.
                if (selected != null && Math.hypot(x - selected.corners()[4], y - selected.corners()[5]) <= handleRadius) {
                    mode = MODE_ZOOM_ROTATE;
                } else {
                    selected = null;
                    // Searches from the end of the list, which is the sticker drawn on top, and
                    // stops at the first hit. With no hit, selected stays null and the frame
                    // disappears.
                    for (int i = stickers.size() - 1; i >= 0 && selected == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            selected = stickers.get(i);
                            mode = MODE_MOVE;
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    // MODE_MOVE is only set together with a non-null selection, so selected is set
                    // here.
                    selected.matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ZOOM_ROTATE) {
                    // The bitmap's centre on the view. Scaling and rotating about this point leave
                    // it where it is.
                    float[] center = selected.map(selected.bitmap.getWidth() / 2f, selected.bitmap.getHeight() / 2f);
                    // For example, with the centre at (100, 100) and the handle dragged from (150,
                    // 100) to (200, 100), the scale is 2 and the angle is 0.
                    float scale = scale(center[0], center[1], lastX, lastY, x, y);
                    selected.matrix.postScale(scale, scale, center[0], center[1]);
                    selected.matrix.postRotate(angle(center[0], center[1], lastX, lastY, x, y), center[0], center[1]);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Also runs on ACTION_DOWN, so the first move's step is measured from the down point.
        lastX = x;
        lastY = y;
        return mode != MODE_NONE;
    }

    /**
     * How much a handle dragged from (x0, y0) to (x1, y1) scales about (cx, cy).
     */
    static float scale(float cx, float cy, float x0, float y0, float x1, float y1) {
        // The ratio of the handle's distances from the centre after and before the drag. It is 0
        // when (x1, y1) is the centre, and infinite or NaN when (x0, y0) is the centre.
        return (float) (Math.hypot(x1 - cx, y1 - cy) / Math.hypot(x0 - cx, y0 - cy));
    }

    /**
     * How many degrees a handle dragged from (x0, y0) to (x1, y1) turns about (cx, cy).
     */
    static float angle(float cx, float cy, float x0, float y0, float x1, float y1) {
        // Because y grows downward, positive degrees turn clockwise on screen. The difference can
        // go past ±180: a drag from 170° to -170° gives -340°, which is the same turn as +20°.
        return (float) Math.toDegrees(Math.atan2(y1 - cy, x1 - cx) - Math.atan2(y0 - cy, x0 - cx));
    }

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        float[] map(float x, float y) {
            float[] point = {x, y};
            matrix.mapPoints(point);
            return point;
        }

        /**
         * The corners on the view, clockwise from top left: the handle is at index 4.
         */
        float[] corners() {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            // Top left, top right, bottom right, bottom left. That order puts the bottom right
            // corner, where the handle sits, at indices 4 and 5.
            float[] points = {0, 0, w, 0, w, h, 0, h};
            matrix.mapPoints(points);
            return points;
        }

        boolean contains(float x, float y) {
            // The touch is mapped back into bitmap pixels, so the bounds test also holds for
            // scaled or rotated stickers. For example, with a matrix that scales by 2 and then
            // moves by (100, 100), a touch at (150, 150) maps to (25, 25).
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
        }
    }
}
