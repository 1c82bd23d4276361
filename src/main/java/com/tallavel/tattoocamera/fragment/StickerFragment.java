/*
 * Sticker panel of the photo editor, shown at page 1 of the bottom gallery. A two-page flipper
 * holds a list of sticker types and a list of the stickers for one type; swipToStickerDetails
 * fills the second list for a path and flips to it, and the back-to-type button flips back.
 * Picking a sticker asks the presenter to load an asset bitmap, which arrives through
 * setImageFromAssetsFile and is added to the activity-owned StickerView. applyStickers asks the
 * presenter to save, and SaveSuccess clears the overlay, replaces the main bitmap and returns to
 * the menu.
 */
package com.tallavel.tattoocamera.fragment;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.adapter.StickerAdapter;
import com.tallavel.tattoocamera.adapter.StickerTypeAdapter;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BaseFragment;
import com.tallavel.tattoocamera.databinding.FragmentStickerBinding;
import com.tallavel.tattoocamera.mvp.persenter.StickerPresenter;
import com.tallavel.tattoocamera.mvp.view.StickerFragmentView;
import com.tallavel.tattoocamera.view.StickerView;

public class StickerFragment extends BaseFragment<StickerFragmentView,StickerPresenter,FragmentStickerBinding>  implements StickerFragmentView {

    public static final String TAG = StickerFragment.class.getName();

    public static final int INDEX = 1;

    private StickerView mStickerView;

    private StickerAdapter mStickerAdapter;

    public static StickerFragment newInstance() {
        return new StickerFragment();
    }

    @Override
    protected StickerPresenter createPresenter() {
        return new StickerPresenter();
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_sticker;
    }

    @Override
    protected void inint() {
        // The StickerView belongs to the activity; it must be set here because initEvent passes it
        // to the presenter.
        mStickerView = activity.mStickerView;
        bindingView.flipper.setInAnimation(activity,R.anim.in_bottom_to_top);
        bindingView.flipper.setOutAnimation(activity,R.anim.out_bottom_to_top);

        // Both lists are horizontal RecyclerViews declared with a fixed size.
        bindingView.stickersTypeList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.stickersTypeList.setLayoutManager(mLayoutManager);
        bindingView.stickersTypeList.setAdapter(new StickerTypeAdapter(this));


        bindingView.stickersList.setHasFixedSize(true);
        LinearLayoutManager stickerListLayoutManager = new LinearLayoutManager(activity);
        stickerListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.stickersList.setLayoutManager(stickerListLayoutManager);
        mStickerAdapter =  new StickerAdapter(this);
        bindingView.stickersList.setAdapter(mStickerAdapter);
        Log.e("bb---->","bb");

    }

    @Override
    protected void initData() {
        Log.e("bb---->","bbb");

    }

    @Override
    protected void initEvent() {
        // The presenter builds the back listener around the activity and the sticker view as they
        // are at this moment.
        bindingView.backToMain.setOnClickListener(getPresenter().backToMain(activity,mStickerView));
        bindingView.backToType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindingView.flipper.showPrevious();
            }
        });
    }

    @Override
    public void onShow() {

        if (activity !=null){
            activity.mode = Contans.MODE_STICKERS;
            // The banner advance here is matched by showPrevious in backToMain.
            activity.mStickerFragment.getmStickerView().setVisibility(View.VISIBLE);
            activity.bannerFlipper.showNext();
            Log.e("bb---->",""+activity.mode);
        }
    }

    @Override
    public void backToMain() {
        activity.mode = Contans.MODE_NONE;
        activity.bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
        // Hiding the overlay does not clear its stickers; only SaveSuccess clears them before
        // leaving.
        mStickerView.setVisibility(View.GONE);
        activity.bannerFlipper.showPrevious();
    }

    public void selectedStickerItem(String path) {
        getPresenter().getImageFromAssetsFile(activity, path);
    }


    public StickerView getmStickerView() {
        return mStickerView;
    }

    public void swipToStickerDetails(String path) {
        // The images are added before flipping so the details page shows the new stickers on
        // arrival.
        mStickerAdapter.addStickerImages(path);
        bindingView.flipper.showNext();
    }

    @Override
    public void setImageFromAssetsFile(Bitmap bitmap) {
        mStickerView.addBitImage(bitmap);
    }

    @Override
    public void SaveSuccess(Bitmap result) {
        // The overlay is emptied because the stickers are now part of the result that becomes the
        // main bitmap.
        mStickerView.clear();
        activity.changeMainBitmap(result, true);
        backToMain();
    }

    public void applyStickers() {
        getPresenter().SavaPic(activity,mStickerView);
    }
}
