package com.tallavel.tattoocamera.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.view.StickerView;
import com.tallavel.tattoocamera.view.TextStickerView;

/**
 * Draws what lies on the panels into a copy of the picture: handleImage gets a canvas on the copy
 * and the matrix from the view to the picture, onPostResult the copy.
 */
public abstract class StickerTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private final EditPicActivity activity;
    private final StickerView stickerView;
    private final TextStickerView textStickerView;
    private final Matrix toPicture = new Matrix();

    public StickerTask(EditPicActivity activity, StickerView stickerView, TextStickerView textStickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
        this.textStickerView = textStickerView;
    }

    @Override
    protected void onPreExecute() {
        activity.mainImage.getImageMatrix().invert(toPicture);
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        Bitmap result = params[0].copy(Bitmap.Config.ARGB_8888, true);
        handleImage(new Canvas(result), toPicture, stickerView, textStickerView);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onPostResult(result);
    }

    public abstract void handleImage(Canvas canvas, Matrix m, StickerView stickerView, TextStickerView textStickerView);

    public abstract void onPostResult(Bitmap result);
}
