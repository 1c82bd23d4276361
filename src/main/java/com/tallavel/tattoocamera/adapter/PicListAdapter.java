/*
 * RecyclerView adapter that shows a list of image file paths as rounded thumbnails loaded through
 * Universal Image Loader. addData swaps in the whole list, and removeData drops one row by
 * position with a removal animation. The row whose position equals type shows a "chosen" marker. A
 * click on an image passes the row's current adapter position to the listener from
 * setOnItemClickLister, which must be set before any click arrives.
 */
package com.tallavel.tattoocamera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /**
     * Keeps decoded images in memory and shows the placeholder drawable until each file has
     * loaded.
     */
    public DisplayImageOptions imageOption = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnLoading(R.drawable.yd_image_tx)
            .build();
    private List<String> pathList = new ArrayList<>();
    /**
     * -1 matches no position, so no row is marked until setType gives a real index.
     */
    public int type = -1;
    private OnItemClickLister onItemClickLister;
    private Context mContext;

    public PicListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder never needs to look at viewtype.
        return 1;
    }

    /**
     * Keeps a reference to the given list instead of a copy, so removeData also removes from the
     * caller's list; no change notification is sent here.
     */
    public void addData(List<String> pathList) {
        this.pathList = pathList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.piclist_item, parent, false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHoler = (ImageHolder) holder;
        imageHoler.image.setType(RoundImageView.TYPE_ROUND);
        imageHoler.image.setBorderRadius(4);
        String path = pathList.get(position);
        ImageLoader.getInstance().displayImage("file://" + path, imageHoler.image, imageOption);
        imageHoler.image.setTag(path);
        // For example, after setType(2) only the third row shows the marker. A new type shows only
        // on rows that are bound again.
        if (type == position)
            imageHoler.chose_iv.setVisibility(View.VISIBLE);
        else
            imageHoler.chose_iv.setVisibility(View.GONE);
        imageHoler.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position: removeData moves the rows after it without binding them again.
                onItemClickLister.onClick(holder.getAdapterPosition());
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * The position must be a valid index into the list. notifyItemRemoved lets RecyclerView
     * animate the gap without rebinding the rows that follow.
     */
    public void removeData(int position) {
        pathList.remove(position);
        notifyItemRemoved(position);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public RoundImageView image;

        public ImageView chose_iv;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.pic);
            chose_iv = itemView.findViewById(R.id.chose_iv);
        }
    }

    /**
     * Callback that receives the adapter position of the clicked image.
     */
    public interface OnItemClickLister {
        public void onClick(int position);
    }

}
