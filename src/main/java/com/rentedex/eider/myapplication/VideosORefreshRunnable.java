/*
 * Calls VideosOActivity's hideControls when run, which lets the hide be posted to a handler and
 * run later.
 */
package com.rentedex.eider.myapplication;

class VideosORefreshRunnable implements Runnable {
		final VideosOActivity activity;

		VideosORefreshRunnable(VideosOActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			activity.hideControls();
		}
	}
