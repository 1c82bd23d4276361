/*
 * Hosts picture editing: init binds the image, panel and button views from the data binding,
 * builds the five bottom fragments into a pager, and picks one output file; initData then asks
 * EditPicPresenter to load the picture whose path came in the intent under Contans.PATH. setBitMap
 * is the view callback that shows a loaded bitmap, while changeMainBitmap with tobeTreat true
 * records an edit in RedoUndoController and bumps mOpTimes. The back, save and apply buttons and
 * the hardware back key all defer to the presenter, passing mode, canAutoExit, mOpTimes or
 * out_path; its callbacks then finish the screen, send a fragment back to main, or refresh the
 * album and open the viewer.
 */
package com.tallavel.tattoocamera.ui;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.base.BaseActivity;
import com.tallavel.tattoocamera.base.BaseFragment;
import com.tallavel.tattoocamera.databinding.ActivityEditPicBinding;
import com.tallavel.tattoocamera.fragment.AddTextFragment;
import com.tallavel.tattoocamera.fragment.CropFragment;
import com.tallavel.tattoocamera.fragment.FilterListFragment;
import com.tallavel.tattoocamera.fragment.MainMenuFragment;
import com.tallavel.tattoocamera.fragment.StickerFragment;
import com.tallavel.tattoocamera.mvp.persenter.EditPicPresenter;
import com.tallavel.tattoocamera.mvp.view.EditPicView;
import com.tallavel.tattoocamera.utils.ActivityUtil;
import com.tallavel.tattoocamera.utils.FileUtil;
import com.tallavel.tattoocamera.utils.FileUtils;
import com.tallavel.tattoocamera.view.CropImageView;
import com.tallavel.tattoocamera.view.CustomPaintView;
import com.tallavel.tattoocamera.view.CustomViewPager;
import com.tallavel.tattoocamera.view.RotateImageView;
import com.tallavel.tattoocamera.view.StickerView;
import com.tallavel.tattoocamera.view.TextStickerView;
import com.tallavel.tattoocamera.view.imagezoom.ImageViewTouch;
import com.tallavel.tattoocamera.view.imagezoom.ImageViewTouchBase;
import com.tallavel.tattoocamera.widget.RedoUndoController;

import java.io.File;

public class EditPicActivity extends BaseActivity<EditPicView, EditPicPresenter, ActivityEditPicBinding> implements EditPicView, View.OnClickListener {
    /**
     * 操作模式
     */
    public int mode = Contans.MODE_NONE;
    /**
     * ViewFlipper 控件 (切换各个面板)
     */
    public ViewFlipper bannerFlipper;
    /**
     * Zoomable view showing mainBitmap; every change made through changeMainBitmap also resets its
     * display type to fit-to-screen.
     */
    public ImageViewTouch mainImage;


