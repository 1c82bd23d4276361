package com.tallavel.tattoocamera.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.ui.EditPicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of applied edits behind the panel's undo and redo buttons.
 */
public class RedoUndoController implements View.OnClickListener {
    private final EditPicActivity activity;
    private final View undoBtn;
    private final View redoBtn;
    private final List<Bitmap> history = new ArrayList<>();
    /**
     * Index in history of the picture shown.
     */
    private int current = -1;

    public RedoUndoController(EditPicActivity activity, View panel) {
        this.activity = activity;
        undoBtn = panel.findViewById(R.id.undo_btn);
        redoBtn = panel.findViewById(R.id.redo_btn);
        undoBtn.setOnClickListener(this);
        redoBtn.setOnClickListener(this);
    }

    /**
     * Records an applied edit from oldBit to newBit; the pictures undone before it are dropped.
     */
    public void switchMainBit(Bitmap oldBit, Bitmap newBit) {
        if (history.isEmpty()) {
            history.add(oldBit);
            current = 0;
        }
        history.subList(current + 1, history.size()).clear();
        history.add(newBit);
        current++;
    }

    @Override
    public void onClick(View view) {
        if (view == undoBtn && current > 0) {
            current--;
        } else if (view == redoBtn && current < history.size() - 1) {
            current++;
        } else {
            return;
        }
        activity.changeMainBitmap(history.get(current), false);
    }
}
