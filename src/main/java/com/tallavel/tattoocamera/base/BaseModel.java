package com.tallavel.tattoocamera.base;

/**
 * Models that fetch data and hand it to a BaseDataBridge.
 */
public interface BaseModel {
    interface CropnetWork {
        void netWork(BaseDataBridge.CropData cropData);
    }
}
