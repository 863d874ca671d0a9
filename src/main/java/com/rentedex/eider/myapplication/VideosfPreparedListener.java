/*
 * Once the media is prepared, dismisses the activity's progress dialog and starts the video,
 * keeping the dialog visible until playback can begin.
 */
package com.rentedex.eider.myapplication;

import android.media.MediaPlayer;
import android.widget.VideoView;

class VideosfPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideosfActivity activity;
	final VideoView videoView;

	VideosfPreparedListener(VideosfActivity activity, VideoView videoView) {
			this.activity = activity;
			this.videoView = videoView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.progressDialog.dismiss();
		videoView.start();
	}
}
