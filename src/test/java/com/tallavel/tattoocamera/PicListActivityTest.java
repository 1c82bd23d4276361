/*
 * Robolectric tests of the saved-picture list, which is opened from the main screen's local_list
 * button. The helpers open the list, find a child view of one grid cell by adapter position, and
 * confirm a deletion through the newest dialog. The first test puts two pictures in the
 * Contans.ALl_PATH folder under external storage and then checks edit mode, selection, share, edit
 * and delete. The second test checks the empty folder.
 */
package com.tallavel.tattoocamera;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallavel.tattoocamera.app.Contans;
import com.tallavel.tattoocamera.ui.MainActivity;
import com.tallavel.tattoocamera.ui.PicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tallavel.tattoocamera.AppDriver.click;
import static com.tallavel.tattoocamera.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicListActivityTest {

    static PicListActivity openList() {
        MainActivity main = AppDriver.launch();
        click(main, R.id.local_list);
        return AppDriver.next(main);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that has no bound view holder, so
     * this throws unless the grid has laid out that cell.
     */
    static View cell(PicListActivity list, int position, int id) {
        AppDriver.idle();
        RecyclerView grid = list.findViewById(R.id.list_rel);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Presses the positive button of the most recently shown dialog, which must be a support
     * AlertDialog or the cast fails.
     */
    static void confirmDelete(PicListActivity list) {
        click(list, R.id.delete_pic);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void listsSharesEditsAndDeletesTheSavedPictures() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Contans.ALl_PATH);
        folder.mkdirs();
        File older = new File(folder, "older.jpg");
        File newer = new File(folder, "newer.jpg");
        new File(AppDriver.picture("a.jpg", ExifInterface.ORIENTATION_NORMAL)).renameTo(older);
        new File(AppDriver.picture("b.jpg", ExifInterface.ORIENTATION_NORMAL)).renameTo(newer);
        // Gives older a much earlier modification time than newer. The later asserts show the list
        // orders by that time, newest first: deleting position 0 removes newer, and sharing the
        // selected position 1 gives older.
        older.setLastModified(1000000);

        PicListActivity list = openList();
        RecyclerView grid = list.findViewById(R.id.list_rel);
        // The list is only usable once the adapter is set and holds both files.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Entering edit mode shows the edit bar and marks position 0. Clicking position 1 then
        // moves the mark, so only one cell is marked at a time.
        click(list, R.id.right_icon);
        assertTrue(list.findViewById(R.id.button_edit).isShown());
        assertEquals(View.VISIBLE, cell(list, 0, R.id.chose_iv).getVisibility());
        cell(list, 1, R.id.pic).performClick();
        assertEquals(View.VISIBLE, cell(list, 1, R.id.chose_iv).getVisibility());
        assertEquals(View.GONE, cell(list, 0, R.id.chose_iv).getVisibility());

        // Sharing starts a chooser whose wrapped intent streams the file Uri of the selected
        // picture, here older.
        click(list, R.id.share_pic);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Uri.fromFile(older), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        click(list, R.id.edit_pic);
        assertEquals(older.getPath(), shadowOf(list).getNextStartedActivity().getStringExtra(Contans.PATH));

        // Selects newer at position 0 and deletes it. older then moves to position 0, so the same
        // steps delete it too and leave the empty view showing.
        cell(list, 0, R.id.pic).performClick();
        confirmDelete(list);
        assertFalse(newer.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        cell(list, 0, R.id.pic).performClick();
        confirmDelete(list);
        assertFalse(older.exists());
        assertTrue(list.findViewById(R.id.empt_view_ll).isShown());
    }

    @Test
    public void emptyFolderShowsTheEmptyView() {
        PicListActivity list = openList();
        assertTrue(list.findViewById(R.id.empt_view_ll).isShown());
        // With no pictures, the edit icon shows the add_empt_pic toast instead of entering edit
        // mode.
        click(list, R.id.right_icon);
        assertEquals(list.getString(R.string.add_empt_pic), ShadowToast.getTextOfLatestToast());
    }
}
