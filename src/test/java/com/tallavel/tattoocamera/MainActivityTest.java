/*
 * Robolectric tests for the home screen, launched through AppDriver. They check the views and
 * permissions it shows at start, that a gallery answer or a camera answer leads to the editor,
 * that a cancelled pick leaves the home screen in place, and the press-back-twice exit. Answers
 * are given with the shadow's receiveResult on the intent the click started.
 */
package com.tallavel.tattoocamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomeScreenAndAsksForPermissions() {
        MainActivity main = AppDriver.launch();
        // The background is a bitmap, and the camera, gallery, list and settings buttons are all
        // visible.
        assertTrue(((ImageView) main.findViewById(R.id.bj_iv)).getDrawable() instanceof BitmapDrawable);
        for (int id : new int[]{R.id.from_cearme, R.id.from_local, R.id.local_list, R.id.to_setting}) {
            assertTrue(main.findViewById(id).isShown());
        }
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // containsAll also lets the activity ask for further permissions.
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    @Test
    public void galleryAnswerOpensEditorOnThePickedPicture() throws Exception {
        MainActivity main = AppDriver.launch();
        main.findViewById(R.id.from_local).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        String path = AppDriver.picture("gallery.jpg", ExifInterface.ORIENTATION_NORMAL);
        // A file Uri answer should open the editor with that file's path in the PATH extra.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPicActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path, editor.getStringExtra(Contans.PATH));
    }

    @Test
    public void cameraAnswerOpensEditorOnACompressedCopy() throws Exception {
        MainActivity main = AppDriver.launch();
        main.findViewById(R.id.from_cearme).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The file the camera is told to write into.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The camera writes its photo into the file it was asked for and answers with no data.
        String photo = AppDriver.picture("photo.jpg", ExifInterface.ORIENTATION_ROTATE_90);
        // Stands in for the camera: copies a picture with a quarter-turn EXIF tag into the
        // requested file.
        Files.copy(new File(photo).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);

        String path = shadowOf(main).getNextStartedActivity().getStringExtra(Contans.PATH);
        // The editor receives a different, non-empty file. The 90 checked below shows the
        // orientation tag survives the copy.
        assertNotEquals(output.getPath(), path);
        assertTrue(new File(path).length() > 0);
        assertEquals(90, com.tallavel.tattoocamera.utils.BitmapUtils.getOrientation(path));
    }

    @Test
    public void cancelledPickLeavesTheHomeScreen() {
        MainActivity main = AppDriver.launch();
        main.findViewById(R.id.from_local).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled answer starts no editor: the next started intent is still a pick, and the
        // home screen does not finish.
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = AppDriver.launch();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only exit is blocked and the old manager can be
        // restored. checkExit throws with the status, so System.exit is caught instead of ending
        // the test run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second back returns without trying to exit.
            throw new AssertionError("the second back did not exit");
        } catch (SecurityException expected) {
            // Expects exit status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity was also finished before the exit was tried.
        assertTrue(main.isFinishing());
    }
}
