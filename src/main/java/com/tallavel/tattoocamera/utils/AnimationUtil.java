/*
 * Builds the 300 ms vertical slide animations used to hide and show a bottom bar. Offsets are
 * relative to the view's own size, so 1.0 means one full view height.
 */
package com.tallavel.tattoocamera.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getSimpleName();

    //	  定义隐藏工具条的动画 ,将自己位移到自己的底部
    public static TranslateAnimation moveToViewBottom() {
        // Y moves from 0 to 1.0 of the view's height, so the view slides down by exactly its own
        // height.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    //  定义显示工具条的动画 ,将自己位移到原来的位置（即InVisible之前的位置）
    public static TranslateAnimation moveToViewLocation() {

        // Starts one view height below its place and ends at offset 0, so the view slides up into
        // position.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        return mShowAction;
    }
}
