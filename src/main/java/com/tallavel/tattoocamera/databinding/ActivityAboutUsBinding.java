package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout/activity_about_us: its root and the views the code uses.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {
    private ActivityAboutUsBinding(View root) {
        super(root);
    }

    public static ActivityAboutUsBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivityAboutUsBinding(root);
    }
}
