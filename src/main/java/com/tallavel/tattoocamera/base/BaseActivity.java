/*
 * Base for activities that put their page layout into the container of activity_base beneath a
 * shared toolbar and pair themselves with a presenter. onCreate fixes the order: base layout, page
 * binding, viewFlipper, presenter created and attached with the activity as its view, then init,
 * initData and initEvent, and only after those the permission request if a hook called
 * setIs_need_Permission(true). onDestroy detaches the presenter before the activity is torn down.
 * The remaining setters reach into the toolbar binding for its visibility, title, right icon and
 * clicks.
 */
package com.tallavel.tattoocamera.base;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ViewFlipper;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.databinding.ActivityBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the page's layout under the toolbar of activity_base, attaches the presenter, then runs
 * init, initData and initEvent in that order. The toolbar shows once setIs_need_toobal(true).
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>, B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Request code sent with the permission request, for matching the result callback.
     */
    private static final int PERMISSION_REQUEST = 100;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected Context mContext;
    protected B bindingView;
    protected ViewFlipper viewFlipper;
    private ActivityBaseBinding baseBinding;
    private P presenter;
    /**
     * Read once, right after the init hooks in onCreate, so setting it any later has no effect.
     */
    private boolean is_need_Permission = false;
    /**
     * The view whose click led to the last permission request.
     */
    protected View clickView;

    protected abstract int getContentView();

    protected abstract void init();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The base layout goes in first because its container is the parent the page layout is
        // inflated into and attached to.
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), getContentView(), baseBinding.container, true);
        // Taken before the hooks run so they can use it.
        viewFlipper = baseBinding.baseToolbar.viewFlipper;
        presenter = createPresenter();
        // The cast is unchecked against V: the subclass is expected to implement the view type its
        // presenter works with.
        presenter.attachView((V) this);
        // The presenter is attached before init, so the hooks can call getPresenter and the
        // presenter can already reach its view.
        init();
        initData();
        initEvent();
        // Checked after the hooks so that a subclass can opt in from init, initData or initEvent.
        if (is_need_Permission) {
            requestPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy makes the presenter's getBaseView return null from here
        // on, so it stops holding this activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Mirrors every setTitle into the toolbar's own title view.
        baseBinding.baseToolbar.toolbarTitle.setText(title);
    }

    /**
     * Asks Android for the camera and storage permissions not granted yet.
     */
    private void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Example: with only CAMERA granted, missing holds the two storage permissions and
            // only those are asked for; with all three granted, no request is made.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    public void setIs_need_toobal(boolean is_need_toobal) {
        // GONE rather than INVISIBLE, so a hidden toolbar takes no space in the layout.
        baseBinding.baseToolbar.getRoot().setVisibility(is_need_toobal ? View.VISIBLE : View.GONE);
    }

    public void setIs_need_Permission(boolean is_need_Permission) {
        this.is_need_Permission = is_need_Permission;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    /**
     * The toolbar's right icon.
     */
    public void setRes(int res) {
        baseBinding.baseToolbar.rightIcon.setImageResource(res);
    }

    public void setRightOnclick(View.OnClickListener listener) {
        baseBinding.baseToolbar.rightIcon.setOnClickListener(listener);
    }

    public void setRightQuxiaoOnclick(View.OnClickListener listener) {
        baseBinding.baseToolbar.rightIconQuxiao.setOnClickListener(listener);
    }

    /**
     * Builds the dialog without showing it; messageRes is a string resource, and the caller shows
     * and dismisses it.
     */
    public static Dialog getLoadingDialog(Context context, int messageRes, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(messageRes));
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
