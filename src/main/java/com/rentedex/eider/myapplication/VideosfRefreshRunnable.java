/*
 * Calls VideosfActivity's hideControls when run, so the hide can be posted to a handler for later.
 */
package com.rentedex.eider.myapplication;

class VideosfRefreshRunnable implements Runnable {
		final VideosfActivity activity;

		VideosfRefreshRunnable(VideosfActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			activity.hideControls();
		}
	}
