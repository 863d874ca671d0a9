/*
 * RecyclerView holder for one video row. It looks up the thumbnail, title and URL views once. A
 * tap on the thumbnail goes to VideoLinkClickListener, which opens the URL shown in urlText; taps
 * elsewhere on the row reach this holder's onClick, which does nothing.
 */
package com.rentedex.eider.myapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class VideoViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {



    /** Video Thumbnail */
    NetworkImageView thumbnail;

    /** Video Title Label */
    TextView title;

    /** Video URL */
    TextView urlText;

    final ItemListAdapter adapter;

    /**
     * The row layout must contain the ids img, texto and url, or the lookups below return null.
     */
    public VideoViewHolder(final ItemListAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;

        // Attach click listener
        view.setOnClickListener(this);

        this.thumbnail = (NetworkImageView) view.findViewById(R.id.img);
        this.title = (TextView) view.findViewById(R.id.texto);

        this.urlText = (TextView) view.findViewById(R.id.url);

        // thumbnail must already be assigned here, so the lookups above have to come before this
        // line.
        thumbnail.setOnClickListener( new VideoLinkClickListener(this, adapter) );
    }

    /**
     * Row taps outside the thumbnail end here and have no effect.
     */
    public void onClick(final View view) {
    }

}
