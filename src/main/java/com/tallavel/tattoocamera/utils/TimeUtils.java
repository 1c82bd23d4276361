package com.tallavel.tattoocamera.utils;

public class TimeUtils {
    /**
     * Clicks closer together than this, in ms, count as one.
     */
    private static final long MIN_CLICK_DELAY = 800;
    private static long lastClickTime = 0;

    /**
     * True for a click that follows the previous accepted one by less than MIN_CLICK_DELAY.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
