/*
 * Index constants that number the editor's modules, from the main menu at 0 to crop at 4.
 */
package com.tallavel.tattoocamera.app;

public final class ModuleConfig {

    public static final int INDEX_MAIN = 0;
    public static final int INDEX_STICKER = 1;
    public static final int INDEX_ADDTEXT = 2;
    public static final int INDEX_FILTER = 3;
    public static final int INDEX_ROTATE = 4;
    public static final int INDEX_CROP = 4;
}
