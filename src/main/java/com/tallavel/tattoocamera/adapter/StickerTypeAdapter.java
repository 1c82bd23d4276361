package com.tallavel.tattoocamera.adapter;

import com.tallavel.tattoocamera.fragment.StickerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry per sticker type, a folder under assets/stickers, shown by its first sticker; a tap
 * opens its stickers.
 */
public class StickerTypeAdapter extends StickerAdapter {
    private static final String STICKERS = "stickers";
    private final List<String> types = new ArrayList<>();

    public StickerTypeAdapter(StickerFragment fragment) {
        super(fragment);
        for (String type : list(STICKERS)) {
            String[] stickers = list(STICKERS + "/" + type);
            if (stickers.length > 0) {
                types.add(STICKERS + "/" + type);
                images.add(STICKERS + "/" + type + "/" + stickers[0]);
            }
        }
    }

    @Override
    protected void onItemClick(int position) {
        fragment.swipToStickerDetails(types.get(position));
    }
}
