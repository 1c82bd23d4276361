package com.tallavel.tattoocamera;

/**
 * A crop ratio: its label and width divided by height, -1 for a free frame.
 */
public class RatioItem {
    private final String text;
    private final float ratio;

    public RatioItem(String text, float ratio) {
        this.text = text;
        this.ratio = ratio;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }
}
