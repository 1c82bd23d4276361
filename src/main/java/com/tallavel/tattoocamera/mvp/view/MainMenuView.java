/*
 * Four argument-free click callbacks: onStickClick, onCropClick, onAddTextClick and onFilterClick.
 */
package com.tallavel.tattoocamera.mvp.view;

import com.tallavel.tattoocamera.base.BaseView;

public interface MainMenuView extends BaseView {
    void onStickClick();

    void onCropClick();

    void onAddTextClick();

    void onFilterClick();
}
