/*
 * Holds the views of base_toolbar: the title, the right icon, a second right-hand text view and a
 * ViewFlipper. ActivityBaseBinding builds it from the included toolbar view, so every lookup here
 * is scoped under that view.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/base_toolbar: its root and the views the code uses.
 */
public class BaseToolbarBinding extends ViewDataBinding {
    public final ImageView rightIcon;
    public final TextView rightIconQuxiao;
    public final TextView toolbarTitle;
    public final ViewFlipper viewFlipper;

    private BaseToolbarBinding(View root) {
        super(root);
        rightIcon = root.findViewById(R.id.right_icon);
        rightIconQuxiao = root.findViewById(R.id.right_icon_quxiao);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        viewFlipper = root.findViewById(R.id.view_flipper);
    }

    /**
     * bindingComponent is not used; root must be the toolbar view itself for the lookups to find
     * its children.
     */
    public static BaseToolbarBinding bind(View root, DataBindingComponent bindingComponent) {
        return new BaseToolbarBinding(root);
    }
}
