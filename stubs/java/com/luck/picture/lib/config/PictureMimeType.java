package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker library's media types: this app picks images only.
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
