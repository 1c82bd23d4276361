/*
 * Holds the four text entries of fragment_main_menu, one per tool, each found once by id when bind
 * wraps a root; fields keep the ids' names.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/fragment_main_menu: its root and the views the code uses.
 */
public class FragmentMainMenuBinding extends ViewDataBinding {
    public final TextView cropLl;
    public final TextView filterLl;
    public final TextView picLl;
    public final TextView wenziLl;

    private FragmentMainMenuBinding(View root) {
        super(root);
        cropLl = root.findViewById(R.id.crop_ll);
        filterLl = root.findViewById(R.id.filter_ll);
        picLl = root.findViewById(R.id.pic_ll);
        wenziLl = root.findViewById(R.id.wenzi_ll);
    }

    /**
     * bindingComponent is not used.
     */
    public static FragmentMainMenuBinding bind(View root, DataBindingComponent bindingComponent) {
        return new FragmentMainMenuBinding(root);
    }
}
