/*
 * Robolectric tests that reach the editor the way a user does, through AppDriver's gallery pick,
 * and then press its buttons. They check the fitted and EXIF-rotated picture, stepping through
 * undo and redo, saving and a failed save, the back button with and without edits, and tool
 * switching after the activity is recreated. Edits are made with ToolsTest.applyFilter, and
 * background work is awaited with waitFor.
 */
package com.tallavel.tattoocamera;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.ui.EditPicActivity;
import com.tallavel.tattoocamera.ui.ShowPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.tallavel.tattoocamera.AppDriver.click;
import static com.tallavel.tattoocamera.AppDriver.near;
import static com.tallavel.tattoocamera.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPicActivityTest {

    @Test
    public void loadsThePictureFittedAndTurnedByItsExifOrientation() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        // 160 is the width AppDriver.picture writes; a normal orientation leaves it unchanged.
        assertEquals(160, editor.getMainBit().getWidth());
        RectF shown = editor.mainImage.getBitmapRect();
        // The fitted picture spans the view's full width, keeps the 160:120 shape, and is centred
        // vertically.
        assertEquals(editor.mainImage.getWidth(), shown.width(), 1);
        assertEquals(shown.width() * 120 / 160, shown.height(), 1);
        assertEquals(editor.mainImage.getHeight() / 2f, shown.centerY(), 1);

        final EditPicActivity turned = AppDriver.pickFromGallery(AppDriver.launch(),
                AppDriver.picture("turned.jpg", ExifInterface.ORIENTATION_ROTATE_90));
        waitFor(() -> turned.getMainBit() != null);
        Bitmap bitmap = turned.getMainBit();
        // A quarter turn makes the 160 x 120 picture 120 x 160. Clockwise, the left half (LEFT)
        // ends up on top, so (60, 20) is LEFT and (60, 140) is RIGHT.
        assertEquals(120, bitmap.getWidth());
        assertTrue(near(bitmap.getPixel(60, 20), AppDriver.LEFT) && near(bitmap.getPixel(60, 140), AppDriver.RIGHT));

        final EditPicActivity upsideDown = AppDriver.pickFromGallery(AppDriver.launch(),
                AppDriver.picture("upside.jpg", ExifInterface.ORIENTATION_ROTATE_180));
        waitFor(() -> upsideDown.getMainBit() != null);
        // Half a turn swaps the halves, so the left side shows RIGHT.
        assertTrue(near(upsideDown.getMainBit().getPixel(20, 60), AppDriver.RIGHT));
    }

    @Test
    public void undoAndRedoStepThroughTheAppliedEdits() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        Bitmap original = editor.getMainBit();
        // With nothing to redo, the button leaves the same picture instance.
        click(editor, R.id.redo_btn);
        assertSame(original, editor.getMainBit());

        Bitmap edited = ToolsTest.applyFilter(editor, 3);
        click(editor, R.id.undo_btn);
        assertSame(original, editor.getMainBit());
        // A second undo at the first entry stays there.
        click(editor, R.id.undo_btn);
        assertSame(original, editor.getMainBit());
        click(editor, R.id.redo_btn);
        assertSame(edited, editor.getMainBit());
    }

    @Test
    public void saveWritesTheEditedPictureAndShowsIt() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        // Saving an unedited picture hands the input path straight on as the output path.
        click(editor, R.id.save_btn);
        assertEquals(editor.getIntent().getStringExtra(Contans.PATH),
                shadowOf(editor).getNextStartedActivity().getStringExtra(Contans.OUT_PATh));

        Bitmap edited = ToolsTest.applyFilter(editor, 3);
        click(editor, R.id.save_btn);
        // The save runs in the background, so the test waits for the next activity to start.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ShowPicActivity show = AppDriver.next(editor);
        String path = show.getIntent().getStringExtra(Contans.OUT_PATh);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // One point from each half of the saved file must match the edited picture, within JPEG's
        // error.
        assertTrue(near(saved.getPixel(20, 60), edited.getPixel(20, 60)) && near(saved.getPixel(140, 60), edited.getPixel(140, 60)));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertTrue(editor.canAutoExit());
    }

    @Test
    public void failedWriteToastsSaveError() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        ToolsTest.applyFilter(editor, 3);
        // Empties and deletes the output folder, then puts an empty file at its path, so the save
        // cannot write there.
        File folder = new File(Environment.getExternalStorageDirectory(), Contans.ALl_PATH);
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        new FileOutputStream(folder).close();
        click(editor, R.id.save_btn);
        waitFor(() -> editor.getString(R.string.save_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backLeavesAToolFirstAndAsksBeforeDroppingEdits() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        // With a tool open, back only closes the tool (mode 0) and keeps the editor open.
        click(editor, R.id.filter_ll);
        click(editor, R.id.back_btn);
        assertEquals(0, editor.mode);
        assertFalse(editor.isFinishing());

        ToolsTest.applyFilter(editor, 3);
        click(editor, R.id.back_btn);
        // After an edit, back asks first: the negative button keeps the editor and the positive
        // one finishes it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(editor.isFinishing());
        click(editor, R.id.back_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(editor.isFinishing());

        EditPicActivity unedited = AppDriver.openEditor();
        click(unedited, R.id.back_btn);
        // Without edits, back finishes at once.
        assertTrue(unedited.isFinishing());
    }

    @Test
    public void toolsOpenAndCloseAfterTheEditorIsRecreated() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        // Builds a fresh editor for the same intent and recreates it, so the click handlers tested
        // below are the ones set up after recreation.
        EditPicActivity recreated = Robolectric.buildActivity(EditPicActivity.class, editor.getIntent()).setup().recreate().get();
        AppDriver.idle();
        click(recreated, R.id.pic_ll);
        assertEquals(1, recreated.mode);
        click(recreated, R.id.back_btn);
        assertEquals(0, recreated.mode);
    }
}
