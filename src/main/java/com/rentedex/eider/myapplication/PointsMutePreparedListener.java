/*
 * Once a points-list row's video is prepared, sets both channel volumes to zero and starts that
 * row's VideoView, so previews autoplay silently.
 */
package com.rentedex.eider.myapplication;

import android.media.MediaPlayer;

class PointsMutePreparedListener implements MediaPlayer.OnPreparedListener {
    final PointsVideoAdapter adapter;
    final PointsViewHolder holder;
    PointsMutePreparedListener(PointsVideoAdapter adapter, PointsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setVolume(0, 0);
        holder.videoView.start();
    }
}