    /**
     * 各个视图面板
     */
    public StickerView mStickerView;
    public RotateImageView mRotatePanel;
    public CropImageView mCropPanel;
    public CustomPaintView mPaintView;
    public TextStickerView mTextStickerView;
    /**
     * 各个功能面板
     */
    public StickerFragment mStickerFragment;
    /**
     * These fragment fields are reassigned in BottomGalleryAdapter.instantiateItem, so after a
     * recreate they point at the fragments the FragmentManager restored, not at the instances init
     * built.
     */
    private MainMenuFragment mMainMenuFragment;
    public AddTextFragment mAddTextFragment;
    public FilterListFragment mFilterListFragment;
    public CropFragment mCropFragment;
    /**
     * 底部的图片滑框VIEW
     */
    public CustomViewPager bottomGallery;
    private BottomGalleryAdapter mBottomGalleryAdapter;
    /**
     * Built in init over the redo/undo panel; changeMainBitmap hands it the old and new bitmap for
     * each recorded edit.
     */
    private RedoUndoController mRedoUndoController;
    /**
     * Current image; null until the first changeMainBitmap call, and handed to doSaveImage on
     * save.
     */
    private Bitmap mainBitmap;
    /**
     * Absolute path of the file FileUtils.genEditFile made in init; one per activity instance, so
     * every save passes the same path.
     */
    private String out_path;
    /**
     * isBeenSaved turns true on a save callback and false on the next edit, while mOpTimes only
     * ever grows; canAutoExit combines the two.
     */
    protected boolean isBeenSaved = false;
    protected int mOpTimes = 0;
    private View applyBtn;//确定
    private View backBtn;//返回
    private View saveBtn;//保存

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_pic;
    }

    @Override
    protected void init() {
        /**
         * 滑框控件绑定
         */
        bannerFlipper = bindingView.bannerFlipper;
        bannerFlipper.setInAnimation(this, R.anim.in_bottom_to_top);
        bannerFlipper.setOutAnimation(this, R.anim.out_bottom_to_top);
        /**
         * 确定
         */
        applyBtn = bindingView.apply;
        /**
         * 缩放控件
         */
        mainImage = bindingView.mainImage;
        backBtn = bindingView.backBtn;
        /**
         * 贴图控件
         */
        mStickerView = bindingView.stickerPanel;
        /**
         * 裁剪控件
         */
        mCropPanel = bindingView.cropPanel;
        mRotatePanel = bindingView.rotatePanel;
        /**
         * 添加文字控件
         */
        mTextStickerView = bindingView.textStickerPanel;
        /**
         * 画笔控件
         */
        mPaintView = bindingView.customPaintView;
        /**
         * 保存
         */
        saveBtn = bindingView.saveBtn;

        bottomGallery = bindingView.bottomGallery;
        // The pager reads these fields in getItem, so all of them are filled here before
        // setAdapter is called below.
        mMainMenuFragment = MainMenuFragment.newInstance();
        mBottomGalleryAdapter = new BottomGalleryAdapter(getSupportFragmentManager());
        mStickerFragment = StickerFragment.newInstance();
        mAddTextFragment = AddTextFragment.newInstance();
        mFilterListFragment = FilterListFragment.newInstance();
        mCropFragment = CropFragment.newInstance();


        //设置底部滚动条

        bottomGallery.setAdapter(mBottomGalleryAdapter);
        mRedoUndoController = new RedoUndoController(this, bindingView.redoUodoPanel);
        //生成图像保存地址
        File outputFile = FileUtils.genEditFile();
        // Fixed before any save, so SaveTaskDone and SavaNoEdit refresh the album for the same
        // path that doSaveImage received.
        out_path = outputFile.getAbsolutePath();
    }

    /**
     * The intent path goes straight to EditPicPresenter.LoadingPic; if the extra is absent,
     * getStringExtra yields null and that null is passed on.
     */
    @Override
    protected void initData() {
        //加载传进来的就是哪一个图片
        getPresenter().LoadingPic(getIntent().getStringExtra(Contans.PATH));
    }

    @Override
    protected void initEvent() {
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
    }

    @Override
    protected EditPicPresenter createPresenter() {
        return new EditPicPresenter(mContext);
    }

    @Override
    public void setBitMap(Bitmap bitMap) {
        //切换主图片
        changeMainBitmap(bitMap, false);
    }

    @Override
    public void mStickerFragmentBack() {
        mStickerFragment.backToMain();
    }

    @Override
    public void mFilterListFragmentBack() {
        mFilterListFragment.backToMain();
    }

    @Override
    public void mAddTextFragmentBack() {
        mAddTextFragment.backToMain();
    }

    @Override
    public void mCropFragmentBack() {
        mCropFragment.backToMain();
    }

    @Override
    public void SaveTaskDone() {
        //标记为已保存
        resetOpTimes();
        //通知系统刷新相册
        FileUtil.ablumUpdate(this, out_path);
        //跳转到图片展示页面
        ActivityUtil.ToShowPic(this.mContext, out_path);
    }

    @Override
    public void Back() {
        //退出页面
        this.finish();
    }

    @Override
    public void SavaNoEdit() {
        resetOpTimes();
        FileUtil.ablumUpdate(EditPicActivity.this, out_path);
        ActivityUtil.ToShowPic(this.mContext, getIntent().getStringExtra(Contans.PATH));
    }

    /**
     * 每次生成图像后加1
     */
    public void increaseOpTimes() {
        // Clearing isBeenSaved makes canAutoExit return false until the next save callback.
        mOpTimes += 1;
        isBeenSaved = false;
    }

    /**
     * mOpTimes is left unchanged here; only the saved flag is set.
     */
    public void resetOpTimes() {
        isBeenSaved = true;
    }

    /**
     * Fresh screen: mOpTimes is 0, so true. After one edit: mOpTimes 1 and isBeenSaved false, so
     * false. After SaveTaskDone: true again. After another edit: mOpTimes 2, false.
     */
    public boolean canAutoExit() {
        return isBeenSaved || mOpTimes == 0;
    }

    /**
     * 返回操作后的图片
     *
     * @return Bitmap
     */
    public Bitmap getMainBit() {
        return mainBitmap;
    }

    public void changeMainBitmap(Bitmap newBit, boolean tobeTreat) {
        // Null and the bitmap already shown (same reference) are ignored. With tobeTreat true, the
        // controller gets the previous bitmap, which is null on the first change, before the field
        // is overwritten, and the edit is counted.
        if (newBit == null || (mainBitmap != null && mainBitmap == newBit))
            return;
        if (tobeTreat) {
            mRedoUndoController.switchMainBit(mainBitmap, newBit);
            //标记为对图像进行了操作
            increaseOpTimes();
        }
        mainBitmap = newBit;
        mainImage.setImageBitmap(mainBitmap);
        // Each swap resets zoom so the whole new bitmap fits the screen.
        mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    @Override
    public void onClick(View v) {

        if (v == backBtn) {
            // The back button and the back key call onBackPressed with the same arguments, so the
            // exit rules live in the presenter alone.
            getPresenter().onBackPressed(mode, canAutoExit(), mContext);

        } else if (v == saveBtn) {
            // The presenter gets the edit count, the current bitmap, this view and the output path
            // for the save.
            getPresenter().doSaveImage(mOpTimes, mainBitmap, this, out_path);
        } else if (v == applyBtn) {
            getPresenter().Apply_Pic(this, mode);
        }
    }

    /**
     * 重写系统返回函数
     *
     * @param keyCode 当前按了哪个键
     * @param event   事件
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not finish the
            // activity; the presenter decides whether to leave.
            getPresenter().onBackPressed(mode, canAutoExit(), mContext);
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Maps pager positions to the five panel fragments by each fragment's INDEX constant;
     * FragmentPagerAdapter keeps each fragment it creates in the FragmentManager.
     */
    private final class BottomGalleryAdapter extends FragmentPagerAdapter {
        public BottomGalleryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // The pager calls getItem only when it has no fragment for a position yet;
            // instantiateItem points the fields at the fragments restored after a recreate.
            switch (pos) {
                case MainMenuFragment.INDEX:
                    return mMainMenuFragment;
                case StickerFragment.INDEX:
                    return mStickerFragment;
                case AddTextFragment.INDEX:
                    return mAddTextFragment;
                case FilterListFragment.INDEX:
                    return mFilterListFragment;
                case CropFragment.INDEX:
                    return mCropFragment;
                default:
                    // A position matching no INDEX constant gets a new MainMenuFragment that no
                    // field tracks.
                    return MainMenuFragment.newInstance();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            // super returns a fragment already held by the FragmentManager when there is one, so
            // the casts below rely on each INDEX position holding the matching fragment type.
            Fragment fragment = (Fragment) super.instantiateItem(container, pos);
            switch (pos) {
                case MainMenuFragment.INDEX:
                    mMainMenuFragment = (MainMenuFragment) fragment;
                    break;
                case StickerFragment.INDEX:
                    mStickerFragment = (StickerFragment) fragment;
                    break;
                case AddTextFragment.INDEX:
                    mAddTextFragment = (AddTextFragment) fragment;
                    break;
                case FilterListFragment.INDEX:
                    mFilterListFragment = (FilterListFragment) fragment;
                    break;
                case CropFragment.INDEX:
                    mCropFragment = (CropFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The pager asks only for positions 0 to 4, so an INDEX constant outside that range
            // would never be shown.
            return 5;
        }
    }



}
