/*
 * Holds one points-list row's views. The play button, preview VideoView and title TextView are
 * looked up by id once in the constructor so binding does not search again. The whole row is also
 * registered with the holder's own click handler.
 */
package com.rentedex.eider.myapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

public class PointsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final PointsVideoAdapter adapter;
    VideoView videoView;
    Button playButton;
    TextView titleText;

    public PointsViewHolder(PointsVideoAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        itemView.setOnClickListener(this);
        playButton = (Button) itemView.findViewById(R.id.ver);
        videoView = (VideoView) itemView.findViewById(R.id.img);
        titleText = (TextView) itemView.findViewById(R.id.texto);
    }

    @Override
    public void onClick(View view) {
    }
}
