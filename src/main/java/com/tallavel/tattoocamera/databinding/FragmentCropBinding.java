/*
 * Holds the views of fragment_crop: the back control and the LinearLayout that CropPresenter fills
 * with one text per ratio, each found once by id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/fragment_crop: its root and the views the code uses.
 */
public class FragmentCropBinding extends ViewDataBinding {
    public final TextView backToMain;
    public final LinearLayout ratioListGroup;

    private FragmentCropBinding(View root) {
        super(root);
        backToMain = root.findViewById(R.id.back_to_main);
        ratioListGroup = root.findViewById(R.id.ratio_list_group);
    }

    /**
     * bindingComponent is not used.
     */
    public static FragmentCropBinding bind(View root, DataBindingComponent bindingComponent) {
        return new FragmentCropBinding(root);
    }
}
