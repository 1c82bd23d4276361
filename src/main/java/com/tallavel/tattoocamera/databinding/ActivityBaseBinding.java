/*
 * Holds the views of activity_base that BaseActivity uses: the toolbar, wrapped in its own
 * BaseToolbarBinding, and the container that receives each page's layout, each looked up once by
 * id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/activity_base: its root and the views the code uses.
 */
public class ActivityBaseBinding extends ViewDataBinding {
    public final BaseToolbarBinding baseToolbar;
    public final FrameLayout container;

    private ActivityBaseBinding(View root) {
        super(root);
        // The toolbar's children are searched under the base_toolbar view only, not the whole
        // root.
        baseToolbar = BaseToolbarBinding.bind(root.findViewById(R.id.base_toolbar), null);
        container = root.findViewById(R.id.container);
    }

    /**
     * bindingComponent is not used; every call builds a fresh binding.
     */
    public static ActivityBaseBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivityBaseBinding(root);
    }
}
