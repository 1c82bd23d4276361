/*
 * Shows saved picture paths in a three-column grid and runs a bottom action bar (share, edit,
 * delete) for the selected picture. The presenter is asked for the list in initData and sends it
 * back through addPic. Taps on items and buttons are forwarded to the presenter, and the
 * PicListView methods below are its callbacks for opening, closing and acting on the bar and for
 * the empty-album view. postion is the shared selection state: -1 means no selection and 0 is set
 * whenever the bar opens. It is read by the action methods and sent to the adapter through
 * setType. IsFirst inflates the bar, so it must run before any method that touches button_edit.
 */
package com.tallavel.tattoocamera.ui;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.adapter.PicListAdapter;
import com.tallavel.tattoocamera.base.BaseActivity;
import com.tallavel.tattoocamera.databinding.ActivityPicListBinding;
import com.tallavel.tattoocamera.mvp.persenter.PicListPresenter;
import com.tallavel.tattoocamera.mvp.view.PicListView;
import com.tallavel.tattoocamera.utils.ActivityUtil;
import com.tallavel.tattoocamera.utils.AndroidShareUtils;
import com.tallavel.tattoocamera.utils.AnimationUtil;
import com.tallavel.tattoocamera.utils.FileUtils;
import com.tallavel.tattoocamera.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PicListActivity extends BaseActivity<PicListView, PicListPresenter, ActivityPicListBinding> implements PicListView, PicListAdapter.OnItemClickLister, View.OnClickListener {

    /**
     * Root of the action bar layout, set once when IsFirst inflates the stub.
     */
    private View viewStub;
    private View EmptViewStub;
    /**
     * Sent to the presenter on every tap so it can choose between IsFirst and
     * SetEditVisVisibility, because a ViewStub can be inflated only once.
     */
    private boolean is_inflate = false;
    private boolean is_show = false;
    private LinearLayout button_edit;
    private LinearLayout share_pic;
    private LinearLayout edit_pic;
    private LinearLayout delete_pic;
    /**
     * Index of the selected picture in mList and the adapter; -1 when nothing is selected.
     */
    private int postion = 0;
    private List<String> mList = new ArrayList<>();
    private boolean is_empt_inflate = false;
    private PicListAdapter picListAdapter;
    private LinearLayout empt_view_ll;
    private ImageView empt_iv;
    private TextView empt_tv;

    @Override
    protected int getContentView() {
        return R.layout.activity_pic_list;
    }

    @Override
    protected void init() {
        setIs_need_toobal(true);
        setRes(R.drawable.wode_bianji);
        bindingView.listRel.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter is built here but attached to the RecyclerView only in addPic, once the list
        // arrives.
        picListAdapter = new PicListAdapter(mContext.getApplicationContext());
        bindingView.listRel.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        getPresenter().getPicList();
    }

    @Override
    protected void initEvent() {
        // Relies on init having already created picListAdapter.
        picListAdapter.setOnItemClickLister(this);
        setRightOnclick(this);
        setRightQuxiaoOnclick(this);

    }

    @Override
    protected PicListPresenter createPresenter() {
        return new PicListPresenter();
    }

    @Override
    public void addPic(List<String> mList) {
        // Kept so that postion can index the same paths for editing, sharing and deleting.
        this.mList = mList;
        picListAdapter.addData(this.mList);
        bindingView.listRel.setAdapter(picListAdapter);
    }

    @Override
    public void ToEditPic() {
        // Skips the call when the list is empty or postion equals its size. For example, with 3
        // pictures and postion 3 nothing opens.
        if (mList.size() != postion && mList.size() != 0) {
            ActivityUtil.ToEditPic(mContext, mList.get(postion));
        }
    }

    @Override
    public void ToShare() {
        AndroidShareUtils.moreShare(mContext, mList.get(postion));
    }

    @Override
    public void ToDelete() {
        if (mList.size() != postion && mList.size() != 0) {
            // The slide-down animation is set before the view is hidden, so the bar animates out
            // instead of vanishing.
            button_edit.setAnimation(AnimationUtil.moveToViewBottom());
            button_edit.setVisibility(View.GONE);
            viewFlipper.showNext();
            is_show = false;
            // The file is removed from storage first, then from the adapter at the same index.
            FileUtils.deleteFileNoThrow(mList.get(postion));
            picListAdapter.removeData(postion);
            // Clearing the selection lets OnItemSetEditVisVisibility reopen the bar on the next
            // item tap.
            postion = -1;
        }
    }

    @Override
    public void IsFirst() {
        // Inflation replaces the stub in the hierarchy, which is why is_inflate is set below.
        viewStub = ((ViewStub) findViewById(R.id.view_stub)).inflate();
        button_edit = viewStub.findViewById(R.id.button_edit);
        share_pic = viewStub.findViewById(R.id.share_pic);
        edit_pic = viewStub.findViewById(R.id.edit_pic);
        delete_pic = viewStub.findViewById(R.id.delete_pic);
        button_edit.setAnimation(AnimationUtil.moveToViewLocation());
        is_inflate = true;
        is_show = true;
        viewFlipper.showNext();
        share_pic.setOnClickListener(this);
        edit_pic.setOnClickListener(this);
        delete_pic.setOnClickListener(this);
        // The first picture is selected by default, and the adapter highlights it through setType.
        postion = 0;
        picListAdapter.setType(postion);
        picListAdapter.notifyDataSetChanged();
    }

    @Override
    public void SetEditVisVisibility() {
        // Reuses the bar IsFirst inflated, so it only toggles visibility.
        button_edit.setVisibility(View.VISIBLE);
        button_edit.setAnimation(AnimationUtil.moveToViewLocation());
        viewFlipper.showNext();
        is_show = true;
        postion = 0;
        picListAdapter.setType(postion);
        picListAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemSetEditVisVisibility() {
        // Acts only when the bar is closed (postion -1 after Cancel or ToDelete). This way
        // showNext runs once per opening and the flipper stays in step with the bar.
        if (postion == -1) {
            button_edit.setVisibility(View.VISIBLE);
            button_edit.setAnimation(AnimationUtil.moveToViewLocation());
            viewFlipper.showNext();
            is_show = true;
        }
    }

    @Override
    public void Cancel() {
        button_edit.setAnimation(AnimationUtil.moveToViewBottom());
        button_edit.setVisibility(View.GONE);
        viewFlipper.showNext();
        is_show = false;
        // -1 also tells the adapter, through setType, to drop its highlight.
        postion = -1;
        picListAdapter.setType(postion);
        picListAdapter.notifyDataSetChanged();
    }

    @Override
    public void FirstEmptyView() {
        // Only inflates and caches the empty-view widgets; nothing is shown here.
        EmptViewStub = ((ViewStub) findViewById(R.id.empt_view_stub)).inflate();
        empt_view_ll = EmptViewStub.findViewById(R.id.empt_view_ll);
        empt_iv = EmptViewStub.findViewById(R.id.empt_iv);
        empt_tv = EmptViewStub.findViewById(R.id.empt_tv);
        is_empt_inflate = true;
    }

    @Override
    public void DeleteEmptyView() {
        EmptViewStub = ((ViewStub) findViewById(R.id.empt_view_stub)).inflate();
        empt_view_ll = EmptViewStub.findViewById(R.id.empt_view_ll);
        empt_iv = EmptViewStub.findViewById(R.id.empt_iv);
        empt_tv = EmptViewStub.findViewById(R.id.empt_tv);
        // The grid is hidden and the empty-album image and text take its place.
        bindingView.listRel.setVisibility(View.GONE);
        empt_view_ll.setVisibility(View.VISIBLE);
        empt_iv.setImageResource(R.drawable.shanchu_xiangce);
        empt_tv.setText(getString(R.string.empt_pic));
    }

    @Override
    public void ToastEmpty() {
        ToastUtil.showToast(getString(R.string.add_empt_pic));
    }

    @Override
    public void onClick(int postion) {
        // The presenter is called before postion changes. If it calls back synchronously, it still
        // sees the old value, which OnItemSetEditVisVisibility tests for -1.
        getPresenter().EditOnclick(is_inflate, true);
        this.postion = postion;
        is_show = true;
        picListAdapter.setType(postion);
        picListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Share, edit and delete taps go to the presenter with the current list; the flag is false
        // here and true for item taps.
        getPresenter().buutonOnClick(view, is_inflate, false, mList);
    }
}
