/*
 * Robolectric tests of EditPicActivity's sticker, text, filter and crop tools, each run on the
 * picture from AppDriver.openEditor. apply presses the apply button and waits until getMainBit
 * returns a different Bitmap object, so a tool must always produce a new bitmap for the wait to
 * end. pixelUnder maps a point in the view back to a picture pixel through the inverse of the
 * image matrix. The tests then compare pixels with near against known colours, and undo and drop
 * checks compare bitmaps by identity.
 */
package com.tallavel.tattoocamera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tallavel.tattoocamera.mvp.view.ColorPicker;
import com.tallavel.tattoocamera.ui.EditPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tallavel.tattoocamera.AppDriver.click;
import static com.tallavel.tattoocamera.AppDriver.near;
import static com.tallavel.tattoocamera.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * The cast fails if the image view holds anything other than a BitmapDrawable.
     */
    static Bitmap shown(EditPicActivity editor) {
        return ((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap();
    }

    /**
     * findViewHolderForAdapterPosition gives null for an item that is not laid out, so the item
     * must already be bound.
     */
    static void tapItem(EditPicActivity editor, int listId, int position) {
        AppDriver.idle();
        ((RecyclerView) editor.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.idle();
    }

    /**
     * Applies the open tool and waits for the new picture.
     */
    static Bitmap apply(EditPicActivity editor) throws Exception {
        // Compares by identity rather than by pixels. It also asserts that the editor's mode is
        // back to 0 after the apply.
        Bitmap before = editor.getMainBit();
        click(editor, R.id.apply);
        waitFor(() -> editor.getMainBit() != before);
        assertEquals(0, editor.mode);
        return editor.getMainBit();
    }

    /**
     * The picture's pixel under the view's point (x, y).
     */
    static int pixelUnder(EditPicActivity editor, Bitmap picture, float x, float y) {
        // The image matrix maps picture coordinates to view coordinates, so its inverse maps back.
        // For example, with a scale of 2 and a shift of 10, the view x 50 gives (50 - 10) / 2 =
        // 20. The (int) casts then truncate, and a point outside the bitmap makes getPixel throw.
        Matrix toPicture = new Matrix();
        editor.mainImage.getImageMatrix().invert(toPicture);
        float[] point = {x, y};
        toPicture.mapPoints(point);
        return picture.getPixel((int) point[0], (int) point[1]);
    }

    /**
     * Menu "filter", the filter at position, apply: the new picture.
     */
    static Bitmap applyFilter(EditPicActivity editor, int position) throws Exception {
        click(editor, R.id.filter_ll);
        tapItem(editor, R.id.filter_rec, position);
        // While a preview is on screen, the shown bitmap differs from getMainBit, so the wait ends
        // once the preview is in place.
        waitFor(() -> shown(editor) != editor.getMainBit());
        return apply(editor);
    }

    @Test
    public void stickerIsPlacedMovedAndDrawnIntoThePicture() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        Bitmap before = editor.getMainBit();
        click(editor, R.id.pic_ll);
        assertEquals(View.VISIBLE, editor.mStickerView.getVisibility());
        tapItem(editor, R.id.stickers_type_list, 0);
        tapItem(editor, R.id.stickers_list, 0);
        // The sticker is dragged from the centre of the sticker view by 40 to the right and 20
        // down.
        float x = editor.mStickerView.getWidth() / 2f;
        float y = editor.mStickerView.getHeight() / 2f;
        AppDriver.drag(editor.mStickerView, x, y, x + 40, y + 20);

        Bitmap after = apply(editor);
        // The first sticker of the first type is the blue circle.
        assertTrue(near(pixelUnder(editor, after, x + 40, y + 20), Color.rgb(30, 136, 229)));
        // The drag must leave the pixel at the sticker's first place unchanged.
        assertEquals(pixelUnder(editor, before, x, y), pixelUnder(editor, after, x, y));
        assertEquals(View.GONE, editor.mStickerView.getVisibility());
        click(editor, R.id.undo_btn);
        // Undo must restore the very same Bitmap object, not a copy.
        assertSame(before, editor.getMainBit());
    }

    @Test
    public void typedTextIsColouredAndDrawnIntoThePicture() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        click(editor, R.id.wenzi_ll);
        click(editor, R.id.text_color);
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.green_seek)).setProgress(0);
        ((SeekBar) picker.findViewById(R.id.blue_seek)).setProgress(0);
        picker.findViewById(R.id.okColorButton).performClick();
        ((EditText) editor.findViewById(R.id.text_input)).setText("WW\nWW");

        // The text's anchor in the view, read before the apply hides the text tool.
        float x = editor.mTextStickerView.layout_x;
        float y = editor.mTextStickerView.layout_y;
        Bitmap after = apply(editor);
        // Counts pixels near red in the 41 by 41 square, 1681 pixels, around that anchor. More
        // than 20 must be red.
        int red = 0;
        for (int dx = -20; dx <= 20; dx++) {
            for (int dy = -20; dy <= 20; dy++) {
                red += near(pixelUnder(editor, after, x + dx, y + dy), Color.RED) ? 1 : 0;
            }
        }
        assertTrue(red > 20);

        // Text made only of spaces still has to yield a new bitmap for apply to return, but that
        // bitmap has the same pixels as before.
        click(editor, R.id.wenzi_ll);
        ((EditText) editor.findViewById(R.id.text_input)).setText("   ");
        assertTrue(apply(editor).sameAs(after));
    }

    @Test
    public void filterPreviewIsAppliedOrDropped() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        Bitmap original = editor.getMainBit();
        click(editor, R.id.filter_ll);
        tapItem(editor, R.id.filter_rec, 1);
        waitFor(() -> shown(editor) != original);
        // The filter at position 1 previews grey: at pixel (140, 60) red must equal blue.
        int grey = shown(editor).getPixel(140, 60);
        assertEquals(Color.red(grey), Color.blue(grey));
        // Going back drops the preview: both the main bitmap and the shown bitmap are again the
        // original object.
        editor.mFilterListFragment.getView().findViewById(R.id.back_to_main).performClick();
        assertSame(original, editor.getMainBit());
        assertSame(original, shown(editor));

        // The filter at position 3 turns pixel (140, 60) near blue, and once applied, the shown
        // bitmap is the main bitmap.
        Bitmap inverted = applyFilter(editor, 3);
        assertTrue(near(inverted.getPixel(140, 60), Color.BLUE));
        assertSame(inverted, shown(editor));
    }

    @Test
    public void cropCutsTheFramedPart() throws Exception {
        EditPicActivity editor = AppDriver.openEditor();
        click(editor, R.id.crop_ll);
        LinearLayout ratios = editor.findViewById(R.id.ratio_list_group);
        // The second ratio gives a 120 by 120 square. Pixel (10, 60) stays the LEFT colour and
        // (110, 60) the RIGHT colour.
        ratios.getChildAt(1).performClick();
        Bitmap square = apply(editor);
        assertEquals(120, square.getWidth());
        assertEquals(120, square.getHeight());
        assertTrue(near(square.getPixel(10, 60), AppDriver.LEFT) && near(square.getPixel(110, 60), AppDriver.RIGHT));

        click(editor, R.id.crop_ll);
        RectF frame = editor.mCropPanel.getCropRect();
        // Dragging the frame's bottom right corner to its centre halves both sides, so 120 becomes
        // 60, with 1 pixel of room for rounding. The kept top left quarter is still the LEFT
        // colour at (50, 50).
        AppDriver.drag(editor.mCropPanel, frame.right, frame.bottom, frame.centerX(), frame.centerY());
        Bitmap quarter = apply(editor);
        assertEquals(60, quarter.getWidth(), 1);
        assertEquals(60, quarter.getHeight(), 1);
        assertTrue(near(quarter.getPixel(50, 50), AppDriver.LEFT));
        assertNotSame(square, quarter);
    }
}
