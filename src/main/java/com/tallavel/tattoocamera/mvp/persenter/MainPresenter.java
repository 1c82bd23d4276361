/*
 * Runs the main screen: it forwards camera and album picture paths to the view, starts the camera
 * with an output file, loads a picture from an int and handles a two-press exit. showCameraAction
 * stores the output Uri in photoURI. onActivityResult reads it back when the camera request
 * returns RESULT_OK, so the launch must happen first and on the same presenter. LoadingPic decodes
 * off the main thread and passes the bitmap to the view.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.app.TattooApplication;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.MainView;
import com.tallavel.tattoocamera.utils.BitmapUtils;
import com.tallavel.tattoocamera.utils.FileUtils;
import com.tallavel.tattoocamera.utils.ToastUtil;

import java.io.File;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * 用来判断返回键的状态
     */
    private long exitTime = 0;
    /**
     * Set when the camera is launched and read on its result. It stays null when no file could be
     * made, and then a camera result is ignored.
     */
    private Uri photoURI = null;

    /**
     * 相机回调
     */
    public void FromCearam(String path) {
        getBaseView().setCearam(path);
    }

    /**
     * 相册回调
     */
    public void FromPhoto(String path) {
        getBaseView().setPhotoPic(path);
    }


    /**
     * 调用相机
     *
     * @param mContext
     */
    private void showCameraAction(Context mContext) {
        Intent m_Intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result means no app can handle the capture intent, so nothing is started.
        if (m_Intent.resolveActivity(mContext.getPackageManager()) != null) {
            File photoFile = FileUtils.genEditFile();
            if (photoFile != null) {
                photoURI = BitmapUtils.PathToUri(photoFile.getPath());
                m_Intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                ((Activity) mContext).startActivityForResult(m_Intent, Contans.TAKE_PICTURE_FROM_CAMERA);
            }
        }
    }

    /**
     * -------初始化图片-------
     */
    public void onActivityResult(Activity context, int requestCode, int resultCode) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Contans.TAKE_PICTURE_FROM_CAMERA:
                    if (photoURI != null) {
                        getBaseView().setCearam(photoURI.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void LoadingPic(int path) {
        new LoadImageTask().execute(path);
    }

    public void exit(Context mContext) {
        // A first press, or a press more than 2000 ms after the last one, only shows a toast and
        // restarts the window. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms show the
        // toast twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(mContext.getString(R.string.exit));
            exitTime = System.currentTimeMillis();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((Activity) mContext).finishAfterTransition();
            } else {
                ((Activity) mContext).finish();
            }
            // After the activity is asked to finish, the whole process ends at once.
            System.exit(0);
        }
    }


    private final class LoadImageTask extends AsyncTask<Integer, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // params[0] is the int given to LoadingPic, read with the application instance as
            // context.
            return BitmapUtils.readBitMap(TattooApplication.getInstance(), params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            getBaseView().LoadingPic(result);
        }
    }
}
