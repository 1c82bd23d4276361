package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker library's request codes and selection modes.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;
}
