/*
 * Gives the add-text screen its click listeners and saves the text onto the main bitmap. The
 * colour listener shows a ColorPicker, and its OK button sends the picked colour to the view. The
 * back listener returns to the menu. SavaPic cancels any save still running, then starts a
 * StickerTask subclass on the activity's main bitmap. That subclass's handleImage draws the text
 * sticker, and its finished bitmap reaches the view through SaveSuccess.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Button;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.AddTextView;
import com.tallavel.tattoocamera.mvp.view.ColorPicker;
import com.tallavel.tattoocamera.task.StickerTask;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.view.StickerView;
import com.tallavel.tattoocamera.view.TextStickerView;

public class AddTextPresenter extends BasePresenter<AddTextView> {
    /**
     * Holds the latest save task so that a new SavaPic call can cancel one still running.
     */
    private SaveTextStickerTask mSaveTask;


    public View.OnClickListener ChoseColor(ColorPicker mColorPicker) {
        return new SelectColorBtnClick(mColorPicker);
    }

    public View.OnClickListener BackMeunOnClick() {
        return new BackToMenuClick();
    }


    public void SavaPic(EditPicActivity activity, StickerView mStickerView, TextStickerView textStickerView) {
        if (mSaveTask != null) {
            mSaveTask.cancel(true);
        }
        mSaveTask = new SaveTextStickerTask(activity, mStickerView, textStickerView);
        mSaveTask.execute(activity.getMainBit());
    }


    class BackToMenuClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getBaseView().BackToMeun();
        }
    }

    class SelectColorBtnClick implements View.OnClickListener {

        ColorPicker mColorPicker;

        public SelectColorBtnClick(ColorPicker mColorPicker) {
            this.mColorPicker = mColorPicker;
        }

        @Override
        public void onClick(View v) {
            mColorPicker.show();
            // The OK listener is set again on every click of the colour button. setOnClickListener
            // replaces the earlier listener, so only one stays attached.
            Button okColor = mColorPicker.findViewById(R.id.okColorButton);
            okColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBaseView().changeTextColor(mColorPicker.getColor());
                    mColorPicker.dismiss();
                }
            });

        }
    }

    private final class SaveTextStickerTask extends StickerTask {

        public SaveTextStickerTask(EditPicActivity activity, StickerView mStickerView, TextStickerView textStickerView) {
            super(activity, mStickerView, textStickerView);
        }

        @Override
        public void handleImage(Canvas canvas, Matrix m, StickerView stickerView, TextStickerView textStickerView) {
            // Only translation and scale are taken from the nine matrix values, so any rotation or
            // skew in m is not applied. The sticker's own turn comes from mRotateAngle. The int
            // cast truncates, so an MTRANS_X of 12.7 gives dx 12.
            float[] f = new float[9];
            m.getValues(f);
            int dx = (int) f[Matrix.MTRANS_X];
            int dy = (int) f[Matrix.MTRANS_Y];
            float scale_x = f[Matrix.MSCALE_X];
            float scale_y = f[Matrix.MSCALE_Y];
            // save and restore keep this translate and scale from affecting later drawing on the
            // same canvas.
            canvas.save();
            canvas.translate(dx, dy);
            canvas.scale(scale_x, scale_y);
            textStickerView.drawText(canvas, textStickerView.layout_x,
                    textStickerView.layout_y, textStickerView.mScale,
                    textStickerView.mRotateAngle);
            canvas.restore();
        }

        @Override
        public void onPostResult(Bitmap result) {
            getBaseView().SaveSuccess(result);
        }
    }
}
