/*
 * Opens the URL held in a video row's urlText with an ACTION_VIEW intent, so Android picks an app
 * that handles that URI.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class VideoLinkClickListener implements View.OnClickListener {
    final VideoViewHolder holder;

    final ItemListAdapter adapter;

    VideoLinkClickListener( VideoViewHolder holder, ItemListAdapter adapter ) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        String urlVideo = holder.urlText.getText().toString();
        // Uri.parse does not validate its input, so the text is used exactly as displayed.
        Uri uri = Uri.parse(urlVideo);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a context that
        // is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyAplication.getContext().startActivity(intent);

    }
}
