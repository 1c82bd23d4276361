package com.tallavel.tattoocamera.base;

import com.tallavel.tattoocamera.RatioItem;

import java.util.List;

/**
 * Receivers of the data a BaseModel fetches.
 */
public interface BaseDataBridge {
    interface CropData {
        void addData(List<RatioItem> list);
    }
}
