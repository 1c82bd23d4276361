/*
 * Holds the views of fragment_filter_list: the back control, a LinearLayout and the RecyclerView
 * that shows filter thumbnails, each found once by id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/fragment_filter_list: its root and the views the code uses.
 */
public class FragmentFilterListBinding extends ViewDataBinding {
    public final TextView backToMain;
    public final LinearLayout filterGroup;
    public final RecyclerView filterRec;

    private FragmentFilterListBinding(View root) {
        super(root);
        backToMain = root.findViewById(R.id.back_to_main);
        filterGroup = root.findViewById(R.id.filter_group);
        filterRec = root.findViewById(R.id.filter_rec);
    }

    /**
     * bindingComponent is not used; each call builds a new binding.
     */
    public static FragmentFilterListBinding bind(View root, DataBindingComponent bindingComponent) {
        return new FragmentFilterListBinding(root);
    }
}
