/*
 * Holds the views of fragment_sticker: two back controls, a ViewFlipper and two RecyclerViews, one
 * for the sticker types and one for the stickers of a type, each found once by id when bind wraps
 * a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/fragment_sticker: its root and the views the code uses.
 */
public class FragmentStickerBinding extends ViewDataBinding {
    public final TextView backToMain;
    public final TextView backToType;
    public final ViewFlipper flipper;
    public final RecyclerView stickersList;
    public final RecyclerView stickersTypeList;

    private FragmentStickerBinding(View root) {
        super(root);
        backToMain = root.findViewById(R.id.back_to_main);
        backToType = root.findViewById(R.id.back_to_type);
        flipper = root.findViewById(R.id.flipper);
        stickersList = root.findViewById(R.id.stickers_list);
        stickersTypeList = root.findViewById(R.id.stickers_type_list);
    }

    /**
     * bindingComponent is not used; each call makes a new binding over the given root.
     */
    public static FragmentStickerBinding bind(View root, DataBindingComponent bindingComponent) {
        return new FragmentStickerBinding(root);
    }
}
