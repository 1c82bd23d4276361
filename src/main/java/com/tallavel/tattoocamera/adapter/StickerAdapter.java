package com.tallavel.tattoocamera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tallavel.tattoocamera.R;
import com.tallavel.tattoocamera.fragment.StickerFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stickers of one type, images under assets; a tap places one.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of the activity's AssetManager and receiver of the taps.
     */
    protected final StickerFragment fragment;
    /**
     * Asset paths of the images shown.
     */
    protected final List<String> images = new ArrayList<>();

    public StickerAdapter(StickerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the images of the asset folder.
     */
    public void addStickerImages(String folder) {
        // Clearing first makes each call replace the shown folder rather than append to it.
        images.clear();
        for (String name : list(folder)) {
            images.add(folder + "/" + name);
        }
        notifyDataSetChanged();
    }

    protected String[] list(String folder) {
        try {
            // Goes through getActivity on each call, so the fragment must be attached when this
            // runs.
            return fragment.getActivity().getAssets().list(folder);
        } catch (IOException e) {
            // A folder that cannot be listed counts as empty, so the list simply shows no items.
            return new String[0];
        }
    }

    protected void onItemClick(int position) {
        fragment.selectedStickerItem(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage("assets://" + images.get(position), (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the adapter position at tap time, so the path picked matches the row even
                // after the list changed.
                onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
