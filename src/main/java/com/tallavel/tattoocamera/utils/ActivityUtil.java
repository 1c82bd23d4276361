/*
 * Static helpers that each build an explicit intent for one screen and start it from the given
 * context, passing file paths as string extras. Since no helper sets FLAG_ACTIVITY_NEW_TASK, the
 * context must be an Activity.
 */
package com.tallavel.tattoocamera.utils;

import android.content.Context;
import android.content.Intent;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.ui.AboutUsActivity;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.ui.MainActivity;
import com.tallavel.tattoocamera.ui.PicListActivity;
import com.tallavel.tattoocamera.ui.SettingActivity;
import com.tallavel.tattoocamera.ui.ShowPicActivity;

public class ActivityUtil {

    // 编辑页面
    public static void ToEditPic(Context mContext, String path) {
        Intent intent = new Intent(mContext, EditPicActivity.class);
        // The edit screen's key is Contans.PATH, while the show screen uses Contans.OUT_PATh, so
        // each target must read its own key.
        intent.putExtra(Contans.PATH, path);
        mContext.startActivity(intent);
    }

    //显示照片
    public static void ToShowPic(Context mContext, String path) {
        Intent intent = new Intent(mContext, ShowPicActivity.class);
        intent.putExtra(Contans.OUT_PATh, path);
        mContext.startActivity(intent);
    }

    //设置页面
    public static void ToSetting(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }

    //主页
    public static void ToMain(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity, so returning
        // home does not pile up screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    //关于我们
    public static void ToAboutUs(Context mContext) {
        Intent intent = new Intent(mContext, AboutUsActivity.class);
        mContext.startActivity(intent);
    }

    //照片墙
    public static void ToPicList(Context mContext) {
        Intent intent = new Intent(mContext, PicListActivity.class);
        mContext.startActivity(intent);
    }
}
