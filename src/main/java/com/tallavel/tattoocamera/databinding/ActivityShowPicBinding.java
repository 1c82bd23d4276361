/*
 * Holds the views of activity_show_pic, a zoomable ImageViewTouch and three share text views, each
 * found once by id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.view.imagezoom.ImageViewTouch;

/**
 * Binding of layout/activity_show_pic: its root and the views the code uses.
 */
public class ActivityShowPicBinding extends ViewDataBinding {
    public final ImageViewTouch dislpayIv;
    public final TextView shareQq;
    public final TextView shareWb;
    public final TextView shareWx;

    private ActivityShowPicBinding(View root) {
        super(root);
        dislpayIv = root.findViewById(R.id.dislpay_iv);
        shareQq = root.findViewById(R.id.share_qq);
        shareWb = root.findViewById(R.id.share_wb);
        shareWx = root.findViewById(R.id.share_wx);
    }

    /**
     * bindingComponent is not used; every call makes a new binding.
     */
    public static ActivityShowPicBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivityShowPicBinding(root);
    }
}
