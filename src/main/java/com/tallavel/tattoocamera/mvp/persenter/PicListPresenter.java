/*
 * Runs the saved-pictures list. It loads picture paths off the main thread and shows either the
 * list or an empty page, and it routes button clicks by view id. Every click first checks the list
 * passed in. When that list is empty, only ToastEmpty runs, whatever was tapped. Delete asks for
 * confirmation, and when the last item is removed it also shows the empty page. The edit button
 * picks one of three view states from whether the edit layout is inflated and whether an item was
 * chosen.
 */
package com.tallavel.tattoocamera.mvp.persenter;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.base.BasePresenter;
import com.tallavel.tattoocamera.mvp.view.PicListView;
import com.tallavel.tattoocamera.utils.FileUtils;

import java.util.List;

public class PicListPresenter extends BasePresenter<PicListView> {


    public void getPicList() {
        new getPicTask().execute();
    }

    public void buutonOnClick(View v, final boolean is_inflate, boolean is_OnItem, final List<String> mList) {
        Log.e("size--->", mList.size() + "");
        // Because this check comes first, an empty list also blocks the cancel and edit buttons.
        if (mList.size() == 0) {
            getBaseView().ToastEmpty();
        } else {
            // Ids not listed here do nothing.
            switch (v.getId()) {
                case R.id.right_icon:
                    EditOnclick(is_inflate, is_OnItem);
                    break;
                case R.id.right_icon_quxiao:
                    CancelOnClick();
                    break;
                case R.id.share_pic:
                    getBaseView().ToShare();
                    break;
                case R.id.edit_pic:
                    getBaseView().ToEditPic();
                    break;
                case R.id.delete_pic:
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(v.getContext());
                    alertDialogBuilder.setMessage(R.string.detele)
                            .setCancelable(false)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // mList is read when confirm is pressed, not when delete was
                                    // tapped, and before ToDelete is called.
                                    if (mList.size() - 1 == 0) {
                                        //如果list只有一个删除之后就为零需要显示整体为空的提示页面
                                        getBaseView().ToDelete();
                                        getBaseView().DeleteEmptyView();
                                    } else {
                                        getBaseView().ToDelete();
                                    }

                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    break;
            }
        }
    }


    /**
     * If the layout is not inflated, IsFirst runs. If it is inflated and an item was chosen,
     * OnItemSetEditVisVisibility runs. Otherwise SetEditVisVisibility runs.
     */
    public void EditOnclick(boolean is_inflate, boolean is_OnItem) {
        if (!is_inflate) {
            getBaseView().IsFirst();
        } else if (is_OnItem) {
            getBaseView().OnItemSetEditVisVisibility();
        } else {
            getBaseView().SetEditVisVisibility();
        }
    }

    public void CancelOnClick() {
        getBaseView().Cancel();
    }

    class getPicTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        protected List<String> doInBackground(Void... voids) {
            return FileUtils.getPictures();
        }

        @Override
        protected void onPostExecute(List<String> list) {
            super.onPostExecute(list);
            // A null list and an empty list both lead to FirstEmptyView.
            if (list != null && list.size() != 0) {
                getBaseView().addPic(list);
            } else {
                getBaseView().FirstEmptyView();
            }
        }
    }
}
