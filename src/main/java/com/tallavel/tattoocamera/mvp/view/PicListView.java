/*
 * View contract for a picture list: addPic takes path strings, and argument-free callbacks cover
 * empty views, edit visibility, edit, delete, cancel, share and IsFirst.
 */
package com.tallavel.tattoocamera.mvp.view;

import com.tallavel.tattoocamera.base.BaseView;

import java.util.List;

public interface PicListView extends BaseView {
    void addPic(List<String> pics);

    void SetEditVisVisibility();

    void FirstEmptyView();

    void DeleteEmptyView();

    void ToastEmpty();

    void ToEditPic();

    void ToDelete();

    void Cancel();

    void ToShare();
    
    void OnItemSetEditVisVisibility();
    
    void IsFirst();
}
