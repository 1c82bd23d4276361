/*
 * Empty view contract that AboutUsActivity implements for its presenter.
 */
package com.tallavel.tattoocamera.mvp.view;

import com.tallavel.tattoocamera.base.BaseView;

public interface AboutUsView extends BaseView {
}
