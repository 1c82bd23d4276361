/*
 * Robolectric test of the screen shown after saving an edit. It reaches that screen by opening the
 * editor, applying filter 3 through ToolsTest and pressing save. The share rows for
 * com.tencent.mobileqq and com.tencent.mm only target those packages once install registers them.
 * The third share row goes through a chooser. The right icon returns to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. Last, repeated picture loads must at some point show the feedback
 * popup, and its close button must hide it.
 */
package com.tallavel.tattoocamera;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.ui.MainActivity;
import com.tallavel.tattoocamera.ui.ShowPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tallavel.tattoocamera.AppDriver.click;
import static com.tallavel.tattoocamera.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowPicActivityTest {

    /**
     * Registers a PackageInfo that carries only a package name in Robolectric's package manager.
     * That is enough for the next share_qq click to target the package instead of toasting.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void showsTheSavedPictureSharesItAndGoesHome() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        ToolsTest.applyFilter(editor, 3);
        click(editor, R.id.save_btn);
        // The save ends by starting the next activity, so the test waits for a started intent
        // before taking it.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ShowPicActivity show = AppDriver.next(editor);
        waitFor(() -> ((ImageView) show.findViewById(R.id.dislpay_iv)).getDrawable() != null);
        // Every share assert below compares its EXTRA_STREAM with this file Uri, taken from the
        // OUT_PATh extra.
        Uri picture = Uri.fromFile(new File(show.getIntent().getStringExtra(Contans.OUT_PATh)));

        // Neither package is installed yet, so the first QQ share gives the qq_not_installed
        // toast.
        click(show, R.id.share_qq);
        assertEquals(show.getString(R.string.qq_not_installed), ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        click(show, R.id.share_qq);
        Intent qq = shadowOf(show).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        assertEquals(picture, qq.getParcelableExtra(Intent.EXTRA_STREAM));
        click(show, R.id.share_wx);
        Intent wx = shadowOf(show).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals(picture, wx.getParcelableExtra(Intent.EXTRA_STREAM));
        click(show, R.id.share_wb);
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(picture, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // The home intent must carry FLAG_ACTIVITY_CLEAR_TOP, which the bitwise test checks.
        click(show, R.id.right_icon);
        Intent home = shadowOf(show).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The feedback popup comes one time in three: within 100 loads in all but one run in 10^17.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; i++) {
            show.setPic(bitmap);
        }
        // The newest popup window of the application is the one setPic showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pop_close).performClick();
        assertFalse(popup.isShowing());
    }
}
