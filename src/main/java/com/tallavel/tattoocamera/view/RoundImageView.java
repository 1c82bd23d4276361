/*
 * Clips an ImageView's drawing to a rounded rectangle when its type is TYPE_ROUND.
 */
package com.tallavel.tattoocamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with rounded corners while its type is TYPE_ROUND.
 */
public class RoundImageView extends ImageView {
    public static final int TYPE_ROUND = 1;
    /**
     * Defaults to 0, so no clipping happens until setType(TYPE_ROUND).
     */
    private int type;
    private float borderRadius;
    private final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * The corner radius in dp.
     */
    public void setBorderRadius(int borderRadius) {
        // The radius is converted to pixels: 8 dp at density 2 gives 16.
        this.borderRadius = borderRadius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (type == TYPE_ROUND) {
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), borderRadius, borderRadius, Path.Direction.CW);
            // The clip is set before super.onDraw, so the picture itself is cut to the rounded
            // shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
