/*
 * Shows a dialog where three seek bars set a red, green and blue value and a swatch previews the
 * resulting opaque colour. The constructor only stores the starting values. onCreate pushes them
 * into the bars, and from then on every bar change updates its channel and repaints the swatch.
 * The caller reads the choice through getColor.
 */
package com.tallavel.tattoocamera.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.tallavel.tattoocamera.R;

/**
 * A dialog with red, green and blue sliders and a swatch of their colour; its okColorButton is
 * wired by whoever shows it.
 */
public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private int red;
    private int green;
    private int blue;
    private SeekBar redSeek;
    private SeekBar greenSeek;
    private SeekBar blueSeek;
    private View colorView;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_picker);
        colorView = findViewById(R.id.color_view);
        redSeek = findViewById(R.id.red_seek);
        greenSeek = findViewById(R.id.green_seek);
        blueSeek = findViewById(R.id.blue_seek);
        // The listeners are attached only after these calls, so these initial values do not run
        // onProgressChanged. The swatch is painted once on the last line instead.
        redSeek.setProgress(red);
        greenSeek.setProgress(green);
        blueSeek.setProgress(blue);
        redSeek.setOnSeekBarChangeListener(this);
        greenSeek.setOnSeekBarChangeListener(this);
        blueSeek.setOnSeekBarChangeListener(this);
        colorView.setBackgroundColor(getColor());
    }

    /**
     * Before onCreate, this returns the constructor's values.
     */
    public int getColor() {
        return Color.rgb(red, green, blue);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == redSeek) {
            red = progress;
        } else if (seekBar == greenSeek) {
            green = progress;
        } else {
            blue = progress;
        }
        colorView.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
