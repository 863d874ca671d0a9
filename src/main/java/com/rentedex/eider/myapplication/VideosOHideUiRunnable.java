/*
 * When run, puts the activity's fullscreen content into immersive mode. The flags dim and hide the
 * status and navigation bars and keep the layout stable as they go. IMMERSIVE_STICKY lets a swipe
 * show the bars briefly without clearing these flags.
 */
package com.rentedex.eider.myapplication;

import android.annotation.SuppressLint;
import android.view.View;

class VideosOHideUiRunnable implements Runnable {
		final VideosOActivity activity;

		VideosOHideUiRunnable(VideosOActivity activity) {
			this.activity = activity;
		}
		@SuppressLint("InlinedApi")
		@Override
		public void run() {
			// Hide the status and navigation bar
			activity.fullscreenContent.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}
