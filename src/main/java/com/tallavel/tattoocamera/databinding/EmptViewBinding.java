/*
 * Holds the views of empt_view, an image, a text and the LinearLayout around them, each found once
 * by id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/empt_view: its root and the views the code uses.
 */
public class EmptViewBinding extends ViewDataBinding {
    public final ImageView emptIv;
    public final TextView emptTv;
    public final LinearLayout emptViewLl;

    private EmptViewBinding(View root) {
        super(root);
        emptIv = root.findViewById(R.id.empt_iv);
        emptTv = root.findViewById(R.id.empt_tv);
        emptViewLl = root.findViewById(R.id.empt_view_ll);
    }

    /**
     * bindingComponent is not used; each call makes a new binding over the given root.
     */
    public static EmptViewBinding bind(View root, DataBindingComponent bindingComponent) {
        return new EmptViewBinding(root);
    }
}
