/*
 * Drives the crop panel of EditPicActivity. setUpRatioList keeps the ratio row and the crop view,
 * then asks CropModel for the ratios, which arrive through addData and become one tappable text
 * each. A tap sets the crop frame for that ratio over the picture's on-screen rect, recolours the
 * row so only the tapped text is selected, and passes the text to the CropView. SavaPic maps the
 * frame from screen to bitmap coordinates and cuts it in a CropTask, reporting the result or the
 * failure to the view. setUpRatioList must run before any tap or SavaPic, since both read the
 * fields it sets.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.tattoocamera.RatioItem;
import com.tallavel.tattoocamera.base.BaseDataBridge;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.fragment.CropFragment;
import com.tallavel.tattoocamera.mvp.model.CropModel;
import com.tallavel.tattoocamera.mvp.view.CropView;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.view.CropImageView;

import java.util.List;

/**
 * Serves both as CropModel's data receiver and as the click listener of every ratio text it
 * creates.
 */
public class CropPresenter extends BasePresenter<CropView> implements BaseDataBridge.CropData, View.OnClickListener {
    private final EditPicActivity activity;
    private LinearLayout ratioList;
    private CropImageView cropPanel;

    public CropPresenter(EditPicActivity activity) {
        this.activity = activity;
    }

    /**
     * Puts one text per ratio of CropModel into ratioList; a tap sets that ratio on cropPanel.
     */
    public void setUpRatioList(LinearLayout ratioList, CropImageView cropPanel) {
        this.ratioList = ratioList;
        this.cropPanel = cropPanel;
        // The fields are set before the request, so addData finds ratioList ready whenever
        // CropModel answers.
        new CropModel().netWork(this);
    }

    @Override
    public void addData(List<RatioItem> list) {
        for (RatioItem item : list) {
            TextView text = new TextView(activity);
            text.setText(item.getText());
            text.setTextColor(CropFragment.UNSELECTED_COLOR);
            text.setPadding(24, 0, 24, 0);
            text.setGravity(Gravity.CENTER);
            // The RatioItem rides on the view as its tag, so onClick can read the ratio back from
            // the tapped text.
            text.setTag(item);
            text.setOnClickListener(this);
            // Width wraps the label and height fills the row.
            ratioList.addView(text, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View view) {
        // The frame is fitted to the picture's on-screen bounds; a ratio of -1 asks for a free
        // frame, as RatioItem defines.
        cropPanel.setRatioCropRect(activity.mainImage.getBitmapRect(), ((RatioItem) view.getTag()).getRatio());
        // Each child is compared with the tapped view, so exactly one text ends up selected after
        // every tap.
        for (int i = 0; i < ratioList.getChildCount(); i++) {
            ((TextView) ratioList.getChildAt(i)).setTextColor(ratioList.getChildAt(i) == view
                    ? CropFragment.SELECTED_COLOR : CropFragment.UNSELECTED_COLOR);
        }
        getBaseView().SetTextView((TextView) view);
    }

    /**
     * Cuts the part of the picture under the frame off the main thread.
     */
    public void SavaPic() {
        // The frame is in view coordinates, not bitmap pixels.
        RectF crop = cropPanel.getCropRect();
        Matrix toPicture = new Matrix();
        // Inverting the image matrix maps view coordinates back to bitmap pixels; example: with
        // the image drawn at scale 2 and no offset, a frame from (100,100) to (300,300) becomes
        // (50,50) to (150,150).
        activity.mainImage.getImageMatrix().invert(toPicture);
        toPicture.mapRect(crop);
        // The bitmap goes in as the task parameter and is cut off the main thread.
        new CropTask(crop).execute(activity.getMainBit());
    }

    private final class CropTask extends AsyncTask<Bitmap, Void, Bitmap> {
        private final RectF crop;

        CropTask(RectF crop) {
            this.crop = crop;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            Rect rect = new Rect();
            // Rounds each edge to the nearest whole pixel.
            crop.round(rect);
            // intersect clips the rect to the bitmap and returns false when they do not overlap;
            // example: (-10,20,50,80) on a 40 by 100 bitmap becomes (0,20,40,80). A missing
            // bitmap, no overlap or a zero-size rect all give null.
            if (params[0] == null || !rect.intersect(0, 0, params[0].getWidth(), params[0].getHeight()) || rect.isEmpty()) {
                return null;
            }
            // The checks above guarantee a non-empty rect inside the bitmap, so this call gets
            // valid bounds.
            return Bitmap.createBitmap(params[0], rect.left, rect.top, rect.width(), rect.height());
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread; null stands for any of the failed checks and is reported as
            // CropNotSuccess.
            if (result == null) {
                getBaseView().CropNotSuccess();
            } else {
                getBaseView().SavaSuccess(result);
            }
        }
    }
}
