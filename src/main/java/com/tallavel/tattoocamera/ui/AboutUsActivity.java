/*
 * Fills the BaseActivity hooks for a static screen: it supplies the activity_about_us layout, sets
 * the toolbar flag in init, leaves the data and event hooks empty, and creates a new
 * AboutUsPrestenter as its presenter each time createPresenter is called.
 */
package com.tallavel.tattoocamera.ui;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BaseActivity;
import com.tallavel.tattoocamera.databinding.ActivityAboutUsBinding;
import com.tallavel.tattoocamera.mvp.persenter.AboutUsPrestenter;
import com.tallavel.tattoocamera.mvp.view.AboutUsView;

public class AboutUsActivity extends BaseActivity<AboutUsView, AboutUsPrestenter, ActivityAboutUsBinding> implements AboutUsView {
    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        setIs_need_toobal(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected AboutUsPrestenter createPresenter() {
        return new AboutUsPrestenter();
    }


}
