/*
 * Adds no members to BasePresenter and only fixes its view type to AboutUsView.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.AboutUsView;

public class AboutUsPrestenter extends BasePresenter<AboutUsView> {
}
