/*
 * Holds the views of activity_main, a background image and four buttons, each found once by id
 * when bind wraps a root.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.tallavel.tattoocamera.R;

/**
 * Binding of layout/activity_main: its root and the views the code uses.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final ImageView bjIv;
    public final Button fromCearme;
    public final Button fromLocal;
    public final Button localList;
    public final Button toSetting;

    /**
     * Fields keep the ids' own names; a view missing from the layout leaves its field null.
     */
    private ActivityMainBinding(View root) {
        super(root);
        bjIv = root.findViewById(R.id.bj_iv);
        fromCearme = root.findViewById(R.id.from_cearme);
        fromLocal = root.findViewById(R.id.from_local);
        localList = root.findViewById(R.id.local_list);
        toSetting = root.findViewById(R.id.to_setting);
    }

    /**
     * bindingComponent is not used; a new binding is built on each call.
     */
    public static ActivityMainBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivityMainBinding(root);
    }
}
