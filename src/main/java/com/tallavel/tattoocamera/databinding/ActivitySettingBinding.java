/*
 * Holds the three text rows of activity_setting and wires their clicks to an EventLister. bind
 * only looks the views up, so the rows do nothing on click until setEventLister is called, which
 * routes giveGood, feedBack and aboutUs to to_give_good, to_feedBack and to_about.
 */
package com.tallavel.tattoocamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.event.EventLister;

/**
 * Binding of layout/activity_setting: its root and the views the code uses.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    public final TextView aboutUs;
    public final TextView feedBack;
    public final TextView giveGood;

    private ActivitySettingBinding(View root) {
        super(root);
        aboutUs = root.findViewById(R.id.about_us);
        feedBack = root.findViewById(R.id.feed_back);
        giveGood = root.findViewById(R.id.give_good);
    }

    public static ActivitySettingBinding bind(View root, DataBindingComponent bindingComponent) {
        return new ActivitySettingBinding(root);
    }

    /**
     * Makes the rows' clicks call the lister's handlers with the clicked view.
     */
    public void setEventLister(final EventLister lister) {
        // Each handler captures the lister; calling again replaces all three handlers with ones
        // for the new lister.
        giveGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is passed on, so a handler can tell which row started it.
                lister.to_give_good(view);
            }
        });
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lister.to_feedBack(view);
            }
        });
        aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lister.to_about(view);
            }
        });
    }
}
