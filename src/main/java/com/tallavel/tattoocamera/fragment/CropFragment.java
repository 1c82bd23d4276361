/*
 * Crop panel of the photo editor, shown at page 4 of the bottom gallery. onShow switches the
 * activity into crop mode, shows the activity-owned crop overlay, fits the main image to the
 * screen with zoom off, and seeds the crop rectangle from the image's displayed bounds. The
 * presenter builds the ratio buttons into ratioList and reports the highlighted label through
 * SetTextView. applyCropImage hands the work to the presenter, and SavaSuccess or CropNotSuccess
 * take the outcome.
 */
package com.tallavel.tattoocamera.fragment;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BaseFragment;
import com.tallavel.tattoocamera.databinding.FragmentCropBinding;
import com.tallavel.tattoocamera.mvp.persenter.CropPresenter;
import com.tallavel.tattoocamera.mvp.view.CropView;
import com.tallavel.tattoocamera.utils.ToastUtil;
import com.tallavel.tattoocamera.view.CropImageView;
import com.tallavel.tattoocamera.view.imagezoom.ImageViewTouchBase;

public class CropFragment extends BaseFragment<CropView,CropPresenter,FragmentCropBinding> implements CropView ,View.OnClickListener{

    public static final String TAG = CropFragment.class.getName();

    public CropImageView mCropPanel;
    private LinearLayout ratioList;

    public static final int INDEX = 4;

    /**
     * Opaque ARGB colours for ratio labels; backToMain resets the remembered label to
     * UNSELECTED_COLOR.
     */
    public static int SELECTED_COLOR = 0xffffff00;
    public static int UNSELECTED_COLOR = 0xffffffff;

    public TextView selctedTextView;

    public static CropFragment newInstance() {
        return new CropFragment();
    }


    @Override
    protected CropPresenter createPresenter() {
        return new CropPresenter(activity);
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void inint() {
        // The crop overlay is owned by the activity and shared, so this fragment only keeps a
        // reference to it.
        mCropPanel = activity.mCropPanel;
        ratioList = bindingView.ratioListGroup;
    }

    @Override
    protected void initData() {
        getPresenter().setUpRatioList(ratioList,mCropPanel);
    }

    @Override
    protected void initEvent() {
       bindingView.backToMain.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        if (activity!=null){
            activity.mode = Contans.MODE_CROP;
            activity.mCropPanel.setVisibility(View.VISIBLE);
            activity.mainImage.setImageBitmap(activity.getMainBit());
            // Fitting to screen and disabling scaling before reading getBitmapRect makes the crop
            // rectangle match the image exactly as displayed; a zoomed image would misalign it.
            activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            activity.mainImage.setScaleEnabled(false);
            RectF r = activity.mainImage.getBitmapRect();
            activity.mCropPanel.setCropRect(r);
            activity.bannerFlipper.showNext();

        }
    }

    @Override
    public void backToMain() {
        activity.mode = Contans.MODE_NONE;
        mCropPanel.setVisibility(View.GONE);
        activity.mainImage.setScaleEnabled(true);
        activity.bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
        // Null until the presenter reports a selected label through SetTextView.
        if (selctedTextView!=null){
            selctedTextView.setTextColor(UNSELECTED_COLOR);
        }
        // The crop rectangle is re-seeded from the current displayed bitmap rect before leaving.
        mCropPanel.setRatioCropRect(activity.mainImage.getBitmapRect(),
                -1);
        activity.bannerFlipper.showPrevious();
    }


    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        if (view==bindingView.backToMain){
            backToMain();
        }
    }

    public void applyCropImage() {
        getPresenter().SavaPic();
    }

    @Override
    public void SavaSuccess(Bitmap bitmap) {
        activity.changeMainBitmap(bitmap, true);
        // Replacing the main bitmap changes its displayed bounds, so the crop rectangle is
        // refreshed from the new rect.
        activity.mCropPanel.setCropRect(activity.mainImage
                .getBitmapRect());
        backToMain();
    }

    @Override
    public void SetTextView(TextView textView) {
        selctedTextView = textView;
    }

    @Override
    public void CropNotSuccess() {
        ToastUtil.showToast(getString(R.string.not_crop));
    }
}
