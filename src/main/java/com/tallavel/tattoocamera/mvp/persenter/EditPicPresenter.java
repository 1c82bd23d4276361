/*
 * Drives the picture-editing screen: it loads the picture, routes back presses and apply actions
 * by edit mode, and saves the edited bitmap. LoadingPic decodes the file off the main thread
 * within half the screen size, turns it upright and passes it to setBitMap. onBackPressed and
 * Apply_Pic switch on the same four Contans modes. A back press goes to the matching view
 * callback, and an apply goes to the activity's matching fragment. Outside those modes, a back
 * press either leaves at once or asks first. doSaveImage skips saving when nothing was edited;
 * otherwise SaveImageTask writes the file behind a loading dialog.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.EditPicView;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.utils.BitmapUtils;

public class EditPicPresenter extends BasePresenter<EditPicView> {
    /**
     * Decoding bounds are half the display in each direction, set once in the constructor; a
     * 1080x1920 display gives 540x960.
     */
    private int imageHeight;
    private int imageWidth;
    private Bitmap mainBitmap;
    /**
     * Kept so that a new save can cancel a save still running before it starts another.
     */
    private SaveImageTask mSaveImageTask;


    public EditPicPresenter(Context mContext) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        imageWidth = metrics.widthPixels / 2;
        imageHeight = metrics.heightPixels / 2;
    }

    public void LoadingPic(String path) {
        new LoadImageTask().execute(path);
    }

    public void onBackPressed(int mode, boolean canAutoExit, Context mContext) {
        switch (mode) {
            case Contans.MODE_STICKERS:
                getBaseView().mStickerFragmentBack();
                break;
            case Contans.MODE_TEXT:
                getBaseView().mAddTextFragmentBack();
                break;
            case Contans.MODE_FILTER:
                getBaseView().mFilterListFragmentBack();
                break;
            case Contans.MODE_CROP:
                getBaseView().mCropFragmentBack();
                break;
            default:
                // Reached when no edit mode is active.
                Log.e("mode--->", mode + "-->" + canAutoExit);
                // When canAutoExit is true, Back is called with no prompt. Otherwise a dialog that
                // cannot be dismissed by touch asks first, and its confirm button casts mContext
                // to Activity to finish it.
                if (canAutoExit) {
                    getBaseView().Back();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setMessage(R.string.exit_without_save)
                            .setCancelable(false)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    ((Activity) mContext).finish();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                break;
        }
    }

    public void doSaveImage(int mOpTimes, Bitmap mainBitmap, Context mContext, String saveFilePath) {
        // Zero operations means the picture is unchanged, so the view is told through SavaNoEdit
        // and no file is written.
        if (mOpTimes == 0) {
            getBaseView().SavaNoEdit();
        } else {
            Log.e("mainBitmap", mainBitmap + "--");
            if (mSaveImageTask != null) {
                mSaveImageTask.cancel(true);
            }
            mSaveImageTask = new SaveImageTask(mContext, saveFilePath);
            mSaveImageTask.execute(mainBitmap);
        }
    }


    public void Apply_Pic(EditPicActivity editPicActivity, int mode) {
        switch (mode) {
            case Contans.MODE_STICKERS:
                editPicActivity.mStickerFragment.applyStickers();
                break;
            case Contans.MODE_TEXT:
                editPicActivity.mAddTextFragment.applyTextImage();
                break;
            case Contans.MODE_FILTER:
                editPicActivity.mFilterListFragment
                        .applyFilterImage();
                break;
            case Contans.MODE_CROP:
                editPicActivity.mCropFragment.applyCropImage();
                break;
            default:
                break;
        }
    }


    class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {
        private Context mContext;
        private String saveFilePath;
        private Dialog dialog;

        public SaveImageTask(Context mContext, String saveFilePath) {
            this.mContext = mContext;
            this.saveFilePath = saveFilePath;
        }


        @Override
        protected Boolean doInBackground(Bitmap... params) {
            // An empty or null path gives false without calling saveBitmap, and onPostExecute then
            // shows it as a save error.
            return !TextUtils.isEmpty(saveFilePath) && BitmapUtils.saveBitmap(params[0], saveFilePath);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = EditPicActivity.getLoadingDialog(mContext,
                    R.string.saving_image, false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dialog.dismiss();
            // Both outcomes call SaveTaskDone; a failure also shows the save_error toast.
            if (aBoolean) {
                getBaseView().SaveTaskDone();
            } else {
                getBaseView().SaveTaskDone();
                Toast.makeText(mContext, R.string.save_error, Toast.LENGTH_SHORT)
                        .show();
            }

        }
    }

    private final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            // getOrientation gives the clockwise turn in degrees that shows the picture upright.
            int result = BitmapUtils.getOrientation(params[0]);
            // Zero means the picture is already upright, so the sampled bitmap is returned as is.
            // For 90, the sampled bitmap is turned 90 degrees first.
            if (result == 0)
                return BitmapUtils.getSampledBitmap(params[0],
                        imageWidth, imageHeight);
            else
                return BitmapUtils.rotateBitmapByDegree(BitmapUtils.getSampledBitmap(params[0],
                        imageWidth,
                        imageHeight), result);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The null check keeps a result that arrives with no view attached from being
            // delivered.
            if (getBaseView() != null) {
                getBaseView().setBitMap(result);
            }
        }
    }
}
