/*
 * Empty view contract for the settings screen, with no methods of its own.
 */
package com.tallavel.tattoocamera.mvp.view;

import com.tallavel.tattoocamera.base.BaseView;

public interface SettingView extends BaseView {
}
