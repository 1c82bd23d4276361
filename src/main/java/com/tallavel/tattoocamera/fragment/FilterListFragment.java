/*
 * Filter panel of the photo editor, shown at page 3 of the bottom gallery. currentBitmap tracks
 * what the main image shows, either the main bitmap or the latest filter result, and fliterBit
 * holds that result, which this fragment recycles when it is replaced or the fragment is
 * destroyed. The presenter fills the filter list through LoadFiter, item taps go through OnClick
 * to FliterClick, and results come back through ProcessResult. applyFilterImage commits a result
 * to the activity only when one is being shown.
 */
package com.tallavel.tattoocamera.fragment;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.adapter.FilterAdapter;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BaseFragment;
import com.tallavel.tattoocamera.databinding.FragmentFilterListBinding;
import com.tallavel.tattoocamera.mvp.persenter.FilterPresenter;
import com.tallavel.tattoocamera.mvp.view.FilterView;
import com.tallavel.tattoocamera.view.imagezoom.ImageViewTouchBase;

import java.util.List;

public class FilterListFragment extends BaseFragment<FilterView, FilterPresenter, FragmentFilterListBinding> implements FilterView, View.OnClickListener, FilterAdapter.OnItemClickLister {

    public static final String TAG = FilterListFragment.class.getName();

    public static final int INDEX = 3;

    private Bitmap currentBitmap;
    private Bitmap fliterBit;

    private FilterAdapter filterAdapter;
    public static FilterListFragment newInstance() {
        return new FilterListFragment();
    }


    @Override
    protected FilterPresenter createPresenter() {
        return new FilterPresenter(activity);
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_filter_list;
    }

    @Override
    protected void inint() {

    }

    @Override
    protected void initData() {
        // The presenter receives currentBitmap as it stands at this point; onShow is what later
        // sets it to the main bitmap.
        getPresenter().setUpFliters(bindingView.filterGroup,currentBitmap);

    }

    @Override
    protected void initEvent() {

        bindingView.backToMain.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        if (activity!=null){
            activity.mode = Contans.MODE_FILTER;
            activity.mFilterListFragment.setCurrentBitmap(activity.getMainBit());
            activity.mainImage.setImageBitmap(activity.getMainBit());
            activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            activity.mainImage.setScaleEnabled(false);
            activity.bannerFlipper.showNext();
        }
    }

    @Override
    public void backToMain() {
        currentBitmap = activity.getMainBit();
        // The reference is dropped, not recycled: after applyFilterImage this bitmap is the
        // activity's main bitmap, and ProcessResult or onDestroy would otherwise recycle it.
        fliterBit = null;
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.mode = Contans.MODE_NONE;
        activity.bottomGallery.setCurrentItem(MainMenuFragment.INDEX);
        activity.mainImage.setScaleEnabled(true);
        activity.bannerFlipper.showPrevious();
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    @Override
    public void ProcessResult(Bitmap result) {
        // Recycling the previous result first keeps at most one filtered bitmap held by this
        // fragment.
        if (fliterBit != null && ! fliterBit.isRecycled()) {
            fliterBit.recycle();
        }
        fliterBit = result;
        activity.mainImage.setImageBitmap(fliterBit);
        currentBitmap = fliterBit;
    }

    @Override
    public void LoadFiter(List<Integer> mList) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.filterRec.setLayoutManager(mLayoutManager);
        // The adapter gets the application context rather than the activity.
        filterAdapter = new FilterAdapter(activity.getApplication(),mList);
        bindingView.filterRec.setAdapter(filterAdapter);
        filterAdapter.setOnitemClickLister(this);
    }

    @Override
    public void onDestroy() {
        // A result that was never applied is still held here, so it is released before the
        // fragment goes.
        if (fliterBit != null && !fliterBit.isRecycled()) {
            fliterBit.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the back button uses this listener, so any click returns to the menu.
        backToMain();
    }


    public void applyFilterImage() {
        // Reference equality: entering sets currentBitmap to the main bitmap, and only
        // ProcessResult changes it, so equality means no filter result is on screen and there is
        // nothing to commit.
        if (currentBitmap == activity.getMainBit()) {
            backToMain();
        } else  {
            activity.changeMainBitmap(fliterBit, true);
            backToMain();
        }
    }

    @Override
    public void OnClick(int postion) {
        filterAdapter.setType(postion);
        getPresenter().FliterClick(postion);
    }
}
