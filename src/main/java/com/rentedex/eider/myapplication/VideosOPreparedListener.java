/*
 * When the media is prepared, dismisses the activity's progress dialog and starts playback, so the
 * loading dialog stays up until the video can play.
 */
package com.rentedex.eider.myapplication;

import android.media.MediaPlayer;
import android.widget.VideoView;

class VideosOPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideosOActivity activity;
	final VideoView videoView;

	VideosOPreparedListener(VideosOActivity activity, VideoView videoView) {
			this.activity = activity;
			this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.progressDialog.dismiss();
		videoView.start();
	}
}
