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
        for (String entry : list(STICKERS)) {
            // Some asset managers list the files below a folder as well: the type is the first part.
            String type = STICKERS + "/" + entry.split("/")[0];
            if (types.contains(type)) {
                continue;
            }
            String[] stickers = list(type);
            if (stickers.length > 0) {
                types.add(type);
                images.add(type + "/" + stickers[0]);
            }
        }
    }

    @Override
    protected void onItemClick(int position) {
        fragment.swipToStickerDetails(types.get(position));
    }
}
