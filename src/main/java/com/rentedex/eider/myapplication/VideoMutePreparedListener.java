/*
 * When a plain-list row's video is prepared, zeroes both channel volumes and starts that row's
 * VideoView, so previews play without sound.
 */
package com.rentedex.eider.myapplication;

import android.media.MediaPlayer;

class VideoMutePreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoListAdapter adapter;
    final VideoViewHolder2 holder;
    VideoMutePreparedListener(VideoListAdapter adapter, VideoViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setVolume(0, 0);
        holder.videoView.start();
    }
}
