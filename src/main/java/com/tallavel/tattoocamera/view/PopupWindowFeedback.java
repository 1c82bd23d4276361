/*
 * Shows a bottom popup offering to rate the app or send feedback. showAtBottom installs the given
 * content and makes this popup the click handler for its three buttons. Rate opens the store page,
 * feedback opens a mail, and every button then dismisses the popup. The dismiss listener set in
 * the constructor forwards each dismissal, from a button or otherwise, to the optional
 * popviewOnClickListener.
 */
package com.tallavel.tattoocamera.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.utils.AndroidShareUtils;

/**
 * Asks at the bottom of the activity's window for a good rating or feedback. Every choice closes
 * it, and closing tells the listener.
 */
public class PopupWindowFeedback extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    private popviewOnClickListener listener;

    public PopupWindowFeedback(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // No listener may be set, and then dismissal passes silently.
                if (listener != null) {
                    listener.clickDismiss();
                }
            }
        });
    }

    /**
     * Shows view, a layout_popupwindow, at the bottom of the activity's window.
     */
    public void showAtBottom(View view) {
        // The content must be set before showAtLocation, and its ids must include the three
        // buttons, or findViewById returns null.
        setContentView(view);
        view.findViewById(R.id.pop_good).setOnClickListener(this);
        view.findViewById(R.id.pop_feedback).setOnClickListener(this);
        view.findViewById(R.id.pop_close).setOnClickListener(this);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnClickListener(popviewOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pop_good) {
            AndroidShareUtils.goToMarket(activity);
        } else if (view.getId() == R.id.pop_feedback) {
            AndroidShareUtils.feedBack(activity);
        }
        // Reached for each of the three buttons, so close only dismisses.
        dismiss();
    }

    public interface popviewOnClickListener {
        void clickDismiss();
    }
}
