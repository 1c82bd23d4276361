/*
 * Holds the single RecyclerView of activity_pic_list, found by id once when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/activity_pic_list: its root and the views the code uses.
 */
public class ActivityPicListBinding extends ViewDataBinding {
    public final RecyclerView listRel;

    private ActivityPicListBinding(View root) {
        super(root);
        listRel = root.findViewById(R.id.list_rel);
    }

    /**
     * bindingComponent is not used.
     */
    public static ActivityPicListBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivityPicListBinding(root);
    }
}
