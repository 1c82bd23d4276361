/*
 * Displays the picture whose file path comes in the launching intent, with zoom and scrolling
 * turned off on the image view. init reads the path and sets a toolbar button that returns to the
 * main screen. initData asks the presenter to load the picture, and the presenter hands the bitmap
 * back through setPic, which sometimes also opens a feedback popup. Each share button passes the
 * path, a Uri built from it and a per-service constant to the presenter.
 */
package com.tallavel.tattoocamera.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BaseActivity;
import com.tallavel.tattoocamera.databinding.ActivityShowPicBinding;
import com.tallavel.tattoocamera.mvp.persenter.ShowPicPresenter;
import com.tallavel.tattoocamera.mvp.view.ShowPicView;
import com.tallavel.tattoocamera.utils.ActivityUtil;
import com.tallavel.tattoocamera.utils.BitmapUtils;
import com.tallavel.tattoocamera.view.PopupWindowFeedback;

public class ShowPicActivity extends BaseActivity<ShowPicView, ShowPicPresenter, ActivityShowPicBinding> implements ShowPicView, View.OnClickListener {

    private String path;

    @Override
    protected int getContentView() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void init() {
        // Read in init so the path is set before initData loads it and before any share tap.
        path = getIntent().getStringExtra(Contans.OUT_PATh);
        setIs_need_toobal(true);
        setRes(R.drawable.fanhuizhuye);
        setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.ToMain(mContext);
            }
        });
        bindingView.dislpayIv.setScaleEnabled(false);
        bindingView.dislpayIv.setScrollEnabled(false);
    }

    @Override
    protected void initData() {
        // Logging only; the orientation value is not used further.
        Log.e("show--->", "" + BitmapUtils.getOrientation(path));
        getPresenter().LoadingPic(path);
    }

    @Override
    protected void initEvent() {
        bindingView.shareQq.setOnClickListener(this);
        bindingView.shareWx.setOnClickListener(this);
        bindingView.shareWb.setOnClickListener(this);
    }

    @Override
    protected ShowPicPresenter createPresenter() {
        return new ShowPicPresenter(mContext);
    }

    @Override
    public void setPic(Bitmap bitmap) {
        bindingView.dislpayIv.setImageBitmap(bitmap);
        // show the feedback popup with a one-in-three chance
        if ((int) (1 + Math.random() * 3) == 1) {
            // Reached when Math.random() is below 1/3. Then 1 + r*3 lies in [1, 4), and the int
            // cast truncates it to 1, 2 or 3, giving 1 only for that case.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
            //监听
            PopupWindowFeedback feedback = new PopupWindowFeedback(this);
            feedback.showAtBottom(view);
            // The dismiss callback is empty, so closing the popup has no further effect on this
            // screen.
            feedback.setOnClickListener(new PopupWindowFeedback.popviewOnClickListener() {
                @Override
                public void clickDismiss() {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity against the binding's views; any other view is ignored.
        if (view == bindingView.shareQq) {
            getPresenter().SharePic(mContext, Contans.QQ_SHARE, BitmapUtils.PathToUri(path), path);
        } else if (view == bindingView.shareWx) {
            getPresenter().SharePic(mContext, Contans.WX_SHARE, BitmapUtils.PathToUri(path), path);
        } else if (view == bindingView.shareWb) {
            getPresenter().SharePic(mContext, Contans.WEIBO_SHARE, BitmapUtils.PathToUri(path), path);
        }
    }
}
