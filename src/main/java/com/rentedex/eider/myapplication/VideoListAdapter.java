/*
 * Binds VideoInfo items to rows of the plain video list that the category fragments install. Each
 * row shows a muted autoplaying preview taken from the item's image URL, its title, and a play
 * button that opens the player through VideoItemClickListener. Unlike PointsVideoAdapter, it keeps
 * no user or points state.
 */
package com.rentedex.eider.myapplication;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list expected to hold VideoInfo; each access casts, so other element types fail when a
     * row is bound or clicked.
     */
    public List videos;

    private MediaController mediaController;

    public VideoListAdapter(List videos) {
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public VideoViewHolder2 createVideoHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsv, parent, false);
        return new VideoViewHolder2(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder2 videoViewHolder2 = (VideoViewHolder2) holder;
        bindVideo(videoViewHolder2, position);
    }

    //Bind individual video data.
    public void bindVideo(VideoViewHolder2 videoViewHolder2, final int position) {
        // A fresh listener per bind captures this position, so recycled holders open the item they
        // currently display.
        videoViewHolder2.playButton.setOnClickListener(new VideoItemClickListener(this, position));
        videoViewHolder2.videoView.setMediaController(mediaController);
        videoViewHolder2.videoView.setVideoURI(Uri.parse(((VideoInfo) videos.get(position)).getImageUrl()));
        videoViewHolder2.titleText.setText(((VideoInfo) videos.get(position)).getTitle());
        videoViewHolder2.videoView.requestFocus();
        // The listener mutes and starts this holder's VideoView once its source is prepared.
        videoViewHolder2.videoView.setOnPreparedListener(new VideoMutePreparedListener(this, videoViewHolder2));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent,viewType);
    }
}
