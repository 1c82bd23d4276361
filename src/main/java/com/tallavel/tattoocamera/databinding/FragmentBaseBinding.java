/*
 * Holds the container of fragment_base into which BaseFragment inflates and attaches each tool
 * panel's own layout.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/fragment_base: its root and the views the code uses.
 */
public class FragmentBaseBinding extends ViewDataBinding {
    public final FrameLayout container;

    private FragmentBaseBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
    }

    /**
     * bindingComponent is not used.
     */
    public static FragmentBaseBinding bind(View root, DataBindingComponent bindingComponent) {
        return new FragmentBaseBinding(root);
    }
}
