/*
 * Opens VideosOActivity for the tapped VideoListAdapter row. It passes the video's image URL as
 * "id" and its title, plus a fixed category "1" and score "0" as strings. Starting from the
 * application context requires FLAG_ACTIVITY_NEW_TASK.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;

    VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyAplication.getContext(), VideosOActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id",((VideoInfo) adapter.videos.get(position)).getImageUrl());
        intent.putExtra("idcate","1");
        intent.putExtra("puntaje","0");
        intent.putExtra("nombre",((VideoInfo) adapter.videos.get(position)).getTitle());
        MyAplication.getContext().startActivity(intent);
    }
}
