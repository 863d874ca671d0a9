package com.rentedex.eider.myapplication;

import android.view.View;

class VideosfShowControlsRunnable implements Runnable {
		final VideosfActivity activity;

		VideosfShowControlsRunnable(VideosfActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			// Display of UI elements
			android.support.v7.a.a actionBar = activity.f();
			if (actionBar != null) {
				actionBar.b();
			}
			activity.controlsView.setVisibility(View.VISIBLE);
		}
	}
