/*
 * Base for the tool panels hosted by EditPicActivity. onAttach casts the host, creates the
 * presenter and attaches the fragment to it; onCreateView later inflates fragment_base, puts the
 * panel's own layout in its container and runs the three init hooks before returning the root.
 * onDetach detaches the presenter again.
 */
package com.tallavel.tattoocamera.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.databinding.FragmentBaseBinding;
import com.tallavel.tattoocamera.ui.EditPicActivity;

/**
 * A tool panel of EditPicActivity's bottom pager: its layout goes into fragment_base, then inint,
 * initData and initEvent run in that order. onShow opens the tool, backToMain returns to the menu.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>, B extends ViewDataBinding> extends Fragment {
    protected EditPicActivity activity;
    protected B bindingView;
    private P presenter;

    protected abstract int getContenLayoutView();

    protected abstract void inint();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract P createPresenter();

    public abstract void onShow();

    public abstract void backToMain();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host activity fails here with a ClassCastException.
        activity = (EditPicActivity) context;
        presenter = createPresenter();
        // Done in onAttach, before onCreateView, so the init hooks can already use getPresenter.
        presenter.attachView((V) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container, since the fragment manager adds the returned root itself.
        FragmentBaseBinding baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        // Attached to fragment_base's container, so the hooks reach the panel's views through
        // bindingView.
        bindingView = DataBindingUtil.inflate(inflater, getContenLayoutView(), baseBinding.container, true);
        inint();
        initData();
        initEvent();
        return baseBinding.getRoot();
    }

    @Override
    public void onDetach() {
        // Detached before super.onDetach, so the presenter's view is null once the fragment leaves
        // the activity.
        presenter.detachView();
        super.onDetach();
    }

    public P getPresenter() {
        return presenter;
    }
}
