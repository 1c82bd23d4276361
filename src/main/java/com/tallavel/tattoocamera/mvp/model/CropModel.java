/*
 * Supplies a fixed list of crop ratios to a CropData callback, each a label paired with the first
 * number divided by the second.
 */
package com.tallavel.tattoocamera.mvp.model;

import com.tallavel.tattoocamera.RatioItem;
import com.tallavel.tattoocamera.base.BaseDataBridge;
import com.tallavel.tattoocamera.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CropModel implements BaseModel.CropnetWork {
    /**
     * The list is a field, so each netWork call appends ten more items to the same list and hands
     * over the grown list again.
     */
    private List<RatioItem> dataList = new ArrayList<>();

    @Override
    public void netWork(BaseDataBridge.CropData cropData) {
        // "none" carries the only negative value, which keeps it apart from the nine real ratios.
        // For example, "2:3" stores 2/3 ≈ 0.667 and "3:2" stores 1.5.
        dataList.add(new RatioItem("none", -1f));
        dataList.add(new RatioItem("1:1", 1f));
        dataList.add(new RatioItem("1:2", 0.5f));
        dataList.add(new RatioItem("1:3", 1f / 3f));
        dataList.add(new RatioItem("2:3", 2f / 3f));
        dataList.add(new RatioItem("3:4", 0.75f));
        dataList.add(new RatioItem("2:1", 2f));
        dataList.add(new RatioItem("3:1", 3f));
        dataList.add(new RatioItem("3:2", 1.5f));
        dataList.add(new RatioItem("4:3", 4f / 3f));

        cropData.addData(dataList);
    }
}
