package com.tallavel.tattoocamera.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.app.Contans;

/**
 * Sends a picture to QQ, WeChat or any app, and opens the store page or a feedback mail.
 */
public class AndroidShareUtils {
    /**
     * The content type of a share: a picture.
     */
    public static final int DRAWABLE = 1;

    private Context context;

    public AndroidShareUtils(Context context) {
        this.context = context;
    }

    public void shareQQFriend(int type, Uri uri) {
        share("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", uri, R.string.qq_not_installed);
    }

    public void shareWeChatFriend(int type, Uri uri) {
        share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", uri, R.string.wx_not_installed);
    }

    /**
     * Hands the picture to that app's own share screen, or toasts notInstalled without it.
     */
    private void share(String packageName, String className, Uri uri, int notInstalled) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(intent);
    }

    /**
     * Offers the picture to any app through Android's chooser.
     */
    public static void moreShare(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, BitmapUtils.PathToUri(path));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /**
     * The app's page in a store app, or a toast when there is none.
     */
    public static void goToMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, R.string.no_market, Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    public static void feedBack(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, Contans.strEmailReciver);
        intent.putExtra(Intent.EXTRA_CC, Contans.strEmailCC);
        intent.putExtra(Intent.EXTRA_SUBJECT, Contans.strEmailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, Contans.strEmailBody);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.feedback)));
    }
}
