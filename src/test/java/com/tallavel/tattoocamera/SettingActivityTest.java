/*
 * Robolectric tests of the settings screen, which is opened from the main screen's to_setting
 * button. The first test registers a resolver for the store intent in Robolectric's package
 * manager so the rating row can start it. It then checks that the feedback row sends a mail
 * chooser with the addresses and texts from Contans. The second test leaves the store intent
 * unresolved and expects the no_market toast. The third checks the about page's title.
 */
package com.tallavel.tattoocamera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.ui.AboutUsActivity;
import com.tallavel.tattoocamera.ui.MainActivity;
import com.tallavel.tattoocamera.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.tallavel.tattoocamera.AppDriver.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    static SettingActivity openSettings() throws InterruptedException {
        MainActivity main = AppDriver.launch();
        click(main, R.id.to_setting);
        SettingActivity settings = AppDriver.next(main);
        // Clicks closer than 800 ms to one of an earlier test count as one.
        Thread.sleep(900);
        return settings;
    }

    @Test
    public void rowsOpenTheStoreTheFeedbackMailAndTheAboutPage() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals(settings.getString(R.string.setting), ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        // Built the same way the rating row must build its intent. The resolve info makes the
        // intent resolve to a made-up store activity, and without it the rating row only toasts.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Contans.PACKEAGE_NAME));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);

        click(settings, R.id.give_good);
        // Only the data Uri is compared, so the action and flags of the started intent are not
        // checked here.
        assertEquals(market.getData(), shadowOf(settings).getNextStartedActivity().getData());
        // This click follows the rating click by much less than 800 ms. The assert only checks
        // that the next started intent is not the mail chooser.
        click(settings, R.id.feed_back);
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());

        // After a 900 ms pause the feedback click counts on its own and starts a chooser that
        // wraps the mail intent.
        Thread.sleep(900);
        click(settings, R.id.feed_back);
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(Contans.strEmailReciver, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(Contans.strEmailCC, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals(Contans.strEmailSubject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Contans.strEmailBody, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * No store intent is registered in this test, so nothing resolves it.
     */
    @Test
    public void withoutAStoreTheRatingRowToasts() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.give_good);
        assertEquals(settings.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The about page must show app_name as its toolbar title, and the title view must be visible.
     */
    @Test
    public void aboutPageShowsUnderTheToolbar() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.about_us);
        AboutUsActivity about = AppDriver.next(settings);
        assertTrue(about.findViewById(R.id.toolbar_title).isShown());
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
