/*
 * Routes clicks on four main-menu entries to MainMenuView by view id. pic_ll goes to onStickClick,
 * wenzi_ll to onAddTextClick, filter_ll to onFilterClick and crop_ll to onCropClick. Any other id
 * is ignored.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.MainMenuView;

public class MainMenePresenter extends BasePresenter<MainMenuView> {

    public View.OnClickListener ChoseType() {
        // Each call returns a new listener. One listener can serve all four entries, since it
        // picks the callback from the clicked view's id.
        return new TypeOnclick();
    }

    class TypeOnclick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pic_ll:
                    getBaseView().onStickClick();
                    break;
                case R.id.wenzi_ll:
                    getBaseView().onAddTextClick();
                    break;
                case R.id.filter_ll:
                    getBaseView().onFilterClick();
                    break;
                case R.id.crop_ll:
                    getBaseView().onCropClick();
                    break;
                default:
                    break;
            }
        }
    }
}
