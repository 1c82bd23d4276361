/*
 * Holds the views of activity_edit_pic that the editing screen drives: the main zoomable image,
 * the overlay panels for cropping, rotating, stickers, text stickers and painting, the bottom
 * pager of tool panels, the banner flipper, and the back, save, apply and undo/redo controls. Each
 * is found once by id under the root passed to bind, and all fields are final, so a binding always
 * refers to the views of the root it was built for; another root needs another bind.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.view.CropImageView;
import com.tallavel.tattoocamera.view.CustomPaintView;
import com.tallavel.tattoocamera.view.CustomViewPager;
import com.tallavel.tattoocamera.view.RotateImageView;
import com.tallavel.tattoocamera.view.StickerView;
import com.tallavel.tattoocamera.view.TextStickerView;
import com.tallavel.tattoocamera.view.imagezoom.ImageViewTouch;

/**
 * Binding of layout/activity_edit_pic: its root and the views the code uses.
 */
public class ActivityEditPicBinding extends ViewDataBinding {
    public final TextView apply;
    public final TextView backBtn;
    public final ViewFlipper bannerFlipper;
    public final CustomViewPager bottomGallery;
    public final CropImageView cropPanel;
    public final CustomPaintView customPaintView;
    public final ImageViewTouch mainImage;
    public final LinearLayout redoUodoPanel;
    public final RotateImageView rotatePanel;
    public final TextView saveBtn;
    public final StickerView stickerPanel;
    public final TextStickerView textStickerPanel;

    /**
     * Each lookup yields null if the layout has no view with that id; nothing here checks, so such
     * a view fails only where it is used.
     */
    private ActivityEditPicBinding(View root) {
        super(root);
        apply = root.findViewById(R.id.apply);
        backBtn = root.findViewById(R.id.back_btn);
        bannerFlipper = root.findViewById(R.id.banner_flipper);
        bottomGallery = root.findViewById(R.id.bottom_gallery);
        cropPanel = root.findViewById(R.id.crop_panel);
        customPaintView = root.findViewById(R.id.custom_paint_view);
        mainImage = root.findViewById(R.id.main_image);
        redoUodoPanel = root.findViewById(R.id.redo_uodo_panel);
        rotatePanel = root.findViewById(R.id.rotate_panel);
        saveBtn = root.findViewById(R.id.save_btn);
        stickerPanel = root.findViewById(R.id.sticker_panel);
        textStickerPanel = root.findViewById(R.id.text_sticker_panel);
    }

    /**
     * bindingComponent is not used; each call builds a new binding and looks up all twelve views
     * again.
     */
    public static ActivityEditPicBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivityEditPicBinding(root);
    }
}
