/*
 * Runs the single-picture screen. It decodes the picture at a path off the main thread, within
 * half the display size, and passes it to setPic. SharePic sends the picture to a share target
 * picked by an int type.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.ShowPicView;
import com.tallavel.tattoocamera.utils.AndroidShareUtils;
import com.tallavel.tattoocamera.utils.BitmapUtils;

public class ShowPicPresenter extends BasePresenter<ShowPicView> {
    /**
     * Both bounds are half the display, set once in the constructor; a 1080x1920 display gives
     * 540x960.
     */
    private int imageWidth;
    private int imageHeight;

    public ShowPicPresenter(Context mContext) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        imageWidth = metrics.widthPixels / 2;
        imageHeight = metrics.heightPixels / 2;
    }

    public void LoadingPic(String path) {
        new LoadImageTask().execute(path);
    }

    /**
     * QQ_SHARE calls shareQQFriend and WX_SHARE calls shareWeChatFriend, both with uri. WEIBO_SHARE
     * calls moreShare with path. Any other value does nothing.
     */
    public void SharePic(Context mContext,int type, Uri uri, String path) {
        if (type==Contans.QQ_SHARE){
            new AndroidShareUtils(mContext).shareQQFriend(AndroidShareUtils.DRAWABLE, uri);
        } else if (type==Contans.WX_SHARE){
            new AndroidShareUtils(mContext).shareWeChatFriend(AndroidShareUtils.DRAWABLE, uri);
        } else if (type==Contans.WEIBO_SHARE){
            AndroidShareUtils.moreShare(mContext, path);
        }
    }

    class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            // No orientation is read here, so the bitmap is shown as decoded, without any turn.
            return BitmapUtils.getSampledBitmap(strings[0], imageWidth, imageHeight);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The view is used with no null check, so it must still be attached when loading ends.
            getBaseView().setPic(bitmap);

        }
    }
}
