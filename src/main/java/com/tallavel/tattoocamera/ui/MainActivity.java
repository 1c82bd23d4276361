/*
 * Start screen: its four buttons open the PictureSelector gallery, the PictureSelector camera, the
 * picture list or the settings screen. Gallery and camera results return through onActivityResult,
 * which passes the chosen file path to MainPresenter via FromPhoto or FromCearam. The MainView
 * callbacks setPhotoPic and setCearam both open the editor on a path with ActivityUtil.ToEditPic.
 * The back key is consumed and routed to the presenter's exit.
 */
package com.tallavel.tattoocamera.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tallavel.feedbackproject.utils.SheildMannager;
import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BaseActivity;
import com.tallavel.tattoocamera.databinding.ActivityMainBinding;
import com.tallavel.tattoocamera.mvp.persenter.MainPresenter;
import com.tallavel.tattoocamera.mvp.view.MainView;
import com.tallavel.tattoocamera.utils.ActivityUtil;

public class MainActivity extends BaseActivity<MainView, MainPresenter, ActivityMainBinding> implements MainView, View.OnClickListener {

    /**
     * Same view as bindingView.bjIv, since data binding names the bj_iv id that way; initData sets
     * its drawable and LoadingPic can replace it with a bitmap.
     */
    private ImageView backImageView;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        //设置需要动态申请权限
        setIs_need_Permission(true);
        backImageView = findViewById(R.id.bj_iv);
    }

    @Override
    protected void initData() {
        backImageView.setImageResource(R.drawable.ic_nan);
        SheildMannager.setRequest("sheild", "http://www.wanandroid.com/", "/tools/mockapi/1918/tattoocamera");

    }

    @Override
    protected void initEvent() {
        // Every button shares onClick, which compares the clicked view with each binding field.
        bindingView.fromCearme.setOnClickListener(this);
        bindingView.fromLocal.setOnClickListener(this);
        bindingView.localList.setOnClickListener(this);
        bindingView.toSetting.setOnClickListener(this);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only RESULT_OK reaches the path handling.
        if (resultCode == RESULT_OK) {
            // Both requests are set for exactly one selection, so the first LocalMedia is the
            // picked image.
            LocalMedia model = PictureSelector.obtainMultipleResult(data).get(0);
            String path;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Uses the compressed file when PictureSelector made one; gallery picks are
                    // requested with compress(false), so they normally take getPath.
                    if (model.isCompressed()) {
                        path = model.getCompressPath();
                    } else {
                        path = model.getPath();
                    }
                    getPresenter().FromPhoto(path);
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // Camera shots are requested with compress(true), so this branch usually takes
                    // getCompressPath, and the path goes to FromCearam instead of FromPhoto.
                    if (model.isCompressed()) {
                        path = model.getCompressPath();
                    } else {
                        path = model.getPath();
                    }
                    getPresenter().FromCearam(path);
                    break;
                // Other request codes fall through and are ignored.
                default:
            }
        }
    }

    @Override
    public void setPhotoPic(String filename) {
        //从相册跳转
        ActivityUtil.ToEditPic(this.mContext, filename);
    }

    @Override
    public void setCearam(String path) {
        //从相机跳转
        ActivityUtil.ToEditPic(this.mContext, path);
    }

    @Override
    public void LoadingPic(Bitmap bitmap) {
        // Replaces the ic_nan drawable set in initData.
        bindingView.bjIv.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        setClickView(v);
        if (v == bindingView.fromLocal) {
            // Gallery setup: a single image, a four-column grid, no camera tile, no crop and no
            // compression; the CHOOSE_REQUEST code routes the result to FromPhoto in
            // onActivityResult.
            PictureSelector.create(MainActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(false)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (v == bindingView.fromCearme) {
            // Camera capture with compression on; the REQUEST_CAMERA code routes the result to
            // FromCearam in onActivityResult.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(false)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(0, 0)
                    .hideBottomControls(false)
                    .forResult(PictureConfig.REQUEST_CAMERA);
        } else if (v == bindingView.localList) {
            // The list and settings screens open directly, without the presenter.
            ActivityUtil.ToPicList(this.mContext);
        } else if (v == bindingView.toSetting) {
            ActivityUtil.ToSetting(this.mContext);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed, so the activity is not finished by default; MainPresenter.exit
            // decides what happens.
            getPresenter().exit(mContext);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
