/*
 * RecyclerView adapter that turns a list of ItemInfo objects into rows of the items layout.
 * onCreateViewHolder delegates to createItemViewHolder to inflate a row. onBindViewHolder casts
 * the holder and passes it to bindItem, which copies the image, title and description for that
 * position into it.
 */
package com.rentedex.eider.myapplication;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter  {

    /**
     * Raw list whose elements must each be an ItemInfo, or bindItem throws ClassCastException. The
     * caller's list is stored by reference, so later changes to it show up on the next bind.
     */
    public List items;

    public ItemListAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public VideoViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still supplies its layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
        return new VideoViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever returns VideoViewHolder objects.
        final VideoViewHolder myHolder = (VideoViewHolder)holder;
        bindItem(myHolder,position);
    }

    public void bindItem(VideoViewHolder holder, int position) {

        // The image is fetched through the shared Volley image loader; the description goes into
        // the urlText view.
        holder.thumbnail.setImageUrl(((ItemInfo)items.get(position)).getImageUrl(), VolleySingleton.getInstance().getImageLoader());
        holder.title.setText(((ItemInfo)items.get(position)).getTitle());
        holder.urlText.setText(((ItemInfo)items.get(position)).getDescription());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

}
