/*
 * Settings screen with a titled toolbar and no data to load. Its click handling comes from an
 * EventLister bound into the layout through data binding, and the presenter is only created, never
 * called here.
 */
package com.tallavel.tattoocamera.ui;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BaseActivity;
import com.tallavel.tattoocamera.databinding.ActivitySettingBinding;
import com.tallavel.tattoocamera.event.EventLister;
import com.tallavel.tattoocamera.mvp.persenter.SettingPresenter;
import com.tallavel.tattoocamera.mvp.view.SettingView;

public class SettingActivity extends BaseActivity<SettingView, SettingPresenter, ActivitySettingBinding> implements SettingView {

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setIs_need_toobal(true);
        setTitle(R.string.setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The layout's bound handlers resolve to this EventLister instance.
        bindingView.setEventLister(new EventLister());
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }
}
