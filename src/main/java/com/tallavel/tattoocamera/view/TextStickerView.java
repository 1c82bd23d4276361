/*
 * Draws one block of text centred on (layout_x, layout_y), scaled by mScale and turned by
 * mRotateAngle. These fields are public, and drawText takes them as arguments, so the same text
 * can be painted onto another canvas. handle() works out the frame's half sizes and the rotated
 * handle point; onDraw uses it to draw the frame and onTouchEvent uses it for hit testing. Every
 * size change calls resetView, which puts the text back in the middle and drops any scale or turn.
 * A down near the handle starts scaling and rotating; any other down, even one off the text,
 * starts a move.
 */
package com.tallavel.tattoocamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * The typed text over the picture, centred on (layout_x, layout_y), scaled by mScale and turned by
 * mRotateAngle degrees. A touch moves it; the handle at its frame's corner scales and rotates it.
 */
public class TextStickerView extends View {
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ZOOM_ROTATE = 2;

    public int layout_x = 0;
    public int layout_y = 0;
    public float mScale = 1;
    public float mRotateAngle = 0;

    private String mText = "";
    private EditText mEditText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels. It is the unscaled margin between the text and its frame, and also the
     * handle's radius and hit radius.
     */
    private final float padding;
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        padding = 12 * getResources().getDisplayMetrics().density;
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setText(String text) {
        // Null becomes "", so split and isEmpty never see null.
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void clearTextContent() {
        if (mEditText != null) {
            // The linked input is emptied first, then the drawn text.
            mEditText.setText(null);
        }
        setText(null);
    }

    /**
     * Back to the middle of the view, unscaled and unturned.
     */
    public void resetView() {
        // Integer halves, for example 540 on a 1081 px wide view.
        layout_x = getWidth() / 2;
        layout_y = getHeight() / 2;
        mScale = 1;
        mRotateAngle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetView();
    }

    /**
     * Draws the text, one line under the other, centred on (x, y), scaled and turned about it.
     */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        // Java's split drops trailing empty strings, so "a\n" yields one line.
        String[] lines = mText.split("\n");
        float lineHeight = mPaint.getFontSpacing();
        // Moves up half the block's height to its top, then subtracts ascent (which is negative)
        // to reach the first baseline. For example, with 2 lines of 30 px, y at 100 and an ascent
        // of -25: 100 - 30 + 25 = 95.
        float baseline = y - lineHeight * lines.length / 2 - mPaint.ascent();
        // Scaling and rotating about (x, y) keep that point fixed. The save and restore pair hands
        // the caller back an untouched canvas.
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        for (String line : lines) {
            canvas.drawText(line, x, baseline, mPaint);
            baseline += lineHeight;
        }
        canvas.restore();
    }

    /**
     * The handle's place on the view: the frame's bottom right corner, scaled and turned.
     */
    private float[] handle() {
        float halfWidth = 0;
        String[] lines = mText.split("\n");
        for (String line : lines) {
            halfWidth = Math.max(halfWidth, mPaint.measureText(line) / 2);
        }
        // Half the widest line, scaled, plus the padding, which is not scaled.
        float dx = halfWidth * mScale + padding;
        float dy = mPaint.getFontSpacing() * lines.length / 2 * mScale + padding;
        double angle = Math.toRadians(mRotateAngle);
        // Turns (dx, dy) by the angle about the centre and also returns dx and dy. For example,
        // with dx 50, dy 20 and 90°, the handle is at (layout_x - 20, layout_y + 50).
        return new float[]{(float) (layout_x + dx * Math.cos(angle) - dy * Math.sin(angle)),
                (float) (layout_y + dx * Math.sin(angle) + dy * Math.cos(angle)), dx, dy};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
        float[] handle = handle();
        canvas.save();
        canvas.rotate(mRotateAngle, layout_x, layout_y);
        // dx and dy already include mScale, so only the rotation is applied to the canvas here.
        // The circle is drawn after restore because the handle point is already rotated.
        canvas.drawRect(layout_x - handle[2], layout_y - handle[3], layout_x + handle[2], layout_y + handle[3], mFramePaint);
        canvas.restore();
        canvas.drawCircle(handle[0], handle[1], padding, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[] handle = handle();
                mode = Math.hypot(x - handle[0], y - handle[1]) <= padding ? MODE_ZOOM_ROTATE : MODE_MOVE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    // layout_x and layout_y are ints, so the step is truncated.
                    int dx = (int) (x - lastX);
                    int dy = (int) (y - lastY);
                    layout_x += dx;
                    layout_y += dy;
                    // Setting x and y to the truncated step keeps the fractional remainder for the
                    // next move instead of losing it. For example, with lastX at 10 and x at 10.7,
                    // dx is 0 and x stays 10; the next event at 11.2 then gives dx = 1.
                    x = lastX + dx;
                    y = lastY + dy;
                } else if (mode == MODE_ZOOM_ROTATE) {
                    // Uses the same handle maths as StickerView, about the text's centre. The
                    // scale multiplies and the angle adds up over the gesture.
                    mScale *= StickerView.scale(layout_x, layout_y, lastX, lastY, x, y);
                    mRotateAngle += StickerView.angle(layout_x, layout_y, lastX, lastY, x, y);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        // Always true, so this view receives the whole gesture even when the down misses the text.
        return true;
    }
}
