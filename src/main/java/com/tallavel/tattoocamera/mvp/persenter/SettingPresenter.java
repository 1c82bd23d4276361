/*
 * Binds SettingView to BasePresenter; Onclick accepts the clicked view and performs no action.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.view.View;

import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.SettingView;

public class SettingPresenter extends BasePresenter<SettingView> {

    public void Onclick(View v) {
    }
}
