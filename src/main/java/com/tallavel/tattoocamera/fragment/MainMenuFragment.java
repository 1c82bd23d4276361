/*
 * Home page of the editor's bottom gallery at index 0. The four tool buttons each get their
 * listener from the presenter's ChoseType, and each on*Click callback moves the gallery to that
 * tool's page and calls the tool fragment's onShow directly. onShow and backToMain do nothing here
 * because other panels return to this page.
 */
package com.tallavel.tattoocamera.fragment;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BaseFragment;
import com.tallavel.tattoocamera.databinding.FragmentMainMenuBinding;
import com.tallavel.tattoocamera.mvp.persenter.MainMenePresenter;
import com.tallavel.tattoocamera.mvp.view.MainMenuView;

public class MainMenuFragment extends BaseFragment<MainMenuView,MainMenePresenter,FragmentMainMenuBinding> implements MainMenuView{

    public static final String TAG = MainMenuFragment.class.getName();

    public static final int INDEX = 0;

    public static MainMenuFragment newInstance() {
        return new MainMenuFragment();
    }

    @Override
    protected MainMenePresenter createPresenter() {
        return new MainMenePresenter();
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_main_menu;
    }

    @Override
    protected void inint() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Which tool a tap opens is decided inside the listener that ChoseType builds, not by this
        // fragment.
        bindingView.picLl.setOnClickListener(getPresenter().ChoseType());
        bindingView.wenziLl.setOnClickListener(getPresenter().ChoseType());
        bindingView.filterLl.setOnClickListener(getPresenter().ChoseType());
        bindingView.cropLl.setOnClickListener(getPresenter().ChoseType());

    }

    @Override
    public void onShow() {

    }

    @Override
    public void backToMain() {

    }

    @Override
    public void onStickClick() {
        // onShow is called directly to set the mode and advance the banner.
        activity.bottomGallery.setCurrentItem(StickerFragment.INDEX);
        activity.mStickerFragment.onShow();
    }

    @Override
    public void onFilterClick() {
        activity.bottomGallery.setCurrentItem(FilterListFragment.INDEX);
        activity.mFilterListFragment.onShow();
    }

    @Override
    public void onCropClick() {
        // Page indices come from each fragment's INDEX: menu 0, sticker 1, text 2, filter 3, crop
        // 4.
        activity.bottomGallery.setCurrentItem(CropFragment.INDEX);
        activity.mCropFragment.onShow();
    }

    @Override
    public void onAddTextClick() {
        activity.bottomGallery.setCurrentItem(AddTextFragment.INDEX);
        activity.mAddTextFragment.onShow();

    }
}
