/*
 * Shared constants: activity request codes, edit modes, share targets, intent extra keys, a folder
 * name, feedback mail fields and server URLs.
 */
package com.tallavel.tattoocamera.app;

public class Contans {
    public static final int TAKE_PICTURE_FROM_CAMERA = 0;
    public static final int ACTION_REQUEST_EDITIMAGE = 9;

    public static final String PACKEAGE_NAME = "com.tallavel.tattoocamera";

    /**
     * Edit modes numbered 0 to 4; MODE_NONE means no editing tool is active.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_STICKERS = 1;
    public static final int MODE_TEXT = 2;
    public static final int MODE_FILTER = 3;
    public static final int MODE_CROP = 4;

    public static final int WX_SHARE = 0;
    public static final int WEIBO_SHARE = 1;
    public static final int QQ_SHARE = 2;

    /**
     * Unlike the keys around it, PATH is not final, so any code can reassign it at runtime.
     */
    public static String PATH = "path";

    public static final String OUT_PATh = "out_path";

    public static final String ALl_PATH = "tattoocamera";


    public static final String strEmailCC[] = {"support@mail.example"};
    /**
     * Subject and body text for the feedback mail, sent to the addresses in the arrays around
     * them.
     */
    public static final String strEmailSubject = "问题反馈";
    public static final String strEmailBody = "出现问题了";
    public static final String strEmailReciver[] = {"support@mail.example"};


    public static final String sheild = "sheild";

    public static final String base_url = "http://www.wanandroid.com/";

    /**
     * A path that is used relative to base_url, not a full address.
     */
    public static final String sheild_url = "/tools/mockapi/1918/tattoocamera";

    public static final String update_url = "http://www.wanandroid.com/tools/mockapi/1918/tattoocameraUpdate";

}
