/*
 * Applies one of four per-pixel colour filters to the editor's current picture and hands the
 * filtered copy to the view. FliterClick reads the picture from the activity and runs a
 * FilterTask, which calls filter on a background thread and passes the result to the view's
 * ProcessResult on the main thread. Only the latest task is tracked. Starting another cancels the
 * earlier one, and AsyncTask then skips that task's onPostExecute, so a slower, older filter
 * cannot overwrite a newer result. Filter positions are indices into FILTER_DRAWABLES, whose
 * thumbnails the view receives through setUpFliters.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.FilterView;
import com.tallavel.tattoocamera.ui.EditPicActivity;

import java.util.Arrays;
import java.util.List;

public class FilterPresenter extends BasePresenter<FilterView> {
    /**
     * Positions in the filter list, in the order of FILTER_DRAWABLES; 0 is the original picture.
     */
    private static final int GREY = 1;
    private static final int SEPIA = 2;
    private static final int INVERT = 3;
    private static final int BRIGHTER = 4;
    /**
     * The list order fixes the positions that filter switches on, so adding or reordering a
     * drawable means renumbering the constants above to match.
     */
    private static final List<Integer> FILTER_DRAWABLES = Arrays.asList(R.drawable.filter_yuantu,
            R.drawable.filter_heibai, R.drawable.filter_huaijiu, R.drawable.filter_fanse, R.drawable.filter_mingliang);

    /**
     * Source of the picture each filter starts from, read through getMainBit when a filter is
     * clicked.
     */
    private final EditPicActivity activity;
    private FilterTask mFilterTask;

    public FilterPresenter(EditPicActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the view the thumbnails of the filters.
     */
    public void setUpFliters(ViewGroup filterGroup, Bitmap bitmap) {
        getBaseView().LoadFiter(FILTER_DRAWABLES);
    }

    /**
     * Runs the filter at position on the current picture off the main thread; the view gets a new
     * bitmap and the picture stays as it is.
     */
    public void FliterClick(int position) {
        if (mFilterTask != null) {
            mFilterTask.cancel(true);
        }
        mFilterTask = new FilterTask(position);
        mFilterTask.execute(activity.getMainBit());
    }

    /**
     * Builds a new bitmap and leaves source unchanged, because the pixels are copied into an array
     * and edited there. Position 0, or any position without a case, rebuilds each pixel as it was.
     */
    static Bitmap filter(Bitmap source, int position) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            // The unsigned shift keeps alpha in 0..255 even when the top bit is set, so shifting
            // it back by 24 at the end restores it exactly.
            int alpha = pixels[i] >>> 24;
            int r = (pixels[i] >> 16) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int b = pixels[i] & 0xff;
            switch (position) {
                case GREY:
                    // The weights add up to 100, so the grey value never exceeds 255: r=200,
                    // g=100, b=50 gives 12450/100 = 124.
                    r = g = b = (r * 30 + g * 59 + b * 11) / 100;
                    break;
                case SEPIA:
                    // Red and green go into temporaries because blue, computed next, still needs
                    // the original r and g. Each row of weights sums to more than 1000, so bright
                    // pixels overflow: white gives 255*1351/1000 = 344 for red.
                    int sepiaR = (r * 393 + g * 769 + b * 189) / 1000;
                    int sepiaG = (r * 349 + g * 686 + b * 168) / 1000;
                    b = (r * 272 + g * 534 + b * 131) / 1000;
                    r = sepiaR;
                    g = sepiaG;
                    break;
                case INVERT:
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case BRIGHTER:
                    // Can exceed 255, for example 230 + 40 = 270. No case can push a channel below
                    // 0, so only the upper clamp on the next line is needed.
                    r += 40;
                    g += 40;
                    b += 40;
                    break;
                default:
                    break;
            }
            // Math.min clips the sepia and brighter overflows to 255 before each channel is packed
            // back into its byte.
            pixels[i] = (alpha << 24) | (Math.min(255, r) << 16) | (Math.min(255, g) << 8) | Math.min(255, b);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * An inner, non-static class, so that onPostExecute can reach the presenter's view.
     */
    private final class FilterTask extends AsyncTask<Bitmap, Void, Bitmap> {
        private final int position;

        FilterTask(int position) {
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            return filter(params[0], position);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            getBaseView().ProcessResult(result);
        }
    }
}
