/*
 * Backs a RecyclerView of filter thumbnails, one per drawable id in the list it is given, each
 * bound into the single ImageView of item_image. The thumbnail whose position equals type gets the
 * selected colour as background and the rest are transparent. setType stores a new position and
 * rebinds every row so only that one stays marked. Taps report the holder's current adapter
 * position to the listener set through setOnitemClickLister.
 */
package com.tallavel.tattoocamera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallavel.tattoocamera.R;

import java.util.List;

/**
 * The filters' thumbnails; the chosen one (type) is marked and a tap is reported by position.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Integer> filterDrawables;
    /**
     * -1 matches no position, so no thumbnail is marked until setType is called.
     */
    private int type = -1;
    /**
     * Receives the adapter position of each tapped thumbnail; onClick calls it directly, so it has
     * to be set before the first tap.
     */
    private OnItemClickLister onItemClickLister;

    public FilterAdapter(Context context, List<Integer> filterDrawables) {
        this.context = context;
        this.filterDrawables = filterDrawables;
    }

    public void setType(int type) {
        this.type = type;
        // Rebinds every item rather than one, since both the previously marked thumbnail and the
        // new one must change background.
        notifyDataSetChanged();
    }

    public void setOnitemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    @Override
    public int getItemCount() {
        return filterDrawables.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setImageResource(filterDrawables.get(position));
        // Example: after setType(2), position 2 binds with R.color.selected and every other
        // position binds TRANSPARENT, which also clears the mark from a recycled view that showed
        // it before.
        image.setBackgroundColor(position == type ? context.getResources().getColor(R.color.selected) : Color.TRANSPARENT);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time instead of captured at bind time, so the
                // reported index still matches the item if rows moved after binding.
                onItemClickLister.OnClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickLister {
        void OnClick(int position);
    }
}
