/*
 * Drives the sticker panel: it loads a sticker image from assets into the view, and it burns the
 * placed stickers into the picture. SavaPic runs SaveStickersTask, a StickerTask. Before the
 * background work starts, that task inverts the main image's screen matrix. It then copies the
 * picture in the background, draws the stickers onto the copy through handleImage, and delivers
 * the copy to the view's SaveSuccess. Starting a new save cancels the previous one, so only the
 * latest save reports back.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.StickerFragmentView;
import com.tallavel.tattoocamera.task.StickerTask;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.view.StickerView;
import com.tallavel.tattoocamera.view.TextStickerView;

import java.io.IOException;
import java.io.InputStream;

public class StickerPresenter extends BasePresenter<StickerFragmentView> {
    /**
     * Only one save task is tracked. Starting a new save cancels the previous one.
     */
    private SaveStickersTask mSaveTask;

    /**
     * The back button's listener: the panel goes back to the menu.
     */
    public View.OnClickListener backToMain(final EditPicActivity activity, StickerView stickerView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.mStickerFragment.backToMain();
            }
        };
    }

    /**
     * Decodes the sticker image at path under assets and hands it to the view.
     */
    public void getImageFromAssetsFile(EditPicActivity activity, String path) {
        // Try-with-resources closes the asset stream whether decoding succeeds or the open throws.
        try (InputStream in = activity.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream gives null for data it cannot decode, and then the view receives
            // nothing.
            if (bitmap != null) {
                getBaseView().setImageFromAssetsFile(bitmap);
            }
        } catch (IOException e) {
            // An unreadable sticker is not placed.
        }
    }

    public void SavaPic(EditPicActivity activity, StickerView stickerView) {
        if (mSaveTask != null) {
            mSaveTask.cancel(true);
        }
        mSaveTask = new SaveStickersTask(activity, stickerView);
        mSaveTask.execute(activity.getMainBit());
    }

    private final class SaveStickersTask extends StickerTask {

        public SaveStickersTask(EditPicActivity activity, StickerView stickerView) {
            // No text panel is passed, so only stickers from stickerView are drawn into the
            // picture.
            super(activity, stickerView, null);
        }

        @Override
        public void handleImage(Canvas canvas, Matrix m, StickerView stickerView, TextStickerView textStickerView) {
            canvas.save();
            // The matrix is the inverse of the image view's matrix, so stickers drawn at screen
            // coordinates land on the picture pixels that were under them on screen.
            canvas.concat(m);
            stickerView.drawStickers(canvas);
            canvas.restore();
        }

        @Override
        public void onPostResult(Bitmap result) {
            getBaseView().SaveSuccess(result);
        }
    }
}
