package com.rentedex.eider.myapplication;

import android.support.v7.widget.du;
import android.support.v7.widget.ev;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ItemListAdapter extends du  {

    public List items;

    public ItemListAdapter(List items) {
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    public VideoViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
        VideoViewHolder vh = new VideoViewHolder(this, itemView);
        return vh;
    }

    @Override
    public void a(ev holder, int position) {
        final VideoViewHolder myHolder = (VideoViewHolder)holder;
        bindItem(myHolder,position);
    }

    public void bindItem(VideoViewHolder holder, int position) {

        holder.thumbnail.a(((ItemInfo)items.get(position)).getImageUrl(), VolleySingleton.getInstance().getImageLoader());
        holder.title.setText(((ItemInfo)items.get(position)).getTitle());
        holder.urlText.setText(((ItemInfo)items.get(position)).getDescription());

    }

    @Override
    public ev b(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

}
