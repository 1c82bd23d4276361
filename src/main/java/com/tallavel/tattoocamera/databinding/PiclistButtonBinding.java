/*
 * Holds the four LinearLayouts of piclist_button, the edit, delete and share entries and the one
 * named buttonEdit, each found once by id when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/piclist_button: its root and the views the code uses.
 */
public class PiclistButtonBinding extends ViewDataBinding {
    public final LinearLayout buttonEdit;
    public final LinearLayout deletePic;
    public final LinearLayout editPic;
    public final LinearLayout sharePic;

    private PiclistButtonBinding(View root) {
        super(root);
        buttonEdit = root.findViewById(R.id.button_edit);
        deletePic = root.findViewById(R.id.delete_pic);
        editPic = root.findViewById(R.id.edit_pic);
        sharePic = root.findViewById(R.id.share_pic);
    }

    /**
     * bindingComponent is not used.
     */
    public static PiclistButtonBinding bind(View root, DataBindingComponent bindingComponent) {
        return new PiclistButtonBinding(root);
    }
}
